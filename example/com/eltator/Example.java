/*
 * Runs the whole SDK flow as one test in a fixed order: init, a WeChat login answered with a code,
 * entering the game with a role, a upmp payment finished by the query button, a payment through
 * WeChat, and logout, printing the state each step changed. Each wait holds the test until the
 * asynchronous result of its step has arrived, so the next step never starts early.
 */
package com.eltator;

import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.TWUserExtraData;
import com.netease.htprotect.HTProtect;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;

/** Plays the game's part against the platform server stand-in and prints what comes back at each step. */
public class Example extends SdkTest {

    @Test
    public void run() throws Exception {
        init();
        System.out.println("1. init: anti-cheat started with appId " + HTProtect.appId);
        answerWxLogin(0, "code42");
        waitFor(() -> !results.isEmpty());
        System.out.println("2. WeChat login: onResult " + results);
        TWUserExtraData role = new TWUserExtraData();
        role.setDataType(3);
        role.setRoleID("1001");
        role.setRoleName("Hero");
        role.setServerID("7");
        role.setServerName("S7");
        TWSDK.getInstance().submitExtendData(activity, role);
        System.out.println("3. enter game: anti-cheat role " + HTProtect.roleInfo);
        // Clears the login result so the next wait only ends on the pay result.
        results.clear();
        var dialog = pay("game-order-1");
        tap(dialog, "upmp");
        waitFor(() -> UPPayAssistEx.lastTn != null);
        server.markPaid("game-order-1");
        tap(dialog, "query");
        waitFor(() -> !results.isEmpty());
        System.out.println("4. pay by upmp: UnionPay got order " + UPPayAssistEx.lastTn + ", then onResult " + results);
        installWeChat();
        server.markPaid("zft-order-1");
        System.out.println("5. ZFT wx h5 proxy pay: CallBack got " + payThroughWeChat("zft-order-1"));
        TWSDK.getInstance().logout();
        System.out.println("6. logout: anti-cheat logOuts " + HTProtect.logOuts + ", touch events " + HTProtect.touchEventRegistered);
    }
}
