/*
 * Drives the pay dialog's channel buttons against the loopback PlatformServer and the payment SDK
 * stubs. The first test checks that each channel's order reply reaches its SDK or page; the server
 * numbers orders S1, S2 and so on in request order. The second test checks the error and unpaid
 * toasts and the delayed check queued on the worker under the order id's hash. It then checks
 * success after markPaid.
 */
package com.eltator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.activity.TwWebReActivity;
import com.heepay.plugin.api.HeepayPlugin;
import com.switfpass.pay.activity.PayPlugin;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.robolectric.shadows.*;

public class PayDialogTest extends SdkTest {

    /**
     * Waits until some activity was started, then takes it off the queue so the next call sees the
     * following start.
     */
    private Intent nextStarted() throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachChannelReachesItsPaymentSdk() throws Exception {
        var dialog = pay("g1");
        tap(dialog, "alipay");
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // S1 because this is the server's first order; 6.5 is the price the server echoes into
        // orderString.
        assertEquals("out_trade_no=S1&total_amount=6.5", PayTask.lastOrder);
        tap(dialog, "heepay");
        // T2 and B2 come from the server's second order, and 1001 is the agent_id the SDK sent.
        waitFor(() -> "T2,1001,B2,30".equals(HeepayPlugin.payParams));
        tap(dialog, "upmp");
        waitFor(() -> "S3".equals(UPPayAssistEx.lastTn));
        tap(dialog, "wxwap");
        waitFor(() -> PayPlugin.lastRequest != null && "S4".equals(PayPlugin.lastRequest.outTradeNo));
        // money 6 shows the 6.5 price arriving in RequestMsg as a whole number.
        assertEquals("6 T4", PayPlugin.lastRequest.money + " " + PayPlugin.lastRequest.tokenId);
        tap(dialog, "web");
        var web = nextStarted();
        assertEquals(TwWebReActivity.class.getName() + server.url() + "pay/5", web.getComponent().getClassName() + web.getStringExtra("pay_url"));
        tap(dialog, "wxh5");
        var weChat = nextStarted();
        assertEquals(Intent.ACTION_VIEW + server.url() + "pay/6", weChat.getAction() + weChat.getDataString());
    }

    @Test
    public void queryBranchesOnPaidAndUnpaidOrders() throws Exception {
        var dialog = pay("g1");
        // Points the SDK at an unknown path, so the first order gets a 400 and shows one toast.
        metaData().putString("ELTATOR_SERVER", server.url() + "down/");
        tap(dialog, "alipay");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        metaData().putString("ELTATOR_SERVER", server.url());
        tap(dialog, "alipay");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        tap(dialog, "wxh5");
        nextStarted();
        // Pausing and resuming the host activity after the WeChat page opens makes the SDK query
        // the order.
        controller.pause().resume();
        // Four answers: the failed order, the alipay order, the wxh5 order and the query after
        // resume.
        waitFor(() -> server.answered.get() == 4);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        // No delayed check is pending yet; the manual unpaid query below queues one.
        assertFalse(TwConnectSDK.getInstance().getTwWorker().hasMessages("g1".hashCode()));
        tap(dialog, "query");
        waitFor(() -> "order g1 not paid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TwConnectSDK.getInstance().getTwWorker().hasMessages("g1".hashCode()));
        server.markPaid("g1");
        tap(dialog, "query");
        waitFor(() -> !results.isEmpty());
        assertEquals("[10 pay success]", results.toString());
        assertFalse(dialog.isAdded());
        assertTrue(ShadowLog.getLogsForTag("logreport").get(1).msg.endsWith("onPayReport g1 wxh5 true"));
    }
}
