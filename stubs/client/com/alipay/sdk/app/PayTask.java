// Stand-in for the Alipay SDK (billing): it keeps the order it was handed and answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String lastOrder;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        // Fixed cancel status; real Alipay runs the payment first.
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return result;
    }
}
