// Stand-in for the UnionPay SDK (billing): it pays nothing and keeps the transaction number it was handed.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static String lastTn;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Launches no payment; returns 0.
        lastTn = tn;
        return 0;
    }
}
