/*
 * Asks the platform's zft/query path whether an order is paid and posts the outcome as a PayResult
 * on the event bus under the tag pay_result_notice, which WXH5ProxyOrderService.onEvent waits for.
 */
package com.eltator.twsdk.order.wxwap;

import cn.hardy.bus.BusEvent;
import cn.hardy.bus.EventBus;

import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.eltator.twsdk.ZFTSdk;
import com.eltator.twsdk.model.PayResult;

import org.json.JSONObject;

public class WXH5PayResultService {

    public void createOrder(JSONObject order) {
        TWHttpUtils.post(ZFTSdk.getInstance().getContext(), "zft/query", order.toString(), new CallBackAdapter<CommenHttpResult>(CommenHttpResult.class) {
            @Override
            protected void onError(int code, String msg) {
                notice(code, msg);
            }

            @Override
            protected void onNext(CommenHttpResult result) {
                // A paid reply becomes code 0 with the server's message; an unpaid one reaches
                // onError instead, e.g. 1001 with "order z1 not paid" in ZftPayTest.
                notice(0, result.getMsg());
            }
        });
    }

    private static void notice(int code, String msg) {
        EventBus.getInstance().post(new BusEvent("pay_result_notice", new PayResult(code, msg)));
    }
}
