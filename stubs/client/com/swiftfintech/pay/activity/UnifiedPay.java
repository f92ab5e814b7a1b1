// Stand-in for the SwiftFintech payment SDK (billing): it pays nothing and counts the tags it was sent.
package com.swiftfintech.pay.activity;

import android.app.Activity;

public class UnifiedPay {
    public static int tagsSent;

    public static void sendTag(Activity activity) {
        tagsSent++;
    }
}
