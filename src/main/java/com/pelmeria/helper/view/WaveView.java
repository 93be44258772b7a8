/*
 * Animates rings that grow from the centre and fade. start() runs mCreateCircle, which records a
 * birth time in mCircles and reposts itself every mSpeed ms while mIsRunning. onDraw maps each
 * ring's age over mDuration through the interpolator to a radius and an alpha, drops finished
 * rings, and redraws every 10 ms while any remain, so rings fade out on their own once creation
 * stops.
 */
package com.pelmeria.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散: 每隔 speed 毫秒从中心生出一个圆, 在 duration 内扩散到边缘并淡出.
 */
public class WaveView extends View {
    private long mDuration = 2000;
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final List<Long> mCircles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsRunning;
    /**
     * Lets newCircle refuse a ring less than mSpeed ms after the previous one: with mSpeed 500, a
     * call 300 ms later adds nothing.
     */
    private long mLastCreateTime;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        // Only the first call starts the chain; a second call would queue a parallel posting loop.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    //立即停止并清空
    public void stopImmediately() {
        mIsRunning = false;
        // Removing the queued post and clearing the rings ends both loops, because onDraw stops
        // rescheduling once mCircles is empty.
        removeCallbacks(mCreateCircle);
        mCircles.clear();
        invalidate();
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        if (now - mLastCreateTime < mSpeed) return;
        mCircles.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        int alpha = mPaint.getAlpha();
        Iterator<Long> iterator = mCircles.iterator();
        while (iterator.hasNext()) {
            // A ring born 500 ms ago with mDuration 2000 gives 0.25; with the linear interpolator
            // that is a quarter of maxRadius and alpha 191.
            float fraction = (now - iterator.next()) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            // Alpha is computed from 255, not from the colour's own alpha.
            mPaint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * value, mPaint);
        }
        // Restores the caller's alpha, which the loop overwrote for each ring.
        mPaint.setAlpha(alpha);
        if (!mCircles.isEmpty()) postInvalidateDelayed(10);
    }
}
