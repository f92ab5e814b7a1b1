/*
 * Lists one button per pay channel; tapping a channel builds a JSON order from the game's params
 * and manifest ids, posts it to pay/order and hands the reply to a callback chosen by channel,
 * while the query button posts the last order body to pay/query. Callbacks in this package read
 * the instance's state through the static accessors. show(Activity, params) has to be the entry
 * point, because it sets the context and params that onCreateView and every order read.
 */
package com.eltator.gamesdk.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AliPayParams;
import com.eltator.gamesdk.net.model.AlipayOrderResult;
import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.eltator.gamesdk.net.model.HeepayInfo;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.statistics.util.Util;
import com.eltator.gamesdk.utils.IsFastClickUtils;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.gamesdk.widget.view.TwControlAllPay;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TwPayDialog extends DialogFragment {
    public Context mContext;
    public String payChannel;
    private TWPayParams payParams;
    private boolean isWxH5;
    /**
     * True after the query button, false for the resume-time wxh5 query; the query from
     * onActivityResult leaves it as it was.
     */
    private boolean isLastQuery;
    /** The body of the last order. */
    String orderBody;
    /** A wxh5 order waiting in WeChat, queried on each resume. */
    private String wxH5Order;

    public void show(Activity activity, TWPayParams params) {
        mContext = activity;
        payParams = params;
        show(activity.getFragmentManager(), "TwPayDialog");
    }

    /**
     * Button order follows this array; TwPayNewDialog overrides it with a shorter list.
     */
    String[] channels() {
        return new String[]{"alipay", "heepay", "upmp", "wxwap", "web", "wxh5", "query"};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String channel : channels()) {
            Button button = new Button(mContext);
            button.setText(channel);
            button.setTag(channel);
            button.setOnClickListener(v -> onChannel(channel));
            layout.addView(button);
        }
        return layout;
    }

    private void onChannel(String channel) {
        // Query places no order; it re-sends the last order body to pay/query.
        if ("query".equals(channel)) {
            isLastQuery = true;
            query(orderBody);
            return;
        }
        // Each alipay tap records its time even when blocked, so taps at 0, 600 and 1300 ms place
        // only the first order: 600 and 1300 each fall within 1000 ms of the tap before.
        if ("alipay".equals(channel) && IsFastClickUtils.isFastClick("AliPayTag")) {
            return;
        }
        payChannel = channel;
        isWxH5 = "wxh5".equals(channel);
        TwLoadingDialog.showDialogForLoading(getActivity(), "正在下单");
        Map<String, Object> order = new HashMap<>();
        order.put("channel", channel);
        order.put("order_id", payParams.getOrderID());
        order.put("price", payParams.getPrice());
        order.put("product", payParams.getProductName());
        order.put("agent_id", CommonFunctionUtils.getAgentId(mContext));
        order.put("site_id", CommonFunctionUtils.getSiteId(mContext));
        order.put("uuid", Util.getDeviceParams(mContext));
        // Kept so the query button and onActivityResult re-send the same body; every channel tap
        // overwrites it.
        orderBody = new JSONObject(order).toString();
        TWHttpUtils.post(mContext, "pay/order", orderBody, callback(channel, orderBody));
    }

    CallBackAdapter<?> callback(String channel, String body) {
        TwControlAllPay payControl = new TwControlAllPay(getActivity());
        switch (channel) {
            case "alipay":
                return new AliPayParamsCallback(this, AliPayParams.class, payControl);
            case "heepay":
                return new HeepayCallback(this, HeepayInfo.class);
            case "upmp":
                return new UpmpPayCallback(this, AlipayOrderResult.class, payControl);
            case "wxwap":
                return new WxWapPayCallback(this, AlipayOrderResult.class);
            // Every other channel, including web and wxh5, goes to RechargeWebCallback with the
            // exact posted body.
            default:
                return new RechargeWebCallback(this, RechargeWebJavaBean.class, body);
        }
    }

    private void query(String body) {
        TWHttpUtils.post(mContext, "pay/query", body,
                new PayQueryCallback(this, CommenHttpResult.class, payParams.getOrderID(), body));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume while set, not just once, with isLastQuery false so the
        // callback can tell the query came from returning to the app.
        if (wxH5Order != null) {
            isLastQuery = false;
            query(wxH5Order);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 123 triggers a query, whatever the result code.
        if (requestCode == 123) {
            query(orderBody);
        }
    }

    static void showError(TwPayDialog dialog, String msg) {
        // Cancelling the loading dialog first means an error never leaves the order spinner up.
        TwLoadingDialog.cancelDialogForLoading();
        ToastUtils.toastShow(dialog.mContext, msg);
    }

    static boolean isWxH5(TwPayDialog dialog) {
        return dialog.isWxH5;
    }

    static void openWxH5Page(TwPayDialog dialog, String orderBody, RechargeWebJavaBean bean) {
        // Stored before the view intent leaves the app, so onResume queries this order when the
        // user comes back.
        dialog.wxH5Order = orderBody;
        dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getPay_url())));
    }

    static boolean isLastQuery(TwPayDialog dialog) {
        return dialog.isLastQuery;
    }

    static TWPayParams getPayParams(TwPayDialog dialog) {
        return dialog.payParams;
    }
}
