/*
 * Settings screen that shows the version name and current cache size, and opens bundled HTML
 * privacy or user-agreement pages in CommonWebViewActivity, chosen by ChatApi.channelid. It also
 * clears the cache. clearAppCache runs MyDataCleanManager.clearAllCache on a new thread and, on
 * success, sends DONE to mHandler. The handler, built with the activity on the main thread, runs
 * its message there. If the activity is still reachable through the weak reference, it resets the
 * size text, shows a toast and dismisses the loading dialog.
 */
package com.pelmeria.helper.ui.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.BuildConfig;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.constant.ChatApi;
import com.pelmeria.helper.ui.web.CommonWebViewActivity;
import com.pelmeria.helper.util.MyDataCleanManager;
import com.pelmeria.helper.util.ToastUtil;

import java.lang.ref.WeakReference;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.check_tv)
    TextView mCheckTv;
    @BindView(R.id.cache_number_tv)
    TextView mCacheNumberTv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.private_agree_tv2)
    RelativeLayout relativeLayout;
    /**
     * Created during field initialization on the main thread, so its messages run on the main
     * looper and may update views.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Message code sent after clearing; handleMessage does not read msg.what.
     */
    private final int DONE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        mTitle.setText("设置");
        if (!TextUtils.isEmpty(BuildConfig.VERSION_NAME)) {
            mCheckTv.setText(BuildConfig.VERSION_NAME);
        }
        // If measuring the cache throws, the stack trace is printed and the size view keeps the
        // visibility set in the layout.
        try {
            String totalCacheSize = MyDataCleanManager.getTotalCacheSize(getApplicationContext());
            mCacheNumberTv.setText(totalCacheSize);
            mCacheNumberTv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user agreement row is made visible only for channel 8010; other channels keep the
        // layout's visibility.
        if (ChatApi.channelid.equals("8010")) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_layout_back, R.id.private_agree_tv, R.id.clear_cache_tv, R.id.check_rl,R.id.private_agree_tv2})
    void OnClick(View v) {
        // The intent is built on every click but started only in the two agreement cases.
        Intent intent = new Intent(getApplicationContext(),CommonWebViewActivity.class);
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.private_agree_tv:
                // Channels 9010 and 9001 each get their own privacy page, and every other channel
                // gets agree_private2.html.
                if(ChatApi.channelid.equals("9010")){
                    intent.putExtra("url", "file:///android_asset/agree_private.html");
                    intent.putExtra("title", "隐私政策");
                }else if (ChatApi.channelid.equals("9001")){
                    intent.putExtra("url", "file:///android_asset/agree_private3.html");
                    intent.putExtra("title", "隐私政策");
                }else{
                    intent.putExtra("url", "file:///android_asset/agree_private2.html");
                    intent.putExtra("title", "隐私政策");
                }
                startActivity(intent);
                break;
            case R.id.private_agree_tv2:
                // Channel 9001 gets user_agreement2.html, and every other channel gets
                // user_agreement.html.
                if (ChatApi.channelid.equals("9001")){
                    intent.putExtra("url", "file:///android_asset/user_agreement2.html");
                    intent.putExtra("title", "用户协议");
                }else{
                    intent.putExtra("url", "file:///android_asset/user_agreement.html");
                    intent.putExtra("title", "用户协议");
                }
                startActivity(intent);
                break;
            case R.id.clear_cache_tv:
                clearAppCache();
                break;
            case R.id.check_rl:

                break;
        }
    }

    /**
     * Deletion runs off the main thread. A failure is only printed, so no DONE message is sent and
     * the size text stays unchanged.
     */
    public void clearAppCache() {
        new Thread() {
            @Override
            public void run() {
                try {
                    MyDataCleanManager.clearAllCache(getApplicationContext());
                    mHandler.sendEmptyMessage(DONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep a finished
     * activity alive. If the activity has been collected, the message does nothing.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SettingActivity> mSettingActivityWeakReference;

        MyHandler(SettingActivity activity) {
            mSettingActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity settingActivity = mSettingActivityWeakReference.get();
            if (settingActivity != null) {
                settingActivity.clearDone();
                settingActivity.dismissLoadingDialog();
            }
        }
    }

    /**
     * Shows a fixed zero size instead of measuring the cache again after clearing.
     */
    private void clearDone() {
        mCacheNumberTv.setText("0.0Byte");
        ToastUtil.showTip("清理完成");
    }
}
