/*
 * Singleton that keeps the activity from init and posts order checks to pay/query, sharing itself
 * with a TwWorker for delayed checks.
 */
package com.eltator.game.sdk.connect;

import android.app.Activity;

import com.eltator.game.sdk.utils.TWHttpUtils;

public class TwConnectSDK {
    private static final TwConnectSDK instance = new TwConnectSDK();
    Activity activity;
    private final TwWorker twWorker = new TwWorker(this);

    public static TwConnectSDK getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public TwWorker getTwWorker() {
        return twWorker;
    }

    /**
     * The body is sent as given, and the reply goes to CheckOrderCallback.
     */
    public void checkOrder(String body) {
        TWHttpUtils.post(activity, "pay/query", body, new CheckOrderCallback(this));
    }
}
