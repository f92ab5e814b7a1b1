/*
 * Click listener that closes the shared TwCommomDialog instance, printing and swallowing any
 * exception the dismiss throws so a click never crashes the caller.
 */
package com.eltator.game.sdk.connect;

import android.view.View;

import com.eltator.gamesdk.dialog.TwCommomDialog;

class DismissDialogListener implements View.OnClickListener {
  final CheckOrderCallback outer;

  DismissDialogListener(CheckOrderCallback outer) {
    this.outer = outer;
  }

  public void onClick(View v) {
    try {
      TwCommomDialog.getDefault().dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
