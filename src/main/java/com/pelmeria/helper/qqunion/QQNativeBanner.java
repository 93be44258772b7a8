/*
 * Shows one native express ad as a banner in a given container. Each refreshAd call requests a
 * single full-width, auto-height ad with this object as the listener. A loaded view replaces the
 * previous one, which is destroyed, and the new view is then rendered. The owner must call
 * onDestroy to release the current view, because closing the ad only empties the container.
 */
package com.pelmeria.helper.qqunion;

import android.app.Activity;
import android.widget.FrameLayout;

import com.pelmeria.helper.util.LogUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通原生模板 banner: refreshAd 加载并放进给定的容器.
 */
public class QQNativeBanner implements NativeExpressAD.NativeExpressADListener {
    private final Activity mActivity;
    private final FrameLayout container;
    private NativeExpressADView nativeExpressADView;

    public QQNativeBanner(Activity activity, FrameLayout container) {
        this.mActivity = activity;
        this.container = container;
    }

    public void refreshAd(String posId) {
        new NativeExpressAD(mActivity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, this).loadAD(1);
    }

    public void onDestroy() {
        if (nativeExpressADView != null) nativeExpressADView.destroy();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        if (views == null || views.isEmpty()) return;
        // Destroys the view from an earlier refresh before the field is replaced, so only the
        // newest view is kept.
        onDestroy();
        nativeExpressADView = views.get(0);
        container.removeAllViews();
        container.addView(nativeExpressADView);
        // Rendering starts only after the view is in the container.
        nativeExpressADView.render();
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.d("QQNativeBanner", adError.getErrorCode() + " " + adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        container.removeAllViews();
    }
}
