/*
 * Completes a TwPayNewDialog payment once the server confirms it. It closes the loading dialog,
 * toasts the server message, reports success to TWSDK with result code 10 and dismisses the
 * dialog. Errors are shown in the dialog.
 */
package com.eltator.gamesdk.dialog;

import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.widget.TwLoadingDialog;

import java.lang.reflect.Type;

class NewPayResultCallback extends CallBackAdapter<CommenHttpResult> {
  final TwPayNewDialog dialog;

  NewPayResultCallback(TwPayNewDialog dialog, Type type) {
    super(type);
    this.dialog = dialog;
  }

  protected void onError(int code, String msg) {
    TwPayNewDialog.showError(dialog, msg);
  }

  protected void onNext(CommenHttpResult commenHttpResult) {
    TwLoadingDialog.cancelDialogForLoading();
    // The toast uses the dialog's activity, so it runs before dismiss.
    ToastUtils.toastShow(dialog.getActivity(), commenHttpResult.getMsg());
    TWSDK.getInstance().onResult(10, "pay success");
    dialog.dismiss();
  }
}
