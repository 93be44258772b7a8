/*
 * Draws a ring: a translucent white track, then an arc from twelve o'clock clockwise sized by
 * mProgress. setProgress stores the value and invalidates, and onDraw rebuilds the oval, colour
 * and sweep on every frame.
 */
package com.pelmeria.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度: 灰色底环上画出已用的百分比, 超过 100 时整圈变红.
 */
public class CircleProgressBarView extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 10 dp stroke in pixels, e.g. 20 px at density 2, shared by both paints so the arc
        // covers the track exactly.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The half-stroke inset keeps the ring's outer edge from being clipped at the view bounds.
        float half = mBackPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        mProgressPaint.setColor(mProgress > 100 ? Color.parseColor("#E53935") : Color.WHITE);
        // Sweep is 360 * min(progress, 100) / 100f: 33 gives 118.8 degrees, and 150 gives a full
        // circle.
        canvas.drawArc(mRect, -90, 360 * Math.min(mProgress, 100) / 100f, false, mProgressPaint);
    }
}
