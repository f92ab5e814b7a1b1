/*
 * Every delayed check ends in TwConnectSDK.checkOrder with the body it was given.
 */
package com.eltator.game.sdk.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs delayed order checks on the main looper, one pending check per id. */
public class TwWorker extends Handler {
    private final TwConnectSDK connectSDK;

    TwWorker(TwConnectSDK connectSDK) {
        super(Looper.getMainLooper());
        this.connectSDK = connectSDK;
    }

    public void checkOrderResult(int id, String body, long delayMs) {
        // Dropping any queued message with the same id first means two calls, with delays 3000
        // then 1000 ms, leave a single check firing after 1000 ms with the second body.
        removeMessages(id);
        sendMessageDelayed(obtainMessage(id, body), delayMs);
    }

    @Override
    public void handleMessage(Message msg) {
        connectSDK.checkOrder((String) msg.obj);
    }
}
