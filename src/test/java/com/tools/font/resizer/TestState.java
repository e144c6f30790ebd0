/*
 * Resets the app's static singletons between tests and gives the Robolectric tests small shared
 * helpers: reflective field access, draining the main looper, allowing or refusing the
 * write-settings app op, and finding a visible TextView by its text.
 */
package com.tools.font.resizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.font.resizer.utils.AppOpenManager;
import com.tools.font.resizer.utils.InterstitialAdManager;
import com.tools.font.resizer.utils.SettingsStore;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the tests share: the app's static state, which outlives a test, and view look-ups. */
final class TestState {

    static void reset() throws Exception {
        // These fields are static, so the owner is null; clearing them leaves no store or ad from
        // an earlier test in place.
        setField(SettingsStore.class, null, "instance", null);
        setField(SettingsStore.class, null, "preferences", null);
        setField(InterstitialAdManager.class, null, "interstitialAd", null);
        setField(AppOpenManager.class, null, "isShowingAd", false);
    }

    static void setField(Class<?> type, Object owner, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on type itself, not inherited ones, and
        // throws NoSuchFieldException for an unknown name; setAccessible lets private fields be
        // written.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    static Object getField(Object owner, String name) throws Exception {
        // Looks the field up on the owner's runtime class, so a field declared only in a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void allowWriteSettings(boolean allowed) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the mode for this process's uid and package, so code that checks the op sees it
        // allowed, or errored when allowed is false.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** The first visible view under root that shows exactly this text. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so a styled text still matches the plain string; the
        // search is depth first and returns the first hit.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
