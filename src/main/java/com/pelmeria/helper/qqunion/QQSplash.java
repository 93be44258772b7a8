/*
 * Fetches and shows a splash ad in the given container when starte is called, with a fetch delay
 * of 3000 ms. It moves on to MainActivity when the ad is dismissed or none is available.
 */
package com.pelmeria.helper.qqunion;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.pelmeria.helper.MainActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通开屏广告: starte() 拉取并显示在容器里; 广告结束或失败时打开主页并关闭开屏页.
 */
public class QQSplash implements SplashADListener {
    private static final int FETCH_DELAY = 3000;
    private final Activity mActivity;
    private final FrameLayout mContainer;
    /**
     * Set on the first goToMainActivity call, so MainActivity is started and this activity is
     * finished at most once.
     */
    private boolean mGone;

    public QQSplash(Activity activity, FrameLayout container) {
        this.mActivity = activity;
        this.mContainer = container;
    }

    public void starte() {
        // Nothing is shown until this is called; the constructor only stores the activity and the
        // container.
        new SplashAD(mActivity, "YOUR_QQ_SPLASH_POS_ID", this, FETCH_DELAY).fetchAndShowIn(mContainer);
    }

    private void goToMainActivity() {
        if (mGone) return;
        mGone = true;
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
        mActivity.finish();
    }

    @Override
    public void onADDismissed() {
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError adError) {
        goToMainActivity();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
