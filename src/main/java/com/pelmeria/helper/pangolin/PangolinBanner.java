/*
 * Loads one express banner ad as soon as it is constructed and shows it in the given container.
 * The slot asks for a single ad as wide as the screen in dp. On load, the ad gets an interaction
 * listener and is rendered, and only a successful render replaces the container's content. A load
 * error empties the container instead.
 */
package com.pelmeria.helper.pangolin;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelmeria.helper.constant.TTAdManagerHolder;

import java.util.List;

/**
 * 穿山甲 banner: 构造时加载, 渲染成功后放进给定的容器.
 */
public class PangolinBanner {
    private TTNativeExpressAd mTTAd;

    public PangolinBanner(Activity activity, int type, final FrameLayout container, String codeId) {
        float width = activity.getResources().getDisplayMetrics().widthPixels
                / activity.getResources().getDisplayMetrics().density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving the container as it was.
                if (ads == null || ads.isEmpty()) return;
                // Destroys any ad held from an earlier load before the field is overwritten, so at
                // most one ad is kept per instance.
                if (mTTAd != null) mTTAd.destroy();
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first keeps the container to a single child when it already
                        // holds a view.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                mTTAd.render();
            }
        });
    }
}
