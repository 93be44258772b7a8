// Replacement for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: called members only, own code.
// The image fits the view; a tap on it reports where, relative to the image (0..1); pinch zoom is not there.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private OnPhotoTapListener photoTapListener;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    //图片变了之后重新按视图大小摆放
    public void update() {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || photoTapListener == null) return true;
        RectF rect = displayRect();
        if (rect != null && rect.contains(event.getX(), event.getY())) {
            photoTapListener.onPhotoTap(imageView, (event.getX() - rect.left) / rect.width(), (event.getY() - rect.top) / rect.height());
        }
        return true;
    }

    //图片在视图里的位置
    private RectF displayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
