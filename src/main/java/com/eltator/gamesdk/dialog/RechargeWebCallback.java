/*
 * Receives the recharge web URL for TwPayDialog and opens it either as a wxh5 page or inside
 * TwWebReActivity. On failure it shows the error and sets the "AliPayTag" fast-click flag.
 */
package com.eltator.gamesdk.dialog;

import android.content.Intent;

import com.eltator.gamesdk.activity.TwWebReActivity;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;
import com.eltator.gamesdk.utils.IsFastClickUtils;

import java.lang.reflect.Type;

class RechargeWebCallback extends CallBackAdapter<RechargeWebJavaBean> {
  final TwPayDialog dialog;
  /**
   * Order body used only on the wxh5 path, where it is handed to openWxH5Page.
   */
  final String orderBody;

  RechargeWebCallback(TwPayDialog dialog, Type type, String orderBody) {
    super(type);
    this.dialog = dialog;
    this.orderBody = orderBody;
  }

  protected void onError(int code, String msg) {
    TwPayDialog.showError(dialog, msg);
    IsFastClickUtils.setFastClickTrue("AliPayTag");
  }

  protected void onNext(RechargeWebJavaBean bean) {
    // A wxh5 order opens its pay URL outside the app and keeps orderBody for the query on resume;
    // TwWebReActivity is not opened.
    if (TwPayDialog.isWxH5(dialog)) {
      TwPayDialog.openWxH5Page(dialog, orderBody, bean);
      return;
    }
    // For orders that are not wxh5, pay_url loads inside TwWebReActivity with "bg" set to
    // "alipay". The result returns to the dialog with request code 123.
    Intent intent = new Intent(dialog.getActivity(), TwWebReActivity.class);
    intent.putExtra("bg", "alipay");
    intent.putExtra("pay_url", bean.getPay_url());
    dialog.startActivityForResult(intent, 123);
  }
}
