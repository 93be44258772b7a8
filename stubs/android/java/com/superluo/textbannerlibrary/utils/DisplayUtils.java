// Replacement for TextBannerView (com.superluo.textbannerlibrary), which no registry here serves: called members only, own code.
package com.superluo.textbannerlibrary.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
