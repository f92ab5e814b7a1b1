/*
 * Reads and writes strings in the private eltator_sdk preferences file; a missing key reads as an
 * empty string, and apply updates memory at once while saving to disk in the background.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TwUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("eltator_sdk", Context.MODE_PRIVATE);
    }

    public static String getStringKeyForValue(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setStringKeyForValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
