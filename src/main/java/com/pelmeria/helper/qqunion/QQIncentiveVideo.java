/*
 * Loads a reward video ad at construction and loads a fresh one each time the viewer closes it.
 * loadAD stores posId and replaces rewardVideoAD with a new object, and start shows whatever that
 * object holds. Closing and completion are passed to GiftRainListener, while load errors are only
 * logged.
 */
package com.pelmeria.helper.qqunion;

import android.app.Activity;

import com.pelmeria.helper.util.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 广点通激励视频: 构造时预加载, start() 播放; 关闭后自动加载下一个.
 */
public class QQIncentiveVideo implements RewardVideoADListener {
    private final Activity mActivity;
    private final GiftRainListener listener;
    private RewardVideoAD rewardVideoAD;
    private String posId;

    public QQIncentiveVideo(String posId, Activity activity, GiftRainListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        loadAD(posId);
    }

    public void loadAD(String posId) {
        this.posId = posId;
        // Each call builds a new RewardVideoAD, so start always acts on the most recent load.
        rewardVideoAD = new RewardVideoAD(mActivity, posId, this);
        rewardVideoAD.loadAD();
    }

    public void start() {
        rewardVideoAD.showAD();
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onADClose() {
        // The listener hears of the close before the next ad starts loading under the stored
        // posId.
        listener.onAdClose();
        loadAD(posId);
    }

    @Override
    public void onError(AdError adError) {
        LogUtil.d("QQIncentiveVideo", adError.getErrorCode() + " " + adError.getErrorMsg());
    }

    public interface GiftRainListener {
        void onAdClose();

        void onVideoComplete();
    }
}
