/*
 * Two property animations for views: an endless vertical drift, and a one-second pop with shake
 * that is returned without being started.
 */
package com.pelmeria.helper.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationUtil {

    //上下漂浮, 一直重复
    public static void floatAnim(View view, int delay) {
        // Values are translationY pixels. Ending where it starts (-6) lets each repeat join the
        // last without a jump, and the delay lets several views drift out of step.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -6f, 6f, -6f);
        animator.setDuration(3000);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    //放大并左右摇摆, 由调用者设置重复并启动
    public static ObjectAnimator tada(View view) {
        // Keyframe fractions are of the 1000 ms run: scale dips to 0.9 at 100 ms, reaches 1.1 at
        // 300 ms, holds until 900 ms and settles at 1. Rotation swings between -3 and 3 degrees
        // and ends at 0.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.3f, 3f),
                Keyframe.ofFloat(.5f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.9f, -3f),
                Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
    }
}
