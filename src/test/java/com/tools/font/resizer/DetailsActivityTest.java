/*
 * Drives DetailsActivity through one preview. The scale passed in the selected_scale extra sizes
 * the sample texts, and Apply writes it to the system font scale and later asks for a restart. A
 * matching configuration change then confirms success, and Close finishes the activity.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void previewsTheScaleAppliesItAndClosesWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("selected_scale", 1.5f);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity details = controller.get();
        // The samples are 14, 18 and 22 scaled by 1.5, giving 21, 27 and 33 pixels. The avatar's
        // description shows the scale as a percentage with one decimal.
        assertEquals(21f, ((TextView) details.findViewById(R.id.tv_small)).getTextSize(), 0);
        assertEquals(27f, ((TextView) details.findViewById(R.id.tv_medium)).getTextSize(), 0);
        assertEquals(33f, ((TextView) details.findViewById(R.id.tv_large)).getTextSize(), 0);
        assertEquals("150.0%", details.findViewById(R.id.avatar).getContentDescription());

        details.findViewById(R.id.btn_apply).performClick();
        assertEquals(1.5f, Settings.System.getFloat(details.getContentResolver(), Settings.System.FONT_SCALE, 1), 0);
        // The restart dialog is not shown at once; it appears only after a second of main-looper
        // time.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MaterialDialog restart = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.need_to_restart), restart.getContentView().getText().toString());

        // A configuration whose fontScale equals the applied 1.5 is expected to produce the
        // Success! toast.
        Configuration larger = new Configuration(details.getResources().getConfiguration());
        larger.fontScale = 1.5f;
        controller.configurationChange(larger);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());

        TestState.withText(details.getWindow().getDecorView(), details.getString(R.string.close)).performClick();
        assertTrue(details.isFinishing());
    }
}
