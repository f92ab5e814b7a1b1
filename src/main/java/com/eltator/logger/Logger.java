/*
 * Static fan-out logger: i sends an info message to every registered adapter that accepts it. The
 * copy-on-write list lets adapters be added or cleared while another thread is logging, without
 * exceptions from the loop.
 */
package com.eltator.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    private static final List<AndroidLogAdapter> adapters = new CopyOnWriteArrayList<>();

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void clearLogAdapters() {
        adapters.clear();
    }

    public static void i(String message) {
        for (AndroidLogAdapter adapter : adapters) {
            if (adapter.isLoggable(Log.INFO, null)) {
                adapter.log(Log.INFO, message);
            }
        }
    }
}
