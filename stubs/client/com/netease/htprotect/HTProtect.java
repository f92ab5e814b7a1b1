// Stand-in for NetEase's anti-cheat client: it protects nothing, keeps what it is given, and answers init.
package com.netease.htprotect;

import android.content.Context;

public class HTProtect {
    public static String appId;
    public static String gameKey;
    public static NetHeartBeat.InfoReceiver infoReceiver;
    public static String roleInfo;
    public static boolean touchEventRegistered;
    public static int logOuts;

    public static void init(Context context, String appId, String gameKey, int serverType, HTPCallback callback) {
        HTProtect.appId = appId;
        HTProtect.gameKey = gameKey;
        // Answers at once with a fixed code, where the real client reports its own init outcome.
        callback.onReceive(200, "init " + appId);
    }

    public static void registInfoReceiver(NetHeartBeat.InfoReceiver receiver) {
        infoReceiver = receiver;
    }

    public static void setRoleInfo(String roleId, String roleName, String account, String serverName, int serverId, String gatewayInfo) {
        roleInfo = roleId + "|" + roleName + "|" + account + "|" + serverName + "|" + serverId + "|" + gatewayInfo;
    }

    public static void registerTouchEvent(int type, int rate) {
        touchEventRegistered = true;
    }

    public static void unregisterTouchEvent() {
        touchEventRegistered = false;
    }

    public static void logOut() {
        logOuts++;
    }
}
