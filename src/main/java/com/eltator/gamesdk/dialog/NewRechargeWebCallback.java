/*
 * Opens the recharge web page for TwPayNewDialog by passing the reply's pay_url to
 * TwWebReActivity, with "bg" set to "alipay". Errors are shown through TwPayNewDialog.showError.
 */
package com.eltator.gamesdk.dialog;

import android.content.Intent;

import com.eltator.gamesdk.activity.TwWebReActivity;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.RechargeWebJavaBean;

import java.lang.reflect.Type;

class NewRechargeWebCallback extends CallBackAdapter<RechargeWebJavaBean> {
  final TwPayNewDialog dialog;

  NewRechargeWebCallback(TwPayNewDialog dialog, Type type) {
    super(type);
    this.dialog = dialog;
  }

  protected void onError(int code, String msg) {
    TwPayNewDialog.showError(dialog, msg);
  }

  protected void onNext(RechargeWebJavaBean bean) {
    Intent intent = new Intent(dialog.getActivity(), TwWebReActivity.class);
    intent.putExtra("bg", "alipay");
    intent.putExtra("pay_url", bean.getPay_url());
    // The activity is started from the dialog rather than from its activity, so the result comes
    // back to the dialog with request code 123.
    dialog.startActivityForResult(intent, 123);
  }
}
