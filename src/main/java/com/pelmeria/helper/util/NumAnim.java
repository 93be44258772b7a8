/*
 * Counts a TextView's text up from zero to a given value.
 */
package com.pelmeria.helper.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

public class NumAnim {

    //数字从 0 增长到 value, decimals 为小数位数
    public static void startAnim(final TextView textView, float value, long duration, final int decimals) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The pattern is built on each frame: decimals 2 gives "%.2f", and a final value
                // of 12.5 shows "12.50". decimals must be zero or more for the pattern to be
                // valid.
                textView.setText(String.format(Locale.getDefault(), "%." + decimals + "f", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
