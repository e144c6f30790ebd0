/*
 * Robolectric tests of MainActivity's font size list, its custom scale, and its permission and
 * exit flows. Each test resets TestState, launches through launch(), which sets the activity up
 * and lets pending work finish, and finds list rows by their visible names. The tall h2000dp
 * screen lets the RecyclerView lay out every preset row at once, which row() needs because it
 * searches only attached children. Applied scales are checked in the system settings through the
 * shared resolver.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tools.font.resizer.adapter.FontSizeAdapter;
import com.tools.font.resizer.data.FontSizeDatabase;
import com.tools.font.resizer.dialog.ExitDialogFragment;
import com.tools.font.resizer.model.FontSize;
import com.tools.font.resizer.utils.SettingsStore;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    /**
     * Display names of the eight seeded presets, as each preset row shows them.
     */
    private static final String[] PRESETS = {"75% (0.75x)", "85% (0.85x)", "90% (0.9x)", "Normal(1x)",
            "130% (1.3x)", "200% (2x)", "230% (2.3x)", "250% (2.5x)"};
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestState.idle();
        return main;
    }

    /**
     * Returns the attached child whose name_tv text equals name, or null when no such row is laid
     * out; the header and other rows without name_tv are passed over.
     */
    private View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.fs_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.name_tv);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Reads the names straight from a new FontSizeDatabase, apart from what the list shows.
     */
    private List<String> storedNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Object size : new FontSizeDatabase(activity).getFontSizes()) {
            names.add(((FontSize) size).getName());
        }
        return names;
    }

    @Test
    public void emptyDatabaseIsSeededAndEveryPresetShowsUnderTheHeader() {
        // Both the stored setting and the running configuration say 2x.
        Settings.System.putFloat(resolver, Settings.System.FONT_SCALE, 2f);
        RuntimeEnvironment.setFontScale(2f);
        // Seeded on the first launch, read back as stored on the next.
        for (MainActivity main : List.of(launch(), launch())) {
            RecyclerView list = main.findViewById(R.id.fs_recycler_view);
            // The count is the eight presets plus the header row. The header shows the current
            // scale and draws its large sample at 22 × 2 = 44 pixels.
            assertEquals(PRESETS.length + 1, list.getAdapter().getItemCount());
            assertEquals("Current font size: 200.0% (2.0x)", ((TextView) list.getChildAt(0).findViewById(R.id.name1_tv)).getText().toString());
            assertEquals(44f, ((TextView) list.getChildAt(0).findViewById(R.id.tv11)).getTextSize(), 0);
            for (String preset : PRESETS) {
                View row = row(main, preset);
                assertNotNull(preset, row);
                // Only the preset equal to the current 2x has its Apply disabled.
                assertEquals(!preset.equals("200% (2x)"), row.findViewById(R.id.apply_tv).isEnabled());
            }
        }
        // A native ad row is not read as a font size.
        FontSizeAdapter withAd = new FontSizeAdapter(launch(), Arrays.asList(null, new g() {}));
        // Binding position 1 with view type 3 must not throw; the test asserts nothing else here.
        withAd.onBindViewHolder(withAd.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 3), 1);
    }

    @Test
    public void applyingAPresetWritesTheScaleAndTappingARowOpensItsPreview() {
        MainActivity main = launch();
        MyApplication app = (MyApplication) main.getApplication();

        // Applying a preset writes its value to FONT_SCALE and toasts need_to_restart.
        row(main, "200% (2x)").findViewById(R.id.apply_tv).performClick();
        TestState.idle();
        assertEquals(2f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 1), 0);
        assertEquals(main.getString(R.string.need_to_restart), ShadowToast.getTextOfLatestToast());
        // No interstitial was loaded yet: that click started a load, this one shows it.
        assertEquals(0, app.getAdCounter());
        // The counter reaching 1 after this second apply is the shown interstitial being counted,
        // while 1.3 is still written.
        row(main, "130% (1.3x)").findViewById(R.id.apply_tv).performClick();
        TestState.idle();
        assertEquals(1.3f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 1), 0);
        assertEquals(1, app.getAdCounter());

        // Tapping a row's body rather than its Apply opens DetailsActivity with the row's scale in
        // selected_scale.
        row(main, "85% (0.85x)").performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0.85f, preview.getFloatExtra("selected_scale", 0), 0);
    }

    @Test
    public void customScaleResizesTheSamplesAndIsStoredOnlyWithPermission() {
        MainActivity main = launch();
        IndicatorSeekBar seekBar = main.findViewById(R.id.sb_custom_size);
        // Progress is a percentage: 150 scales 22, 18 and 14 by 1.5, giving 33, 27 and 21 pixels.
        seekBar.setProgress(150f);
        assertEquals(33f, ((TextView) main.findViewById(R.id.tv_sb_large)).getTextSize(), 0);
        assertEquals(27f, ((TextView) main.findViewById(R.id.tv_sb_medium)).getTextSize(), 0);
        assertEquals(21f, ((TextView) main.findViewById(R.id.tv_sb_small)).getTextSize(), 0);

        // Applying 140 stores a row named 140% (1.4x) and writes 1.4, so the stored count becomes
        // the eight presets plus this one.
        seekBar.setProgress(140f);
        main.findViewById(R.id.tv_apply_custom_scale).performClick();
        assertTrue(storedNames(main).contains("140% (1.4x)"));
        assertEquals(PRESETS.length + 1, storedNames(main).size());
        assertEquals(1.4f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 1), 0);

        // Without write access the apply fails with a toast and neither adds a row nor changes the
        // stored 1.4 scale.
        TestState.allowWriteSettings(false);
        seekBar.setProgress(170f);
        main.findViewById(R.id.tv_apply_custom_scale).performClick();
        assertEquals("Error changing font size :(", ShadowToast.getTextOfLatestToast());
        assertEquals(PRESETS.length + 1, storedNames(main).size());
        assertEquals(1.4f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 1), 0);
    }

    @Test
    public void withoutWriteAccessTheDialogAsksForItOrFinishes() {
        // Without write access the launch shows error_message in a dialog. Positive asks for
        // ACTION_MANAGE_WRITE_SETTINGS for this package under request code 199, and a cancelled
        // result finishes the activity.
        TestState.allowWriteSettings(false);
        MainActivity main = launch();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error_message), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals("package:com.tools.font.resizer", request.intent.getDataString());
        assertEquals(199, request.requestCode);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());

        // Declining with Negative finishes the activity at once.
        MainActivity declined = launch();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(declined.isFinishing());

        // Once the intro was passed, onResume asks under code 100 and a grant restarts the list.
        SettingsStore settings = SettingsStore.getInstance(main);
        // intro_key is 1 only for this launch. Resetting it to 0 before the grant means the 1 read
        // afterwards must have been stored by the grant handling.
        settings.putInt("intro_key", 1);
        MainActivity resumed = launch();
        settings.putInt("intro_key", 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        request = shadowOf(resumed).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // Access is granted before the result arrives, so the activity starts a fresh MainActivity
        // and finishes itself.
        TestState.allowWriteSettings(true);
        shadowOf(resumed).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, settings.getInt("intro_key"));
        assertEquals(MainActivity.class.getName(), shadowOf(resumed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(resumed.isFinishing());
    }

    /**
     * Presses back, lets the sheet attach, and returns the ExitDialogFragment that is added, or
     * null when back opened none.
     */
    private ExitDialogFragment exitSheet(MainActivity main) {
        main.onBackPressed();
        TestState.idle();
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitDialogFragment && ((ExitDialogFragment) fragment).isAdded()) {
                return (ExitDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void backOpensTheExitSheetWithTheNativeAdAndASecondBackWithinTwoSecondsFinishes() throws Exception {
        MainActivity main = launch();
        ExitDialogFragment sheet = exitSheet(main);
        // The sheet's placeholder is visible and holds a NativeAdView, and Cancel dismisses the
        // sheet without finishing the activity.
        FrameLayout placeholder = sheet.getView().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
        sheet.getView().findViewById(R.id.tv_cancel).performClick();
        TestState.idle();
        assertFalse(sheet.isAdded());
        assertFalse(main.isFinishing());

        // Past the two-second window a back opens the sheet again; within it, back finishes.
        TestState.setField(MainActivity.class, main, "lastBackPressTime", System.currentTimeMillis() - 2001);
        sheet = exitSheet(main);
        assertNotNull(sheet);
        assertFalse(main.isFinishing());
        // This back comes right after the one that opened the sheet, so it falls within the
        // two-second window and finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A sheet recreated on rotation still finishes the new activity.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        exitSheet(rotated.get());
        MainActivity other = rotated.recreate().get();
        // After recreation the restored sheet is the first listed fragment, and its Okay finishes
        // the new activity, not the destroyed one.
        ExitDialogFragment restored = (ExitDialogFragment) other.getSupportFragmentManager().getFragments().get(0);
        restored.getView().findViewById(R.id.tv_okay).performClick();
        assertTrue(other.isFinishing());
    }
}
