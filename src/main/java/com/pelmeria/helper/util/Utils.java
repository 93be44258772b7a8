/*
 * Throttles clicks across the whole app through one static timestamp.
 */
package com.pelmeria.helper.util;

import android.os.SystemClock;

public class Utils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at -1000 lets the first call pass even at time 0; only accepted calls move it, so
     * after acceptance at 5000, a call at 5600 gets false and one at 6000 gets true.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    //两次点击间隔超过1秒才返回 true
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) lastClickTime = curClickTime;
        return flag;
    }
}
