/*
 * Starts the client-side payment for an order: alipay runs the Alipay pay task off the main thread
 * and reports the outcome on the UI thread, and upmpPay starts UnionPay with the stored alipayId
 * as the order, so setAlipayId has to come first.
 */
package com.eltator.gamesdk.widget.view;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

public class TwControlAllPay {
    private final Activity activity;
    private String alipayId;

    public TwControlAllPay(Activity activity) {
        this.activity = activity;
    }

    public void alipay(String orderString) {
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
            Map<String, String> result = new PayTask(activity).payV2(orderString, true);
            activity.runOnUiThread(() -> {
                // Only resultStatus "9000" reports pay success (10); any other status shows the
                // returned memo as a toast.
                if ("9000".equals(result.get("resultStatus"))) {
                    TWSDK.getInstance().onResult(10, "pay success");
                } else {
                    ToastUtils.toastShow(activity, result.get("memo"));
                }
            });
        }).start();
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public void upmpPay(Context context) {
        UPPayAssistEx.startPay(context, null, null, alipayId, "00");
    }
}
