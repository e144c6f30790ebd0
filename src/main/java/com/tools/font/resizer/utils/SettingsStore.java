/*
 * Wraps a private SharedPreferences file named "preferences" behind a lazily created singleton,
 * storing and reading int values by key.
 */
package com.tools.font.resizer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    private static SettingsStore instance;
    private static SharedPreferences preferences;

    private SettingsStore(Context context) {
        if (preferences == null) {
            // The application context is used, so the store holds no Activity. The context passed
            // to later getInstance calls is ignored.
            preferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }
    }

    public static SettingsStore getInstance(Context context){
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    public int getInt(String key) {
        // A missing key yields -1, which cannot be told apart from a stored -1.
        return preferences.getInt(key, -1);
    }

    public void putInt(String key, int value) {
         // apply updates the in-memory values at once and writes to disk in the background.
         preferences.edit().putInt(key, value).apply();
    }

}
