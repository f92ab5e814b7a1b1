/*
 * Turns a HeepayInfo reply into the single comma-joined string that HeepayPlugin.pay takes, and
 * starts that payment from the dialog's activity. Errors are shown through TwPayDialog.
 */
package com.eltator.gamesdk.dialog;

import com.heepay.plugin.api.HeepayPlugin;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.HeepayInfo;

import java.lang.reflect.Type;

class HeepayCallback extends CallBackAdapter<HeepayInfo> {
  final TwPayDialog dialog;

  HeepayCallback(TwPayDialog dialog, Type type) {
    super(type);
    this.dialog = dialog;
  }

  protected void onError(int code, String msg) {
    TwPayDialog.showError(dialog, msg);
  }

  protected void onNext(HeepayInfo heepayInfo) {
    // Fields are joined in the order token_id, agent_id, agent_bill_id, then the fixed "30", so
    // values t1, a2 and b3 give "t1,a2,b3,30".
    String s = heepayInfo.getToken_id() + "," + heepayInfo.getAgent_id() + ","
        + heepayInfo.getAgent_bill_id() + "," + "30";
    HeepayPlugin.pay(dialog.getActivity(), s);
  }
}
