/*
 * Shows a 3-2-1 countdown by drawing each digit into a new bitmap for the ImageView once a second.
 * The listener's onStart is called before the countdown and onFinish after it.
 */
package com.pelmeria.helper.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.ImageView;

/**
 * 3, 2, 1 倒计时, 数字画在 ImageView 上, 结束后回调 onFinish.
 */
public class RecordCountTimer {
    private static final int SECONDS = 3;
    private final ImageView mImageView;
    private OnCountTimerListener mListener;

    public RecordCountTimer(ImageView imageView) {
        mImageView = imageView;
    }

    public void setOnCountTimerListener(OnCountTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mListener != null) mListener.onStart();
        // Drawn at once so the 3 is visible before the first tick arrives.
        draw(SECONDS);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps a second on screen while slightly less time remains; for
                // example, 1990 ms left shows 2, not 1.
                draw((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                if (mListener != null) mListener.onFinish();
            }
        }.start();
    }

    private void draw(int number) {
        // The bitmap is 120 px square; the size-96 text is centred at x 60 with its baseline 24 px
        // above the bottom edge.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFE082"));
        paint.setTextSize(96);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(number), 60, 96, paint);
        mImageView.setImageBitmap(bitmap);
        // The content description carries the number for accessibility services.
        mImageView.setContentDescription(String.valueOf(number));
    }

    public interface OnCountTimerListener {
        void onStart();

        void onFinish();
    }
}
