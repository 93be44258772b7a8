// Replacement for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: called members only, own code.
// The image fits the view; a tap on it reports where, relative to the image (0..1); pinch zoom is not there.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
