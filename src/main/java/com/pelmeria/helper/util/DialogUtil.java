/*
 * Shows a blocking loading dialog and returns it so the caller can close it.
 */
package com.pelmeria.helper.util;

import android.app.Dialog;
import android.content.Context;

import com.pelmeria.helper.R;

public class DialogUtil {
    //显示加载框, 由调用者 dismiss
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.HelpDialog);
        dialog.setContentView(R.layout.dialog_loading);
        // Neither the back key nor a touch outside closes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
