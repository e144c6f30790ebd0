/*
 * Drives a cold start under Robolectric. It checks the manifest's application class, then creates
 * the splash from the package's launch intent. It pumps the main looper until the splash finishes,
 * then checks the splash's progress bar and the intent it started. Two launches in one test show
 * which way the splash branches: with a fresh settings store it hands over to the intro, and once
 * intro_key holds 1 it hands over to the main list.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.tools.font.resizer.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the application from the manifest, then the manifest's launcher
 * activity, running the main looper until the splash hands over. Prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Clears the settings singleton and ad flags held in statics, so a store or ad left by an
        // earlier test cannot steer where the splash hands over.
        TestState.reset();
    }

    /** Runs the main looper until the activity finishes, as the splash does once its task is done. */
    static void runUntilFinished(Activity activity) throws InterruptedException {
        // Ten seconds of wall time at most; if the splash never finishes, the loop just stops and
        // the assertions after it decide the outcome.
        long deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // idle only runs tasks already due on the main looper; the short real-time sleep gives
            // work on other threads a chance to post its results before the next pass.
            Thread.sleep(20);
        }
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, so only text a user could see is
        // collected, in depth-first child order.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void print(Activity activity) {
        System.out.println("screen " + activity.getClass().getSimpleName() + ": "
                + visibleTexts(activity.getWindow().getDecorView()));
    }

    /** Launches the app and returns the intent the splash hands over with. */
    static Intent launch() throws InterruptedException {
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " created");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(splash);
        runUntilFinished(splash);
        int progress = ((ProgressBar) splash.findViewById(R.id.activity_splash_progress_bar)).getProgress();
        System.out.println("splash progress " + progress);
        assertEquals(90, progress);
        // The intent the splash passed to startActivity; null if it started none, which would make
        // the callers fail on getComponent.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startsAtTheSplashAndHandsOverToTheIntroThenToTheList() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The host's part: Android creates the manifest's providers, Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        Intent next = launch();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(IntroActivity.class, next).setup().get());

        // Marking the intro as seen is what sends the second launch to MainActivity instead.
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).putInt("intro_key", 1);
        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }
}
