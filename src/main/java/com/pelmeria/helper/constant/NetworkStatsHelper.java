/*
 * Reports mobile data bytes used since the start of the current billing period and since midnight
 * today. Both public methods build a start time and pass it to getMobileSince. That method asks
 * the injected NetworkStatsManager for a device summary up to now and adds received and sent
 * bytes. The billing day comes from the stored "day" network setting read through
 * SharedPreferenceHelper.
 */
package com.pelmeria.helper.constant;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.util.Calendar;

/**
 * 移动数据用量 (字节): 本结算月与今天.
 */
public class NetworkStatsHelper {
    private final NetworkStatsManager networkStatsManager;

    public NetworkStatsHelper(NetworkStatsManager networkStatsManager) {
        this.networkStatsManager = networkStatsManager;
    }

    //本月从设置里的结算日算起 (没有设置时为 1 号), 今天还没到结算日就从上个月的结算日算起
    public long getAllMonthMobile(Context context) {
        int day = 1;
        try {
            // An empty setting makes parseInt throw, leaving day at 1; zero or a negative value is
            // raised to 1 by max.
            day = Math.max(1, Integer.parseInt(SharedPreferenceHelper.getNetSetting(context, "day")));
        } catch (NumberFormatException e) {
            //没有设置结算日
        }
        Calendar calendar = Calendar.getInstance();
        // Example: a setting of 31 on 10 February in a 28-day month compares 10 with 28, so the
        // period began last month. The calendar is set to day 1 and then stepped back to 1
        // January.
        if (calendar.get(Calendar.DAY_OF_MONTH) < Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, -1);
        }
        // Clamps to the month's length: in the example January allows 31, giving 31 January at
        // midnight.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return getMobileSince(context, startOfDay(calendar));
    }

    public long getAllTodayMobile(Context context) {
        return getMobileSince(context, startOfDay(Calendar.getInstance()));
    }

    /**
     * Mutates the calendar passed in and returns its midnight in epoch milliseconds.
     */
    private static long startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //没有统计服务或没有权限时为 0
    private long getMobileSince(Context context, long start) {
        if (networkStatsManager == null) return 0;
        try {
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(context), start, System.currentTimeMillis());
            // Sums received and transmitted bytes over the whole range; a null bucket counts as 0.
            return bucket == null ? 0 : bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    //Android 10 起普通应用拿不到, 传 null 即可
    private static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }
}
