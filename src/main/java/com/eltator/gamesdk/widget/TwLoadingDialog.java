/*
 * Keeps at most one loading spinner: showing a new one cancels the previous, and a second cancel
 * does nothing because the field is cleared.
 */
package com.eltator.gamesdk.widget;

import android.app.Activity;
import android.app.ProgressDialog;

public class TwLoadingDialog {
    private static ProgressDialog dialog;

    public static void showDialogForLoading(Activity activity, String msg) {
        cancelDialogForLoading();
        dialog = ProgressDialog.show(activity, null, msg);
    }

    public static void cancelDialogForLoading() {
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
