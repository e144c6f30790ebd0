/*
 * Unit checks of the app's smaller rules: FontSizeDatabase ordering and insertion when random ids
 * collide, the one-hundredth tolerance of FloatUtils.approximatelyEqual, SettingsStore's default
 * for a missing key, and the steps ProgressTask publishes before its completion callback.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.ProgressBar;

import com.tools.font.resizer.data.FontSizeDatabase;
import com.tools.font.resizer.data.ProgressTask;
import com.tools.font.resizer.model.FontSize;
import com.tools.font.resizer.utils.FloatUtils;
import com.tools.font.resizer.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void databaseListsRowsByIdDescendingAndKeepsAPresetWhoseRandomIdIsTaken() {
        FontSizeDatabase database = new FontSizeDatabase(RuntimeEnvironment.getApplication());
        // Every id that randomId can give is taken.
        for (int id = 1; id <= 100; id++) {
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("size_name", "id " + id);
            // Rows go straight into the fontsizes table with explicit ids, bypassing
            // insertFontSize.
            database.getWritableDatabase().insert("fontsizes", null, values);
        }
        // Even with ids 1 to 100 all taken, the custom row must still be stored. It comes first in
        // the list, so its id is above 100, and each of its columns reads back unchanged.
        database.insertFontSize(new FontSize(0, "custom", 22, 18, 14, 1.3f));

        List<Object> rows = database.getFontSizes();
        assertEquals(101, rows.size());
        // Descending order puts id 100 right after the custom row and id 1 last, at index 100.
        assertEquals("id 100", ((FontSize) rows.get(1)).getName());
        assertEquals("id 1", ((FontSize) rows.get(100)).getName());
        FontSize custom = (FontSize) rows.get(0);
        assertEquals("custom", custom.getName());
        assertEquals(22, custom.getSizeOne());
        assertEquals(18, custom.getSizeTwo());
        assertEquals(14, custom.getSizeThree());
        assertEquals(1.3f, custom.getValue(), 0);
    }

    @Test
    public void scalesWithinOneHundredthAreTheSame() {
        assertTrue(FloatUtils.approximatelyEqual(1f, 1.009f));
        assertTrue(FloatUtils.approximatelyEqual(1f, 0.991f));
        assertFalse(FloatUtils.approximatelyEqual(1f, 1.011f));
        // Under this comparison NaN equals nothing, not even itself.
        assertFalse(FloatUtils.approximatelyEqual(Float.NaN, Float.NaN));
    }

    @Test
    public void settingsStoreGivesMinusOneForAMissingKey() {
        SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(-1, store.getInt("intro_key"));
        store.putInt("intro_key", 1);
        assertEquals(1, store.getInt("intro_key"));
    }

    @Test
    public void progressTaskPublishesTenStepsBelowOneHundredThenFinishes() throws InterruptedException {
        List<Integer> published = new ArrayList<>();
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication()) {
            @Override
            public synchronized void setProgress(int progress) {
                published.add(progress);
            }
        };
        // Drops whatever the bar recorded while it was being constructed, so only the task's
        // progress is counted.
        published.clear();
        boolean[] finished = {false};
        new ProgressTask(bar, () -> finished[0] = true, null).execute();
        // Polls for up to ten seconds, giving TestState.idle() a chance every 20 ms to deliver the
        // task's progress updates and its callback.
        for (long deadline = System.currentTimeMillis() + 10000; !finished[0] && System.currentTimeMillis() < deadline; ) {
            TestState.idle();
            Thread.sleep(20);
        }
        assertTrue(finished[0]);
        // The task publishes ten steps, 0 to 90 by 10, and 100 never appears before the callback.
        assertEquals(List.of(0, 10, 20, 30, 40, 50, 60, 70, 80, 90), published);
    }
}
