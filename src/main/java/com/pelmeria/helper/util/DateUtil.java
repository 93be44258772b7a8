/*
 * Formats timestamps with a pattern, and durations as clock text.
 */
package com.pelmeria.helper.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getDateToString(long milSecond, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between calls.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milSecond));
    }

    //时长 (毫秒) 转成 mm:ss, 超过一小时为 hh:mm:ss
    public static String getTime(long milSecond) {
        // Example: 3725000 ms is 3725 s, so h=1, m=2, s=5 and "01:02:05"; 65000 ms gives "01:05".
        long seconds = milSecond / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
