/*
 * Drives ZFTSdk's "wx h5 proxy pay" channel and its error codes. The first test installs WeChat
 * and expects 1001 for unpaid and 0 for paid after the page resumes, and 1001 after a back key.
 * The second walks the failures in order: null context, WeChat missing, unknown channel, a
 * non-JSON order, and a page with a malformed request_order whose notices are read straight from
 * the bus.
 */
package com.eltator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;

import cn.hardy.bus.EventBus;

import com.eltator.twsdk.ZFTSdk;
import com.eltator.twsdk.model.PayResult;
import com.eltator.twsdk.order.wxwap.WXH5PayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ZftPayTest extends SdkTest {
    @Test
    public void proxyPayReachesTheCallBack() throws Exception {
        installWeChat();
        assertEquals("1001 order z1 not paid", payThroughWeChat("z1"));
        server.markPaid("z2");
        assertEquals("0 order z2 paid", payThroughWeChat("z2"));
        openPayPage("z4").get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> !results.isEmpty());
        assertEquals("[1001 order z4 not paid]", results.toString());
    }

    @Test
    public void errorsGiveTheirCodes() throws Exception {
        ZFTSdk.create(null);
        ZFTSdk.getInstance().pay("wx h5 proxy pay", new JSONObject(), this);
        zftPay(new JSONObject());
        installWeChat();
        ZFTSdk.getInstance().pay("ali", new JSONObject(), this);
        // A String order rather than a JSONObject fails with 10000.
        zftPay("{}");
        zftPay(new JSONObject().put("order_id", "z3"));
        // The z3 pay is interrupted, so the notices posted next reach only the test's own
        // subscriber.
        ZFTSdk.getInstance().interruptPay();
        EventBus.Subscriber notices = event -> results.add("bus " + ((PayResult) event.getData()).getCode());
        EventBus.getInstance().register(notices);
        Intent malformed = new Intent().putExtra("pay_url", server.url()).putExtra("request_order", "{");
        // The malformed page posts two notices, 10000 and then 10002, seen only through that
        // subscriber.
        Robolectric.buildActivity(WXH5PayActivity.class, malformed).setup().pause().resume();
        EventBus.getInstance().unregister(notices);
        assertEquals("[10002 context can not be null !, 10003 wx app is not installed, 10002 nonexistent channel, "
                + "10000 class type not match, bus 10000, bus 10002]", results.toString());
    }
}
