/*
 * Checks how the SDK feeds NetEase's anti-cheat client through the HTProtect stub, which records
 * its calls. init passes the app id and game key, and submitted role data becomes setRoleInfo with
 * the stored account. Logout calls logOut and unregisters touch events, and info sent back to the
 * receiver is logged under the gamesdk tag.
 */
package com.eltator;

import static org.junit.Assert.*;

import com.eltator.game.sdk.*;
import com.eltator.gamesdk.utils.TwUtils;
import com.netease.htprotect.HTProtect;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class InitReportTest extends SdkTest {

    /**
     * Fills one role report; only dataType and serverID vary between the calls.
     */
    private void submit(int dataType, String serverID) {
        TWUserExtraData data = new TWUserExtraData();
        data.setDataType(dataType);
        data.setRoleID("r7");
        data.setRoleName("Hero");
        data.setServerID(serverID);
        data.setServerName("S1");
        TWSDK.getInstance().submitExtendData(activity, data);
    }

    @Test
    public void roleDataAndLogoutReachTheAntiCheat() {
        init();
        assertEquals("A000000001 gamekey-0001", HTProtect.appId + " " + HTProtect.gameKey);
        TwUtils.setStringKeyForValue(app, "eltator_account", "wx_c1");
        submit(3, "12");
        assertEquals("r7|Hero|wx_c1|S1|12|{\"GameVersion\":\"1.0.0\",\"TransHost\":\"dun.example\","
                + "\"TransIP\":\"203.0.113.10\",\"TransPort\":80}", HTProtect.roleInfo);
        assertTrue(HTProtect.touchEventRegistered);
        int logOuts = HTProtect.logOuts;
        TWSDK.getInstance().logout();
        assertEquals(logOuts + 1, HTProtect.logOuts);
        assertFalse(HTProtect.touchEventRegistered);
        assertEquals(3, ShadowLog.getLogsForTag("logreport").size());
    }

    @Test
    public void dataTypesAndInfoTypesBranch() {
        init();
        submit(3, "s1");
        // A server ID that is not a number, like "s1", reaches setRoleInfo as 0.
        assertTrue(HTProtect.roleInfo.contains("|S1|0|"));
        submit(3, "");
        // An empty server ID also gives 0.
        assertTrue(HTProtect.roleInfo.contains("|S1|0|"));
        int logOuts = HTProtect.logOuts;
        submit(5, "1");
        submit(4, "1");
        // Only one of types 5 and 4 leads to a logOut, since the count rises by exactly one.
        assertEquals(logOuts + 1, HTProtect.logOuts);
        HTProtect.infoReceiver.onReceive(1, "emulator");
        HTProtect.infoReceiver.onReceive(2, "root");
        // Index 5 is the sixth and last gamesdk line, which is the first info report.
        assertEquals("dun info: emulator", ShadowLog.getLogsForTag("gamesdk").get(5).msg);
        assertEquals(6, ShadowLog.getLogsForTag("gamesdk").size());
    }
}
