/*
 * Single entry point for the game: init wires the listener, application context, connection
 * singleton, reporters and permission tips; pay opens a pay dialog; submitExtendData and logout
 * forward to the reporters; and onResult hands codes from the pay flows back to the game. init has
 * to run first, since it stores the listener and the activity that later order checks post with.
 */
package com.eltator.game.sdk;

import android.app.Activity;

import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.dialog.TwPayDialog;
import com.eltator.gamesdk.dialog.TwPayNewDialog;
import com.eltator.gamesdk.manager.PermissionDataManager;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.logreport.LogReportUtils;

public class TWSDK {
    private static final TWSDK instance = new TWSDK();
    private Listener listener;

    /** Receives the SDK's results: 1 is login success with the account, 10 is pay success. */
    public interface Listener {
        void onResult(int code, String msg);
    }

    public static TWSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, Listener listener) {
        this.listener = listener;
        TwBaseInfo.gContext = activity.getApplicationContext();
        TwConnectSDK.getInstance().init(activity);
        LogReportUtils.getDefault().onCreateReport(activity, TWHttpUtils.getMetaData(activity));
        PermissionDataManager.showNextTip(new PermissionDataManager(activity));
    }

    public void pay(Activity activity, TWPayParams params) {
        // Only the exact meta-data string "true" picks TwPayNewDialog; a missing key or any other
        // value keeps TwPayDialog.
        TwPayDialog dialog = "true".equals(TWHttpUtils.getStringFromMateData(activity, "ELTATOR_NEW_PAY"))
                ? new TwPayNewDialog() : new TwPayDialog();
        dialog.show(activity, params);
    }

    public void submitExtendData(Activity activity, TWUserExtraData data) {
        LogReportUtils.getDefault().submitExtendData(activity, data);
    }

    public void logout() {
        LogReportUtils.getDefault().onLogoutResult();
    }

    public void onResult(int code, String msg) {
        // Results that arrive before init set a listener are dropped.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
}
