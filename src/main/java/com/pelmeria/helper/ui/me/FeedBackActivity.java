/*
 * Collects a feedback text of up to maxLength characters and a contact phone number, validates
 * both, and submits them with the stored user id through FeedBackPresentImpl. initData sets up the
 * title bar, picks the right-hand icon from the "isRead" intent extra, attaches a live character
 * counter and length filter, and recolours the submit button. The right icon opens
 * FeedBackMsgActivity. Back and a successful submit both hide the soft keyboard and finish after a
 * delay. A failure shows the throwable's message.
 */
package com.pelmeria.helper.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.me.present.FeedBackPresentImpl;
import com.pelmeria.helper.util.SoftKeyboardUtils;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements BaseView<BaseBean> {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_iv_right)
    ImageView mRightIv;
    @BindView(R.id.input_et2)
    EditText mInputEt;
    @BindView(R.id.count_tv2)
    TextView mCountTv;
    @BindView(R.id.mobile_et)
    TextView mPhone;
    @BindView(R.id.title_layout_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.re_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.submit_feed)
    TextView submit_feed;
    FeedBackPresentImpl feedBackPresent;

    /**
     * Read from the "isRead" extra with a default of 0; only the value 1 selects
     * feedback_msg_icon, and every other value selects feedback_msg_icon_no.
     */
    private int isRead;
    /**
     * Used by both the counter text and the LengthFilter, so the two limits stay the same.
     */
    private int maxLength = 60;

    @Override
    protected void initData() {
        relativeLayout.setBackgroundResource(R.color.white);
        mTitle.setText("意见反馈");
        mTitleRight.setVisibility(View.VISIBLE);
        mRightIv.setVisibility(View.VISIBLE);
        isRead = getIntent().getIntExtra("isRead",0);
        if (isRead==1)
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon);
        else
            mRightIv.setBackgroundResource(R.mipmap.feedback_msg_icon_no);
        feedBackPresent = new FeedBackPresentImpl(this, this);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit; for example, 12 typed characters show "12/60". The
                // counter text changes only after the first edit.
                mCountTv.setText(editable.length() + "/" + maxLength);
            }
        });
        // The filter cuts typed or pasted text at 60 characters, so the counter never goes above
        // "60/60".
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        GradientDrawable drawable = (GradientDrawable) submit_feed.getBackground();
        drawable.setColor(Color.parseColor("#0088FF"));
        drawable.setStroke(1, Color.parseColor("#0088FF"));
    }

    @OnClick({R.id.title_layout_back, R.id.title_iv_right, R.id.submit_feed})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // Back waits 500 ms before closing. If hiding the keyboard throws, the catch still
                // finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                            finish();
                        } catch (Exception e) {
                            finish();
                        }
                    }
                }, 500);
                break;
            case R.id.title_iv_right:
                Intent intent = new Intent(this, FeedBackMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.submit_feed:
                // Content is trimmed before the check, so text made only of spaces counts as
                // empty.
                String des = mInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(des)) {
                    ToastUtil.showTip("请输入反馈内容");
                    return;
                }
                // The phone is checked for emptiness first and then for format by
                // VerifyUtils.isPhoneNum. Only when both pass is a request sent; each failure
                // shows its own tip and sends nothing.
                String pho = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(pho)) {
                    ToastUtil.showTip("手机号不能为空");
                } else if (!VerifyUtils.isPhoneNum(pho)) {
                    ToastUtil.showTip("手机号格式不正确");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    // The trimmed phone goes in as "contact" and the trimmed text as "content",
                    // with the stored user id.
                    params.put("contact", pho);
                    params.put("content", des);
                    params.put("userId", SharedPreferenceHelper.getUerID(this));
                    feedBackPresent.index(ParamUtil.getParam(params));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean baseBean) {
        // A successful submit shows a tip, then after 1000 ms hides the keyboard and finishes. It
        // uses the same guarded close as back, so the activity closes even if hiding fails.
        ToastUtil.showTip("提交成功，等待反馈");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SoftKeyboardUtils.hideSoftKeyboard(FeedBackActivity.this);
                    finish();
                } catch (Exception e) {
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // The throwable's message is shown as is; the inputs keep their text so the user can
        // retry.
        ToastUtil.showTip(throwable.getMessage());
    }
}
