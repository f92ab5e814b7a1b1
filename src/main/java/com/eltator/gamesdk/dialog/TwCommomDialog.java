/*
 * Shared singleton that builds a message dialog in code, with one text and one button whose click
 * goes to the caller's listener. Each show replaces the stored dialog, so dismiss only reaches the
 * dialog from the most recent show.
 */
package com.eltator.gamesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TwCommomDialog {
    private static final TwCommomDialog instance = new TwCommomDialog();
    private Dialog dialog;

    public static TwCommomDialog getDefault() {
        return instance;
    }

    public void show(Context context, String msg, View.OnClickListener onOk) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(msg);
        layout.addView(message);
        Button ok = new Button(context);
        ok.setText("确定");
        // The button does not close the dialog by itself; the listener has to call dismiss.
        ok.setOnClickListener(onOk);
        layout.addView(ok);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
