/*
 * Debug-only logging: both methods print only when BuildConfig.debug is true. d takes the caller's
 * tag and i uses the fixed TAG.
 */
package com.pelmeria.helper.util;

import android.util.Log;

import com.pelmeria.helper.BuildConfig;

public class LogUtil {
    private static final String TAG = "helper";

    public static void d(String tag, String msg) {
        if (BuildConfig.debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (BuildConfig.debug) Log.i(TAG, String.valueOf(msg));
    }
}
