/*
 * Reads and writes user values in one private preferences file, with every method opening it
 * through sp. Writes use apply, so they return before the value reaches disk, while later reads in
 * the process already see it. Most methods take a Context; getDialog uses the application instance
 * instead.
 */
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
        // Returns an empty string, not null, when no id was saved.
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

    public static void saveGROSS_NUMBER(Context context, int mb) {
        sp(context).edit().putInt(GROSS_NUMBER, mb).apply();
    }

    //流量设置页的其他选项 (省份, 城市, 运营商, 品牌, 结算日)
    public static String getNetSetting(Context context, String key) {
        // Prefixes each key with net_, keeping these settings apart from the fixed keys above; a
        // missing key reads as empty text.
        return sp(context).getString("net_" + key, "");
    }

    public static void saveNetSetting(Context context, String key, String value) {
        sp(context).edit().putString("net_" + key, value).apply();
    }
}
