/*
 * Reads the ANDROID_ID setting, returning an empty string for null, and reads the device model
 * name from Build.
 */
package com.pelmeria.helper.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class SystemUtil {
    //设备唯一标识: ANDROID_ID
    public static String getOnlyOneId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
