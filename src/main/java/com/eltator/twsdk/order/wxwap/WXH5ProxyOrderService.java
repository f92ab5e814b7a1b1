/*
 * Runs the WeChat H5 proxy pay. createOrder subscribes to the event bus, posts the order to
 * zft/order and, on success, opens WXH5PayActivity with the returned pay URL and the order text.
 * The outcome arrives later as a pay_result_notice event, which onEvent turns into the CallBack's
 * onSuccess or onFailed. interrupt only unsubscribes, so after it no later notice reaches the
 * CallBack.
 */
package com.eltator.twsdk.order.wxwap;

import android.content.Context;
import android.content.Intent;

import cn.hardy.bus.BusEvent;
import cn.hardy.bus.EventBus;

import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;
import com.eltator.twsdk.model.PayResult;
import com.eltator.twsdk.order.CallBack;
import com.eltator.twsdk.order.IOrderService;
import com.eltator.twsdk.order.OrderException;

public class WXH5ProxyOrderService implements IOrderService, EventBus.Subscriber {
    private final CallBack callBack;
    private final Context context;

    public WXH5ProxyOrderService(CallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void createOrder(Object order) {
        // Registered before the request, so a notice posted while the pay page runs is not missed.
        EventBus.getInstance().register(this);
        TWHttpUtils.post(context, "zft/order", order.toString(), new CallBackAdapter<RechargeWebJavaBean>(RechargeWebJavaBean.class) {
            @Override
            protected void onError(int code, String msg) {
                interrupt();
                callBack.onFailed(new OrderException(msg, code));
            }

            @Override
            protected void onNext(RechargeWebJavaBean bean) {
                // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and
                // Android refuses such a start without it.
                context.startActivity(new Intent(context, WXH5PayActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("pay_url", bean.getPay_url())
                        .putExtra("request_order", order.toString()));
            }
        });
    }

    @Override
    public void onEvent(BusEvent event) {
        if (!"pay_result_notice".equals(event.getTag())) {
            return;
        }
        // Unsubscribing before the callback means one order gets one answer, even if more notices
        // follow.
        interrupt();
        PayResult result = (PayResult) event.getData();
        // Code 0 is the paid reply from WXH5PayResultService; any other code, e.g. 1001 for
        // unpaid, fails with that code and message.
        if (result.getCode() == 0) {
            callBack.onSuccess(result);
        } else {
            callBack.onFailed(new OrderException(result.getMsg(), result.getCode()));
        }
    }

    @Override
    public void interrupt() {
        EventBus.getInstance().unregister(this);
    }
}
