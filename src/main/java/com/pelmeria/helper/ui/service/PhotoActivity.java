/*
 * Shows one image full screen with pinch-zoom: initData takes the image URL from the launching
 * intent, Glide loads it into the PhotoView, and a tap on the photo or on the back control closes
 * the screen.
 */
package com.pelmeria.helper.ui.service;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity{
    @BindView(R.id.content_pv)
    PhotoView mContentPv;

    @Override
    protected void initData() {

        String imageUrl = getIntent().getStringExtra("image_url");
        // The attacher gives the PhotoView its zoom and tap handling; it is created before loading
        // so the Glide callback can refer to it.
        PhotoViewAttacher attacher = new PhotoViewAttacher(mContentPv);
        Glide.with(this).load(imageUrl).into(new DrawableImageViewTarget(mContentPv){

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                // Glide sets the drawable asynchronously, so the attacher is told to recompute its
                // scaling once the new image is in place.
                attacher.update();
            }
        });

        attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View v){
        switch (v.getId()){
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }
}
