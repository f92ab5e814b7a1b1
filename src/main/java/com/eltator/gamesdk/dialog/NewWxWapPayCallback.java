/*
 * Builds a SwiftPass RequestMsg for a WeChat WAP payment from the TwPayNewDialog price and the
 * created order, then launches PayPlugin.unifiedH5Pay from the dialog's activity.
 */
package com.eltator.gamesdk.dialog;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.AlipayOrderResult;

import java.lang.reflect.Type;

class NewWxWapPayCallback extends CallBackAdapter<AlipayOrderResult> {
  final TwPayNewDialog dialog;

  NewWxWapPayCallback(TwPayNewDialog dialog, Type type) {
    super(type);
    this.dialog = dialog;
  }

  protected void onError(int code, String msg) {
    TwPayNewDialog.showError(dialog, msg);
  }

  protected void onNext(AlipayOrderResult orderResult) {
    RequestMsg requestMsg = new RequestMsg();
    // The amount comes from the dialog's pay params, not from the reply. If the price is
    // fractional, the int cast drops the fraction, so 6.9 is sent as 6.
    requestMsg.setMoney((int) TwPayNewDialog.getPayParams(dialog).getPrice());
    requestMsg.setTokenId(orderResult.getToken_id());
    // The server order id becomes the out trade number, and the reply's token_id becomes the
    // token.
    requestMsg.setOutTradeNo(orderResult.getOrderid());
    requestMsg.setTradeType(MainApplication.PAY_WX_WAP);
    PayPlugin.unifiedH5Pay(dialog.getActivity(), requestMsg);
  }
}
