/*
 * Loads a splash ad at construction and moves on to MainActivity once the ad is done. The load has
 * a 3000 ms limit, and if it fails or times out the app moves on right away. If it loads, its view
 * replaces the container's content, and a skip or the end of its countdown moves on. Every exit
 * path goes through goToMainActivity, which acts only once.
 */
package com.pelmeria.helper.pangolin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelmeria.helper.MainActivity;
import com.pelmeria.helper.constant.TTAdManagerHolder;

/**
 * 穿山甲开屏广告: 构造时加载并显示在容器里; 广告结束, 跳过或失败时打开主页并关闭开屏页.
 */
public class PangolinSplash {
    private static final int AD_TIME_OUT = 3000;
    private final Activity mActivity;
    /**
     * Set by the first goToMainActivity call. It keeps MainActivity from starting twice when more
     * than one callback fires, such as a skip followed by time over.
     */
    private boolean mGone;

    public PangolinSplash(Activity activity, final FrameLayout container) {
        this.mActivity = activity;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGOLIN_SPLASH_CODE_ID")
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        if (mGone) return;
        mGone = true;
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        // Finishing the splash activity takes it off the back stack, so pressing back in
        // MainActivity does not return to the splash.
        mActivity.finish();
    }
}
