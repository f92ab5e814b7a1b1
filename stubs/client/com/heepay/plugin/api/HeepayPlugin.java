// Stand-in for the Heepay payment SDK (billing): it pays nothing and keeps what it was handed.
package com.heepay.plugin.api;

import android.app.Activity;

public class HeepayPlugin {
    public static String payParams;

    public static void pay(Activity activity, String params) {
        // Starts no payment, unlike Heepay.
        payParams = params;
    }
}
