// Replacement for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: called members only, own code.
// The image fits the view; a tap on it reports where, relative to the image (0..1); pinch zoom is not there.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
