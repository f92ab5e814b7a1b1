/*
 * Starts a UPMP payment for TwPayDialog once an order is created. The reply's order id is stored
 * on TwControlAllPay before upmpPay runs with the dialog's context. Errors are shown through
 * TwPayDialog.showError.
 */
package com.eltator.gamesdk.dialog;

import android.util.Log;

import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AlipayOrderResult;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.gamesdk.widget.view.TwControlAllPay;

import java.lang.reflect.Type;

class UpmpPayCallback extends CallBackAdapter<AlipayOrderResult> {
  final TwPayDialog dialog;
  final TwControlAllPay payControl;

  UpmpPayCallback(TwPayDialog dialog, Type type, TwControlAllPay twControlAllPay) {
    super(type);
    this.dialog = dialog;
    this.payControl = twControlAllPay;
  }

  protected void onError(int code, String msg) {
    TwPayDialog.showError(dialog, msg);
  }

  protected void onNext(AlipayOrderResult alipayOrderResult) {
    Log.i("eltator", "upmpPay");
    TwLoadingDialog.cancelDialogForLoading();
    // The order id has to be set before upmpPay, because that call is given only the context.
    payControl.setAlipayId(alipayOrderResult.getOrderid());
    payControl.upmpPay(dialog.mContext);
  }
}
