package com.beldevik.birthdaygif.offline.Utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog that shows while a GIF is fetched or saved.
 */
public class MyProgressDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String title, String message) {
        dismiss();
        dialog = ProgressDialog.show(context, title, message, true, false);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
