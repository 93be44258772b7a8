/*
 * Keeps at most one reward video ad ready at a time and reloads after each viewing. The
 * constructor starts loadAd, which stores codeId and orientation for later reloads and sets
 * mttRewardVideoAd on success or clears it on error. starte shows the ready ad and clears the
 * field. When the viewer closes the ad, the listener is told and loadAd runs again with the stored
 * settings. Every outcome reaches the caller through GiftRainListener.
 */
package com.pelmeria.helper.pangolin;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelmeria.helper.constant.TTAdManagerHolder;
import com.pelmeria.helper.util.LogUtil;

/**
 * 穿山甲激励视频: 构造时预加载, starte() 播放; 播放结束后自动加载下一个.
 */
public class PangolinIncentiveVideo {
    private final Activity mActivity;
    private final GiftRainListener listener;
    private final TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private String codeId;
    private int orientation;

    public PangolinIncentiveVideo(Activity activity, String codeId, int orientation, GiftRainListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        loadAd(codeId, orientation);
    }

    /**
     * Storing the arguments lets onAdClose reload with the same slot settings without the caller
     * passing them again.
     */
    public void loadAd(String codeId, int orientation) {
        this.codeId = codeId;
        this.orientation = orientation;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d("PangolinIncentiveVideo", code + " " + message);
                // Clearing the field makes a later starte call report onVideoError instead of
                // showing anything.
                mttRewardVideoAd = null;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                        // The reload comes after the listener call, so a starte call made inside
                        // onAdClose still finds the field empty and reports onVideoError.
                        loadAd(PangolinIncentiveVideo.this.codeId, PangolinIncentiveVideo.this.orientation);
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onVideoError();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    //播放视频, 还没加载好时走 onVideoError
    public void starte() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(mActivity);
            // Clearing the field right after showing stops the same ad from being shown twice; the
            // next ad comes from the reload in onAdClose.
            mttRewardVideoAd = null;
        } else {
            listener.onVideoError();
        }
    }

    public interface GiftRainListener {
        void onAdClose();

        void onVideoComplete();

        void onVideoError();
    }
}
