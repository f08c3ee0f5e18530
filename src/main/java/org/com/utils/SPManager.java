/*
 * Reads and writes strings in one private preferences file, fetched from the application context
 * on every call.
 */
package org.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.com.FeedPigApp;

/**
 * 应用的 SharedPreferences
 */
public class SPManager {
    private static final String SP_NAME = "feed_pig";

    private static SharedPreferences getPreferences() {
        return FeedPigApp.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getValue right
        // after this sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }
}
