package com.caltevik.rscharge.Helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the app: show replaces the one that is open, dismiss closes it.
 */
public class MyProgressDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, int message) {
        show(context, context.getString(message));
    }

    public static void show(Context context, String message) {
        dismiss();
        dialog = ProgressDialog.show(context, null, message, true);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
