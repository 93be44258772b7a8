/*
 * Sends every tip through one main-looper Handler, so showTip and showToast can be called from any
 * thread.
 */
package com.pelmeria.helper.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelmeria.helper.MyApplication;

/**
 * 提示: 可在任意线程调用, 总是在主线程显示; context 为空时用 Application.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showTip(String msg) {
        showTip(null, msg);
    }

    public static void showTip(int resId) {
        // The string is resolved on the calling thread, before posting.
        showTip(MyApplication.getInstance().getString(resId));
    }

    public static void showToast(String msg) {
        showTip(null, msg);
    }

    public static void showTip(Context context, final String msg) {
        // The application context is captured instead of the passed one, so the posted task holds
        // no activity.
        final Context ctx = context != null ? context.getApplicationContext() : MyApplication.getInstance();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
