/*
 * Handles an Alipay parameter reply for TwPayNewDialog in the same way as the TwPayDialog variant.
 * After the loading dialog is closed, the order string from AliPayParams goes to
 * TwControlAllPay.alipay; errors go to TwPayNewDialog.showError.
 */
package com.eltator.gamesdk.dialog;

import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AliPayParams;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.gamesdk.widget.view.TwControlAllPay;

import java.lang.reflect.Type;

class NewAliPayParamsCallback extends CallBackAdapter<AliPayParams> {
  final TwPayNewDialog dialog;
  final TwControlAllPay payControl;

  NewAliPayParamsCallback(TwPayNewDialog dialog, Type type, TwControlAllPay twControlAllPay) {
    super(type);
    this.dialog = dialog;
    this.payControl = twControlAllPay;
  }

  protected void onError(int code, String msg) {
    // Unlike the TwPayDialog variant, a failure here does not set the "AliPayTag" fast-click flag.
    TwPayNewDialog.showError(dialog, msg);
  }

  protected void onNext(AliPayParams params) {
    TwLoadingDialog.cancelDialogForLoading();
    payControl.alipay(params.getOrderString());
  }
}
