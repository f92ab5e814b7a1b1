package com.eltator.gamesdk.dialog;

import android.content.Intent;

import com.eltator.gamesdk.activity.TwWebReActivity;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;
import com.eltator.gamesdk.utils.IsFastClickUtils;

import java.lang.reflect.Type;

class RechargeWebCallback extends CallBackAdapter<RechargeWebJavaBean> {
  final TwPayDialog dialog;
  final String doStr;

  RechargeWebCallback(TwPayDialog dialog, Type type, String str) {
    super(type);
    this.dialog = dialog;
    this.doStr = str;
  }

  protected void onError(int i, String s) {
    TwPayDialog.access$1800(dialog, s);
    IsFastClickUtils.setFastClickTrue("AliPayTag");
  }

  protected void onNext(RechargeWebJavaBean bean) {
    // When TwPayDialog.access$2100 is true, the response goes to access$2200 together with doStr,
    // and no web page is opened.
    if (TwPayDialog.access$2100(dialog)) {
      TwPayDialog.access$2200(dialog, doStr, bean);
      return;
    }
    Intent intent = new Intent(dialog.getActivity(), TwWebReActivity.class);
    intent.putExtra("bg", "alipay");
    intent.putExtra("pay_url", bean.getPay_url());
    // Request code 123 marks the result of this page when it comes back to the dialog.
    dialog.startActivityForResult(intent, 123);
  }
}
