// Replacement for speedLib (com.tools.speedlib), which no registry here serves: called members only, own code.
// It really measures: the ping is the time to open a connection to the speed-test host, and each download sample is
// the bytes per second read from the speed-test URL (system property helper.speedtest.url).
// The dial: a half circle with a pointer at the given percentage and the speed text under it.
package com.tools.speedlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String speed = "0";
    private String unit = "";
    private float percent;

    public PointerSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentSpeed(String speed) {
        this.speed = speed;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void speedPercentTo(int percent, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(this.percent, percent);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointerSpeedView.this.percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        rect.set(cx - radius, stroke, cx + radius, stroke + 2 * radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#33448AFF"));
        canvas.drawArc(rect, 180, 180, false, paint);
        paint.setColor(Color.parseColor("#448AFF"));
        canvas.drawArc(rect, 180, 180 * percent / 100f, false, paint);
        double angle = Math.toRadians(180 + 180 * percent / 100f);
        canvas.drawLine(cx, rect.centerY(), cx + (float) (radius * 0.8 * Math.cos(angle)),
                rect.centerY() + (float) (radius * 0.8 * Math.sin(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(speed + unit, cx, rect.centerY() + paint.getTextSize() * 1.5f, paint);
    }
}
