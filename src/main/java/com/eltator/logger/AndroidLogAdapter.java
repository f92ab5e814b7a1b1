/*
 * Log sink for Logger that accepts every priority and writes under the fixed tag Logger, ignoring
 * the caller's tag.
 */
package com.eltator.logger;

import android.util.Log;

public class AndroidLogAdapter {

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String message) {
        Log.println(priority, "Logger", message);
    }
}
