/*
 * Pay dialog that TWSDK.pay opens when ELTATOR_NEW_PAY is "true": it offers four channels with no
 * query button, heepay or wxh5, and routes replies to the New callbacks. Ordering, loading and the
 * alipay fast-click guard come from the parent unchanged.
 */
package com.eltator.gamesdk.dialog;

import android.content.Intent;

import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AliPayParams;
import com.eltator.gamesdk.net.model.AlipayOrderResult;
import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;
import com.eltator.gamesdk.widget.view.TwControlAllPay;

public class TwPayNewDialog extends TwPayDialog {

    @Override
    String[] channels() {
        return new String[]{"alipay", "upmp", "wxwap", "web"};
    }

    @Override
    CallBackAdapter<?> callback(String channel, String body) {
        TwControlAllPay payControl = new TwControlAllPay(getActivity());
        switch (channel) {
            case "alipay":
                return new NewAliPayParamsCallback(this, AliPayParams.class, payControl);
            case "upmp":
                return new NewUpmpPayCallback(this, AlipayOrderResult.class, payControl);
            case "wxwap":
                return new NewWxWapPayCallback(this, AlipayOrderResult.class);
            default:
                return new NewRechargeWebCallback(this, RechargeWebJavaBean.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123) {
            // Unlike the parent, the query after request code 123 posts directly and goes to
            // NewPayResultCallback instead of the parent's query path.
            TWHttpUtils.post(mContext, "pay/query", orderBody, new NewPayResultCallback(this, CommenHttpResult.class));
        }
    }
}
