/*
 * Robolectric shadow that replaces NetworkStatsManager so tests can set the device's received
 * mobile bytes through the two static fields. querySummaryForDevice ignores the network type,
 * subscriber and end time. The byte count it returns depends only on whether startTime falls
 * before today's local midnight (monthBytes) or not (todayBytes).
 */
package com.pelmeria.helper.ui.home;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The device's mobile data usage for tests: this month's and today's byte counts. */
@Implements(NetworkStatsManager.class)
public class MobileUsageShadow {
    static long monthBytes;
    static long todayBytes;

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        NetworkStats.Bucket bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
        // The Bucket is built and filled by reflection through its mRxBytes field. A startTime
        // exactly at midnight is not before it, so it counts as today and gets todayBytes.
        ReflectionHelpers.setField(bucket, "mRxBytes", startTime < today.getTimeInMillis() ? monthBytes : todayBytes);
        return bucket;
    }
}
