/*
 * Walks IntroActivity's slides. Next moves past the welcome slide and is refused on the privacy
 * slide until its box is ticked. On the last step it stores intro_key as 1 and opens MainActivity,
 * and back then finishes the intro.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.tools.font.resizer.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void privacySlideHoldsUntilTickedThenTheLastSlideStoresTheKeyAndOpensTheList() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View root = intro.getWindow().getDecorView();
        assertNotNull(TestState.withText(root, intro.getString(R.string.scale_fonts)));

        // The first Next leaves the welcome slide and brings up the privacy slide's checkBox.
        TestState.withText(root, "Next").performClick();
        CheckBox checkBox = intro.findViewById(R.id.checkBox);
        assertNotNull(checkBox);

        // While the box is unticked, Next shows error_message, starts nothing and leaves intro_key
        // unset, which SettingsStore reports as -1.
        TestState.withText(root, "Next").performClick();
        assertEquals(intro.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertEquals(-1, SettingsStore.getInstance(intro).getInt("intro_key"));

        checkBox.setChecked(true);
        TestState.withText(root, "Next").performClick();
        assertEquals(1, SettingsStore.getInstance(intro).getInt("intro_key"));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening the list does not finish the intro by itself; only the back press that follows
        // does.
        assertFalse(intro.isFinishing());

        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }
}
