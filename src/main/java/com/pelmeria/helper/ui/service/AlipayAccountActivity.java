/*
 * Lets the user bind an Alipay account. A tap on submit checks the account and the real name, then
 * sends them with the stored user id through the presenter. On success the page shows a tip and
 * closes a second later. Errors arrive as ExceptionEvent posts on the EventBus, so the page
 * registers in initData and must unregister in onDestroy. Error tips come from that handler, not
 * from showLoadFailMsg, which does nothing.
 */
package com.pelmeria.helper.ui.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.mvp.me.present.IAlipayAccountPresentImpl;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//支付宝绑定的页面
public class AlipayAccountActivity extends BaseActivity implements BaseView<BaseBean> {


    @BindView(R.id.alipay_account_et)
    EditText mAlipayAccountEt;
    @BindView(R.id.real_name_et)
    EditText mName;

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    /**
     * Created in initData with this page as both context and view; newDatas is the BaseView
     * callback that handles a successful bind.
     */
    IAlipayAccountPresentImpl alipayAccountPresent;


    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        mTitle.setText("支付宝绑定");
        alipayAccountPresent = new IAlipayAccountPresentImpl(this, this);

    }

    @OnClick({R.id.submit_tv, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                String account = mAlipayAccountEt.getText().toString();
                String name = mName.getText().toString();
                // Checks run in order and stop at the first failure, so only one tip shows; the
                // account passes if it meets either the email check or the phone check.
                if (!isEmailOrPhone(account)) {
                    ToastUtil.showTip("请输入正确的支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTip("请输入真实姓名");
                    return;
                }
                // A one-character name is rejected here; any name of two or more characters
                // passes, whatever its content.
                if (name.length() <= 1) {
                    ToastUtil.showTip("请输入2-5个汉字");
                    return;
                }

                // userId is read from shared preferences, and the whole map goes through
                // ParamUtil.getParam before it reaches the presenter.
                Map<String, String> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("aliCode", account);
                map.put("name", name);
                alipayAccountPresent.getBindAli(ParamUtil.getParam(map));

                break;
        }
    }

    /**
     * Email is tried first; a value that fails it only needs to pass the phone check, so either
     * form is accepted.
     */
    private boolean isEmailOrPhone(String account) {
        //是否是邮箱
        if(VerifyUtils.isEmail(account)) {
            return true;
        }
        //是否是手机号
        if(VerifyUtils.isPhoneNum(account)) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable error) {

    }

    @Override
    public void newDatas(BaseBean bean) {
        ToastUtil.showTip("绑定成功");
        // Closing is delayed 1000 ms through the decor view, so the success tip is seen before the
        // page goes away.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }


    @Override
    public void hideProgress() {

    }

    /**
     * Runs on the main thread, so the toast can be shown whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event){
            ToastUtil.showTip(event.getMessage());
    }

    //在activity销毁的时候注销掉
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
