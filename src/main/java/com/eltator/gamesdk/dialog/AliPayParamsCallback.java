/*
 * Handles the reply to an Alipay parameter request made from TwPayDialog. On success it closes the
 * loading dialog and passes the returned order string to TwControlAllPay.alipay. On failure it
 * shows the error through the dialog.
 */
package com.eltator.gamesdk.dialog;

import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AliPayParams;
import com.eltator.gamesdk.utils.IsFastClickUtils;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.gamesdk.widget.view.TwControlAllPay;

import java.lang.reflect.Type;

class AliPayParamsCallback extends CallBackAdapter<AliPayParams> {
  final TwPayDialog dialog;
  final TwControlAllPay payControl;

  AliPayParamsCallback(TwPayDialog dialog, Type type, TwControlAllPay twControlAllPay) {
    super(type);
    this.dialog = dialog;
    this.payControl = twControlAllPay;
  }

  protected void onError(int code, String msg) {
    TwPayDialog.showError(dialog, msg);
    // Only the error path sets the "AliPayTag" fast-click flag; a successful reply leaves it as it
    // is.
    IsFastClickUtils.setFastClickTrue("AliPayTag");
  }

  protected void onNext(AliPayParams params) {
    // The loading dialog is closed before the Alipay flow begins, so it is not left showing behind
    // the payment step.
    TwLoadingDialog.cancelDialogForLoading();
    payControl.alipay(params.getOrderString());
  }
}
