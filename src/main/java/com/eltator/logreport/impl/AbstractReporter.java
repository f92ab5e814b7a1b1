/*
 * Default reporter behaviour: every hook only writes an info log under the logreport tag, so a
 * subclass overrides just the events it handles.
 */
package com.eltator.logreport.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWUserExtraData;
import com.eltator.gamesdk.log.Log;

public abstract class AbstractReporter {
    private static final String TAG = "logreport";

    public void onCreateReport(Context context, Bundle bundle) {
        Log.i(TAG, "onCreateReport " + bundle);
    }

    public void submitExtendData(Activity activity, TWUserExtraData data) {
        // Null data is logged as null rather than failing; onPayReport, in contrast, dereferences
        // params.
        Log.i(TAG, "submitExtendData " + (data == null ? null : data.getDataType()));
    }

    public void onLogoutResult() {
        Log.i(TAG, "onLogoutResult");
    }

    public void onPayReport(TWPayParams params, String channel, boolean success) {
        Log.i(TAG, "onPayReport " + params.getOrderID() + " " + channel + " " + success);
    }
}
