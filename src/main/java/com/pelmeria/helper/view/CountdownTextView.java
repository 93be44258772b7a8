/*
 * Text view that adds nothing to its base class apart from a static formatter for second counts.
 */
package com.pelmeria.helper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 显示倒计时的文字.
 */
public class CountdownTextView extends AppCompatTextView {

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //秒数转成 hh:mm:ss
    public static String convertSecToTimeString(long seconds) {
        // Hours are not wrapped at 24: 90061 s gives 25:01:01.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
