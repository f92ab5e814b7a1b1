/*
 * Receives the result of a payment status query for TwPayDialog. On success it closes the loading
 * dialog, toasts the server message and reports success to TWSDK and LogReportUtils. It then
 * dismisses the dialog. A handled failure logs the code, asks the connect worker's
 * checkOrderResult to check the order again and shows the error.
 */
package com.eltator.gamesdk.dialog;

import android.util.Log;

import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.eltator.logreport.LogReportUtils;

import java.lang.reflect.Type;

class PayQueryCallback extends CallBackAdapter<CommenHttpResult> {
  final TwPayDialog dialog;
  /**
   * Order id whose hashCode is passed as the int id of the follow-up order check.
   */
  final String orderId;
  /**
   * Pay params string that is handed unchanged to the follow-up order check.
   */
  final String finalPayParams;

  PayQueryCallback(TwPayDialog dialog, Type type, String orderId, String finalPayParams) {
    super(type);
    this.dialog = dialog;
    this.orderId = orderId;
    this.finalPayParams = finalPayParams;
  }

  protected void onError(int code, String msg) {
    // An error is handled only on the last query or for an order that is not wxh5. A failed
    // wxh5 resume query is ignored without any message.
    if (TwPayDialog.isLastQuery(dialog) || !TwPayDialog
        .isWxH5(dialog)) {
      Log.e("eltator", "Payquery ret:" + code + ":" + msg);
      // hashCode turns the string order id into an int, and equal ids always give the same int.
      TwConnectSDK.getInstance().getTwWorker().checkOrderResult(orderId.hashCode(),
          finalPayParams, 5000L);
      TwPayDialog.showError(dialog, msg);
    }
  }

  protected void onNext(CommenHttpResult commenHttpResult) {
    TwLoadingDialog.cancelDialogForLoading();
    ToastUtils.toastShow(dialog.getActivity(), commenHttpResult.getMsg());
    TWSDK.getInstance().onResult(10, "pay success");
    // Success is reported with the dialog's pay params and its recorded payChannel before the
    // dialog is dismissed.
    LogReportUtils.getDefault().onPayReport(TwPayDialog.getPayParams(dialog), dialog.payChannel, true);
    dialog.dismiss();
  }
}
