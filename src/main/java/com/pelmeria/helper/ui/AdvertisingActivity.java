/*
 * Shows the "title" extra in both the title bar and the result text, and closes on back. When the
 * user's step switch is 1, it asks the server which ad platform to use for ad place 6 and loads a
 * banner into express_container.
 */
package com.pelmeria.helper.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner;
import com.pelmeria.helper.qqunion.QQNativeBanner;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 清理, 加速, 优化完成后的结果页, 标题来自 extra "title"; 奖励模式下结果下面是一条 banner 广告.
 */
public class AdvertisingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which both TextViews then show as empty.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_tv_title)).setText(title);
        ((TextView) findViewById(R.id.result_tv)).setText(title);
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no userBean loaded, or with a step switch other than 1, the page shows no ad and
        // makes no request.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            getAdvertising(6);
        }
    }

    // Loads a banner ad from the platform chosen by the server
    private void getAdvertising(int id) {
        final FrameLayout container = findViewById(R.id.express_container);
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", id);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // ParamUtil.getParam turns the adPlaceId and userId map into the request parameter.
        // Request errors are ignored, so the page stays without a banner.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // adPlatform 1 loads a PangolinBanner and 2 loads a QQNativeBanner into the same
                // container; any other value leaves it empty.
                if (bean.getAdPlatform() == 1) {
                    new PangolinBanner(AdvertisingActivity.this, 0, container, "YOUR_PANGOLIN_BANNER_CODE_ID");
                } else if (bean.getAdPlatform() == 2) {
                    new QQNativeBanner(AdvertisingActivity.this, container).refreshAd("YOUR_QQ_NATIVE_BANNER_POS_ID");
                }
            }
        });
    }
}
