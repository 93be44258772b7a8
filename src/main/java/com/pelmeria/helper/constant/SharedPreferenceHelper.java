package com.pelmeria.helper.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmeria.helper.MyApplication;

/**
 * 本地保存的用户数据.
 */
public class SharedPreferenceHelper {
    private static final String NAME = "helper_config";
    private static final String USER_ID = "user_id";
    private static final String DIALOG = "dialog";
    private static final String GROSS_NUMBER = "gross_number";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserID(Context context, String userId) {
        sp(context).edit().putString(USER_ID, userId).apply();
    }

    public static String getUerID(Context context) {
        return sp(context).getString(USER_ID, "");
    }

    //是否已同意用户协议: 0 未同意
    public static void saveDialog(Context context, int dialog) {
        sp(context).edit().putInt(DIALOG, dialog).apply();
    }

    public static int getDialog() {
        return sp(MyApplication.getInstance()).getInt(DIALOG, 0);
    }

    //每月流量套餐 (MB)
    public static int getGROSS_NUMBER(Context context) {
        return sp(context).getInt(GROSS_NUMBER, 0);
    }
}
