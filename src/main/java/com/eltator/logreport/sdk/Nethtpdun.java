/*
 * Connects the game SDK's reporter lifecycle to the HTProtect library. onCreateReport reads an app
 * ID and game key from manifest meta-data and initializes protection. A submission of data type 3
 * sends role and gateway info and turns on touch-event reporting, while type 5 or a logout result
 * ends the protection session. onCreateReport must run first, since it initializes HTProtect and
 * stores the context the other calls rely on.
 */
package com.eltator.logreport.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.htprotect.HTPCallback;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.NetHeartBeat;
import com.eltator.game.sdk.TWUserExtraData;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.log.Log;
import com.eltator.gamesdk.utils.TwUtils;
import com.eltator.logreport.impl.AbstractReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class Nethtpdun extends AbstractReporter {
    Context context;
    final int Cmd_GetEmulatorName = 1;
    final int Cmd_IsRootDevice = 2;
    final int Cmd_DeviceID = 3;
    final int Cmd_GetHTPVersion = 7;
    final int Cmd_GetEncHTPVersion = 9;

    public Nethtpdun() {
    }

    @Override
    public void onCreateReport(Context context, Bundle bundle) {
        super.onCreateReport(context, bundle);
        // Keeps the application context rather than the caller's, so a short-lived activity passed
        // in is not held by this reporter.
        this.context = context.getApplicationContext();
        TWHttpUtils.getStringFromMateData(context, "RFVOX0dBTUVfS0VZ");

        String appId = TWHttpUtils.getStringFromMateData(context, "nethtpdun_appId");
        String gameKey = TWHttpUtils.getStringFromMateData(context, "nethtpdun_gameKey");
        Log.e("gamesdk", "nethtpdun_appId = " + appId);
        // Logs only whether the game key is present, never its value, while the app ID is logged
        // in full.
        Log.e("gamesdk", "nethtpdun_gameKey = " + (TextUtils.isEmpty(gameKey) ? "empty" : "set"));
        // The init callback only logs the result code and message; nothing here waits on it or
        // depends on it.
        HTProtect.init(context.getApplicationContext(), appId, gameKey, 1, new HTPCallback() {
            @Override
            public void onReceive(int resultCode, String params) {
                Log.e("gamesdk", "易盾  code = " + resultCode + "  string = " + params);
            }
        });

        HTProtect.registInfoReceiver(new NetHeartBeat.InfoReceiver() {
            @Override
            public void onReceive(int i, String s) {
                if (i == 1) {
                    Log.i("gamesdk", "dun info: " + s);
                }

            }
        });
    }

    @Override
    public void submitExtendData(Activity activity, TWUserExtraData twUserExtraData) {
        super.submitExtendData(activity, twUserExtraData);
        if (activity == null || twUserExtraData == null) {
            return;
        }

        // Type 3 is handled as entering the game, type 5 as leaving it, and any other type does
        // nothing beyond the superclass call.
        if (twUserExtraData.getDataType() == 3) {
            Log.i("gamesdk", "dun info: ENTER_GAME");
            JSONObject TransGatewayInfo = new JSONObject();
            try {

                TransGatewayInfo.put("GameVersion", CommonFunctionUtils.getVersion(activity));
                TransGatewayInfo.put("TransHost", "dun.example");
                TransGatewayInfo.put("TransIP", "203.0.113.10");
                TransGatewayInfo.put("TransPort", 80);
            } catch (JSONException e) {

            }

            // An empty or non-numeric server ID becomes 0. The gateway JSON is sent even if a put
            // failed.
            int serverID = 0;
            try {
                serverID = Integer.parseInt(twUserExtraData.getServerID());
            } catch (NumberFormatException e) {

            }
            // The account is looked up from a string resource keyed "eltator_account", not taken
            // from the submitted data. For example, server ID "12" passes 12, while "s1" passes 0.
            HTProtect.setRoleInfo(twUserExtraData.getRoleID(), twUserExtraData.getRoleName(), TwUtils.getStringKeyForValue(activity, "eltator_account")
                    , twUserExtraData.getServerName(), serverID, TransGatewayInfo.toString());
            HTProtect.registerTouchEvent(1, 1);
        } else if (twUserExtraData.getDataType() == 5) {
            HTProtect.logOut();
        }

    }

    @Override
    public void onLogoutResult() {
        super.onLogoutResult();
        // Logs out and also unregisters the touch events that were registered on entering the
        // game.
        HTProtect.logOut();
        HTProtect.unregisterTouchEvent();

    }
}
