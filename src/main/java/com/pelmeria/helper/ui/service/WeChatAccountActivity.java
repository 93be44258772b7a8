/*
 * Starts WeChat authorization to bind the user's WeChat account under an entered real name.
 * initData subscribes to the bus and registers the app with the WeChat API using the application's
 * id. The submit click validates the name, checks that WeChat is installed, and sends a
 * userinfo-scope auth request that carries the name as its state. A WeChatBean posted on the bus
 * is taken as success: a tip is shown and the screen closes a second later.
 */
package com.pelmeria.helper.ui.service;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.event.WeChatBean;
import com.pelmeria.helper.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeChatAccountActivity extends BaseActivity {
    @BindView(R.id.real_name_et)
    EditText mName;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    /**
     * Created and registered in initData, before any click can use it. The null check in OnClick
     * still guards the send.
     */
    private IWXAPI mWxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_chat_account;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mWxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_BINGD_ID);
        mWxApi.registerApp(MyApplication.WX_BINGD_ID);
        mTitle.setText("微信绑定");
    }

    @OnClick({R.id.title_layout_back, R.id.submit_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                // The name is trimmed first. It is rejected when empty or only one character long;
                // at two characters or more it passes on to the WeChat checks.
                String name = mName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTip("请输入姓名");
                } else if (name.length() <= 1) {
                    ToastUtil.showTip("请输入2-5个汉字");
                } else {
                    if (mWxApi == null || !mWxApi.isWXAppInstalled()) {
                        ToastUtil.showTip("用户未安装微信");
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The typed name travels as the request state, so it comes back with
                        // WeChat's response to whoever handles it.
                        req.state = name;
                        // setWeChatAccount(0) runs only when sendReq reports the request was
                        // handed to WeChat. A failed send changes nothing.
                        if (mWxApi.sendReq(req)) {
                            MyApplication.getInstance().setWeChatAccount(0);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Runs on the main thread when a WeChatBean is posted. The one-second delay keeps the success
     * tip visible before the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(WeChatBean event) {
        ToastUtil.showTip("绑定微信成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
