/*
 * Application subclass that sets up process-wide services in each process and holds shared state.
 * onCreate records the instance for getInstance, and on API 28 and up it gives WebView a
 * per-process data directory when running outside the main process. It then initializes the ad
 * SDKs through TTAdManagerHolder, GDTADManager and GlobalSetting. The remaining static and
 * instance fields are state read and written by other screens, such as userBean, which
 * MainActivity reads when it builds its pages.
 */
package com.pelmeria.helper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.pelmeria.helper.bean.ActivateBean;
import com.pelmeria.helper.constant.TTAdManagerHolder;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this object for everything that runs later in
        // onCreate.
        mInstance = this;
        MultiDex.install(this);

        // WebView.setDataDirectorySuffix exists from API 28. The main process is named after the
        // package and keeps the default directory, while another process such as
        // "packageName:remote" uses its full name as the suffix, keeping its WebView data apart.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // 广告sdk初始化
        TTAdManagerHolder.init(this);

        GDTADManager.getInstance().initWith(mInstance, "YOUR_GDT_APP_ID");

        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
    }

    public static String mQQNumber;
    public static boolean IsSkip = false;

    public static ActivateBean userBean;

    public int getmIsMainPageShareQun() {
        return mIsMainPageShareQun;
    }

    public void setmIsMainPageShareQun(int mIsMainPageShareQun) {
        this.mIsMainPageShareQun = mIsMainPageShareQun;
    }

    /**
     * -1 is the value until setmIsMainPageShareQun is called; WeChatAccount below starts at -1 the
     * same way.
     */
    private int mIsMainPageShareQun = -1;


    private int WeChatAccount = -1;

    public int getWeChatAccount() {
        return WeChatAccount;
    }

    public void setWeChatAccount(int weChatAccount) {
        WeChatAccount = weChatAccount;
    }

    public static long WxTime = 0;
    public static boolean wx_clear = false;
    public static boolean file_clear = false;
    public static boolean phone_cool = false;
    public static boolean phone_electricity = false;
    public static boolean home_accelerate = false;
    public static boolean speed_iv = false;
    public static String APP__BINGD_SERECET = null;
    public static String WX_BINGD_ID = null;
    public static boolean isEvent = false;

    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Finds the current process by matching this process's pid against the running-processes list.
     * Returns null when the context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
