/*
 * Handles the reply to TwConnectSDK's order check: a reply with code 0 reports pay success (10) to
 * the game and shows the reply's message in the shared dialog, while a failure is only logged.
 */
package com.eltator.game.sdk.connect;

import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.dialog.TwCommomDialog;
import com.eltator.gamesdk.log.Log;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.CommenHttpResult;

class CheckOrderCallback extends CallBackAdapter<CommenHttpResult> {
    final TwConnectSDK connectSDK;

    CheckOrderCallback(TwConnectSDK connectSDK) {
        super(CommenHttpResult.class);
        this.connectSDK = connectSDK;
    }

    @Override
    protected void onError(int code, String msg) {
        Log.e("eltator", "checkOrder ret:" + code + ":" + msg);
    }

    @Override
    protected void onNext(CommenHttpResult result) {
        TWSDK.getInstance().onResult(10, "pay success");
        // Uses the activity stored by TwConnectSDK.init, so init must come before any check.
        TwCommomDialog.getDefault().show(connectSDK.activity, result.getMsg(), new DismissDialogListener(this));
    }
}
