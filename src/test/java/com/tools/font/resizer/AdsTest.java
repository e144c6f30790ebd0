/*
 * Robolectric tests of the app's ad gating: app-open ads shown on process start, their four-hour
 * freshness, and the cap on interstitials. Each test starts from TestState.reset() and runs loads
 * to completion with TestState.idle(). The app-open test reads AppOpenManager's decisions back
 * from its log rather than from the ad itself.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.tools.font.resizer.utils.AppOpenManager;
import com.tools.font.resizer.utils.InterstitialAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Keeps only the AppOpenManager log lines ending in show ad., which are its messages on
     * whether an ad will be shown, in logged order.
     */
    private List<String> appOpenDecisions() {
        List<String> decisions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            if (item.msg.endsWith("show ad.")) {
                decisions.add(item.msg);
            }
        }
        return decisions;
    }

    @Test
    public void processStartShowsAFreshAppOpenAdAndLoadsTheNext() throws Exception {
        // ProcessLifecycleOwner is static and outlives a test: give this process a fresh one, started
        // by its provider as Android would, and let the application join it.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // A fresh registry, zero start and resume counters, and both pause and stop marked as sent
        // put the owner where a newly started process has it, before any activity has started.
        TestState.setField(ProcessLifecycleOwner.class, owner, "mRegistry", new LifecycleRegistry(owner));
        TestState.setField(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
        TestState.setField(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
        TestState.setField(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
        TestState.setField(ProcessLifecycleOwner.class, owner, "mStopSent", true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        app.onCreate();
        TestState.idle();
        // What the application's first manager logged while it joined the stale owner is not this run's.
        ShadowLog.clear();

        // This first start comes before any app-open ad has loaded, so it is expected to log the
        // Can not show decision.
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class).setup();
        TestState.idle();
        for (int start = 0; start < 2; start++) {
            controller.pause().stop();
            // One second is longer than ProcessLifecycleOwner's delay before it dispatches stop.
            // The following restart therefore counts as a new process start and is expected to
            // show the ad loaded in the meantime.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.restart().resume();
            TestState.idle();
        }
        assertEquals(List.of("Can not show ad.", "Will show ad.", "Will show ad."), appOpenDecisions());
    }

    @Test
    public void anAppOpenAdIsFreshForFourHours() throws Exception {
        AppOpenManager manager = new AppOpenManager(app);
        manager.loadAd();
        TestState.idle();
        assertTrue(manager.isAdAvailable());
        // 4 × 3600000 ms is four hours: a load one minute inside that window still counts as
        // available, and one a second past it does not.
        TestState.setField(AppOpenManager.class, manager, "loadTime", System.currentTimeMillis() - 4 * 3600000 + 60000);
        assertTrue(manager.isAdAvailable());
        TestState.setField(AppOpenManager.class, manager, "loadTime", System.currentTimeMillis() - 4 * 3600000 - 1000);
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void interstitialShowsStopOnceTheCounterPassesFifteen() {
        Intent preview = new Intent(app, DetailsActivity.class).putExtra("selected_scale", 2f);
        // At 15 the first preview still shows the loaded interstitial, which moves the counter to
        // 16 and uses the ad up.
        app.setAdCounter(15);
        InterstitialAdManager.loadInterstitial(app);
        TestState.idle();
        Robolectric.buildActivity(DetailsActivity.class, preview).setup();
        assertEquals(16, app.getAdCounter());
        assertNull(InterstitialAdManager.getInterstitialAd());

        // A second load and preview at 16 leave both the counter and the new ad untouched: once
        // past fifteen, no interstitial is shown.
        InterstitialAdManager.loadInterstitial(app);
        TestState.idle();
        Robolectric.buildActivity(DetailsActivity.class, preview).setup();
        assertEquals(16, app.getAdCounter());
        assertNotNull(InterstitialAdManager.getInterstitialAd());
    }
}
