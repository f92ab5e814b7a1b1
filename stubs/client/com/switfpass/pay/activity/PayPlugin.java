// Stand-in for the SwiftPass payment SDK (billing): it pays nothing and keeps the request it was handed.
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static RequestMsg lastRequest;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        // Opens no pay page; only keeps the request.
        lastRequest = msg;
    }
}
