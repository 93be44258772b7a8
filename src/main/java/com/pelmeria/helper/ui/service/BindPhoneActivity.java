/*
 * Binds a phone number to the current user in two steps. Tapping the send button checks the number
 * and asks the presenter for an SMS code. Its success callback, onSuccess, shows a tip and starts
 * a 60-second countdown that blocks another request. Tapping bind checks the number and the typed
 * code and sends both with the stored user id; newDatas then shows a tip and closes the page. The
 * countdown timer is cancelled in onDestroy.
 */
package com.pelmeria.helper.ui.service;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.BingPhonePresentImpl;
import com.pelmeria.helper.mvp.task.view.BingPhoneView;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

//绑定手机号的页面
public class BindPhoneActivity extends BaseActivity implements BingPhoneView {

    @BindView(R.id.send_verify_tv)
    TextView mSendVerifyTv;
    @BindView(R.id.mobile_et)
    EditText mMobileEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;

    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.bing_phone)
    TextView bing_phone;

    BingPhonePresentImpl bingPhonePresent;
    @Override
    protected void initData() {
        title_tv_title.setVisibility(View.GONE);
        bingPhonePresent=new BingPhonePresentImpl(this,this);
    }

    @OnClick({R.id.send_verify_tv, R.id.bing_phone, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.bing_phone:
                // Input is trimmed, so surrounding spaces neither fail the format check nor reach
                // the request.
                String bingPhone = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(bingPhone)) {
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                // Both branches run the same two phone checks and stop at the first failure with
                // its own tip.
                if (!VerifyUtils.isPhoneNum(bingPhone)) {
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }
                String code = mCodeEt.getText().toString().trim();
                // The code is only tested for being non-empty here; whether it matches is left to
                // the request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTip("短信验证码为空");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("telphone",bingPhone);
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("code",code);
                bingPhonePresent.index(ParamUtil.getParam(map));

                break;
            case R.id.send_verify_tv:

                String checkPhone = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(checkPhone)) {
                    ToastUtil.showTip("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(checkPhone)) {
                    ToastUtil.showTip("手机号格式不正确");
                    return;
                }

                Map<String, String> codemap = new HashMap<>();
                codemap.put("telphone",checkPhone);
                codemap.put("userId", SharedPreferenceHelper.getUerID(this));
                // The countdown starts in onSuccess rather than here, so a failed request leaves
                // the button usable.
                bingPhonePresent.getCode(ParamUtil.getParam(codemap));

                break;
        }
    }

    /**
     * Kept so that onFinish and onDestroy can cancel it; it is null when no countdown is running.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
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
        finish();
    }


    @Override
    public void onSuccess(BaseBean baseBean) {
        ToastUtil.showTip("验证码已发送");
        startCountDown();
    }
    private void startCountDown() {
        // Making the button unclickable is what blocks a second code request until the countdown
        // ends.
        mSendVerifyTv.setClickable(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 42500 ms shows 剩余42秒.
                String time = "剩余" + millisUntilFinished / 1000 + "秒";
                mSendVerifyTv.setText(time);
            }

            @Override
            public void onFinish() {
                // Restores the button and clears the field, so onDestroy has nothing to cancel.
                mSendVerifyTv.setClickable(true);
                mSendVerifyTv.setText("获取验证码");
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        };
        mCountDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks don't keep touching the views after the page is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void hideProgress() {

    }
}
