/*
 * Per-tag debounce: isFastClick records each call's time and reports whether the previous call for
 * that tag came under 1000 ms earlier; setFastClickTrue forgets the tag so the next call passes.
 */
package com.eltator.gamesdk.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class IsFastClickUtils {
    private static final Map<String, Long> lastClicks = new HashMap<>();

    public static boolean isFastClick(String tag) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.put(tag, now);
        return last != null && now - last < 1000;
    }

    public static void setFastClickTrue(String tag) {
        lastClicks.remove(tag);
    }
}
