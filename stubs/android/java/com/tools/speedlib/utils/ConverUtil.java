// Replacement for speedLib (com.tools.speedlib), which no registry here serves: called members only, own code.
// It really measures: the ping is the time to open a connection to the speed-test host, and each download sample is
// the bytes per second read from the speed-test URL (system property helper.speedtest.url).
package com.tools.speedlib.utils;

import java.util.Locale;

public class ConverUtil {
    private static final long MAX_SPEED = 10L * 1024 * 1024;

    //速度 (字节/秒) 转成 {数值, 单位}
    public static String[] fomartSpeed(long speed) {
        if (speed >= 1024 * 1024) {
            return new String[]{String.format(Locale.getDefault(), "%.2f", speed / 1024f / 1024f), "MB/s"};
        } else if (speed >= 1024) {
            return new String[]{String.format(Locale.getDefault(), "%.2f", speed / 1024f), "KB/s"};
        }
        return new String[]{String.valueOf(speed), "B/s"};
    }

    //表盘上的百分比, 10MB/s 及以上为 100
    public static int getSpeedPercent(long speed) {
        return (int) Math.min(100, speed * 100 / MAX_SPEED);
    }
}
