/*
 * Shows the user's coin balance and a grid of withdrawal options, lets the user pick WeChat or
 * Alipay as the payout account, and submits a withdrawal. initData registers for EventBus, builds
 * the presenter, requests the balance and sets up the grid. The presenter answers through
 * newDatas, which stores the bind flags and coin count, fills the grid and reapplies the account
 * selection. The withdraw button checks that the chosen account is bound and that the selected
 * option's cost fits the balance before getUserWithDraw sends the request; onSuccess then reloads
 * the balance, as onResume also does.
 */
package com.pelmeria.helper.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.WithDrawRecyclerAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.me.present.WithDrawPresentImpl;
import com.pelmeria.helper.mvp.me.view.WithDrawView;
import com.pelmeria.helper.ui.service.AlipayAccountActivity;
import com.pelmeria.helper.ui.service.WeChatAccountActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.event.ExceptionEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends BaseActivity implements WithDrawView {
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.with_gold_number)
    TextView mGoldNumber;

    @BindView(R.id.with_name)
    TextView mName;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_tv_right)
    TextView mTitleRight;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    WithDrawRecyclerAdapter withDrawRecyclerAdapter;
    WithDrawPresentImpl withDrawPresent;
    @BindView(R.id.Immediate_withdrawal)
    TextView Immediate_withdrawal;
    /**
     * Coin balance from the last newDatas, compared with the selected option's cost before a
     * withdrawal is sent; it stays 0 until the first response, so any option with a positive cost
     * is refused before then.
     */
    private int GoldNumber; //我的金币

    @BindView(R.id.no_bind_wx)
    RelativeLayout mNoBindWx;
    @BindView(R.id.no_bind_zfb)
    RelativeLayout mNoBindzfb;
    @BindView(R.id.zfb_no_account_tv)
    TextView mZfbBindTv;

    @BindView(R.id.wechat_rl)
    RelativeLayout mWxChatLayout;
    @BindView(R.id.wx_tv)
    TextView mWxTv;
    @BindView(R.id.alipay_rl)
    RelativeLayout mAlipayLayout;
    @BindView(R.id.alipay_tv)
    TextView mZfb;

    /**
     * Account type codes; the selected one is sent as the "type" request parameter, so choosing
     * Alipay sends 2 and WeChat sends 1.
     */
    private final int ALIPAY = 2;//支付宝
    private final int WECHAT = 1;//微信
    /**
     * Bind flags start at 0 and are overwritten from the server in newDatas; switchSelect and the
     * withdraw check treat 1 as bound, so both are only accurate after a response.
     */
    private int IsBindAli = 0,    // 是否绑定支付宝
            isBindWx = 0,      // 是否绑定微信
            mSelectAccountType = WECHAT; //默认微信提现

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initData() {
        // Needed for onNetworkEvent to receive error events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mTitle.setText("提现");
        relativeLayout.setVisibility(View.VISIBLE);
        mTitleRight.setText("提现记录");
        mName.setText(MyApplication.userBean.getNickName() + "");
        // The avatar URL is the base URL joined with the avatar path; the default image shows
        // while loading and when the load fails.
        Glide.with(this).load(MyApplication.userBean.getBaseurl() + MyApplication.userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(mHeadIv);
        // Must be created before getMyGold, which calls into it.
        withDrawPresent = new WithDrawPresentImpl(this, this);
        getMyGold();
        // Recolors the button's background in place; the cast throws ClassCastException unless the
        // layout gives it a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) Immediate_withdrawal.getBackground();
        gradientDrawable.setColor(Color.parseColor("#0088FF"));
        gradientDrawable.setStroke(1, Color.parseColor("#0088FF"));
        // Selects Alipay although the field default is WeChat; the bind flags are still 0 here, so
        // the Alipay not-bound row shows until newDatas reapplies the selection.
        switchSelect(ALIPAY);
        setView();
    }

    /**
     * 获取我的金币
     */
    private void getMyGold() {
        // Without a logged-in user no request is made and the balance keeps its old value.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        withDrawPresent.index(ParamUtil.getParam(map));
    }

    /**
     * 提现
     *
     * @param WithdrawId // 提现ID
     */
    private void getUserWithDraw(int WithdrawId) {
        if (MyApplication.userBean == null) {
            return;
        }
        // Sends the user id, the chosen account type code and the option id; the result comes back
        // through onSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", mSelectAccountType);
        map.put("withdrawId", WithdrawId);
        withDrawPresent.getUserWithDraw(ParamUtil.getParam(map));
    }

    private void setView() {
        // Lays the withdrawal options out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mContentRv.setLayoutManager(gridLayoutManager);
        withDrawRecyclerAdapter = new WithDrawRecyclerAdapter(this);
        mContentRv.setAdapter(withDrawRecyclerAdapter);
        withDrawRecyclerAdapter.setOnItemSelectListener(new WithDrawRecyclerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(WithdrawBean.WithdrawListBean bean) {
                if (null != bean) {
                    bean.isSelected();
                }
            }
        });
    }

    /**
     * Single handler for every listed id; WithDrawActivity_ViewBinding attaches a listener to each
     * of these views that forwards here.
     */
    @OnClick({R.id.title_layout_back, R.id.title_tv_right, R.id.wechat_rl, R.id.alipay_rl, R.id.no_bind_wx, R.id.no_bind_zfb, R.id.Immediate_withdrawal})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_tv_right:
                intent.setClass(this, WithDrawRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.wechat_rl:
                switchSelect(WECHAT);
                break;
            // The not-bound rows open the binding screens; when the user returns, onResume
            // refetches so a new bind flag is picked up.
            case R.id.no_bind_wx:
                intent.setClass(this, WeChatAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.alipay_rl:
                switchSelect(ALIPAY);
                break;
            case R.id.no_bind_zfb:
                intent.setClass(this, AlipayAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.Immediate_withdrawal:
                // The checks run in order, account bound and then enough coins, and the first
                // failing one shows a tip and sends nothing. Example: with a balance of 500 and a
                // selected option costing 1000, the insufficient-coins tip appears.
                WithdrawBean.WithdrawListBean withdrawListBean = withDrawRecyclerAdapter.getSelectBean();
                if (mSelectAccountType == 0) {
                    ToastUtil.showTip(R.string.please_choose_withdraw);
                } else {
                    if (mSelectAccountType == ALIPAY && IsBindAli == 0) {
                        ToastUtil.showTip("支付宝未绑定");
                        return;
                    }
                    if (mSelectAccountType == WECHAT && isBindWx == 0) {
                        ToastUtil.showTip("微信未绑定");
                        return;
                    }
                    if (withdrawListBean.getCoin() > GoldNumber) {
                        ToastUtil.showTip("金币不足");
                        return;
                    }
                    getUserWithDraw(withdrawListBean.getWithdrawId());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes balance and bind flags each time the screen comes back to the front.
        getMyGold();
    }

    /**
     * Highlights the chosen account, records it in mSelectAccountType, and shows that account's
     * not-bound row unless its flag is 1; the other account's row is hidden. A type other than
     * ALIPAY or WECHAT changes nothing.
     */
    private void switchSelect(int type) {
        if (type == ALIPAY) {
            mAlipayLayout.setBackgroundResource(R.mipmap.charge_select);
            mWxChatLayout.setBackgroundResource(0);
            mSelectAccountType = ALIPAY;
            mZfb.setTextColor(Color.parseColor("#FF4848"));
            mWxTv.setTextColor(Color.parseColor("#282828"));
            if (IsBindAli == 1) {
                mNoBindzfb.setVisibility(View.GONE);
            } else {
                mNoBindzfb.setVisibility(View.VISIBLE);
            }
            mNoBindWx.setVisibility(View.GONE);
        } else if (type == WECHAT) {
            mAlipayLayout.setBackgroundResource(0);
            mWxChatLayout.setBackgroundResource(R.mipmap.charge_select);
            mSelectAccountType = WECHAT;
            mWxTv.setTextColor(Color.parseColor("#FF4848"));
            mZfb.setTextColor(Color.parseColor("#282828"));
            if (isBindWx == 1) {
                mNoBindWx.setVisibility(View.GONE);
            } else {
                mNoBindWx.setVisibility(View.VISIBLE);
            }
            mNoBindzfb.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void newDatas(WithdrawBean bean) {
        // Flags and balance are stored before switchSelect at the end runs, so the not-bound rows
        // match the fresh values.
        IsBindAli = bean.getIsBindAli();
        isBindWx = bean.getIsBindWx();
        // Shows the coin count followed by the withdrawable amount reported by the server.
        mGoldNumber.setText(bean.getCoin() + "≈" + bean.getWithdrawBalance() + "元");
        GoldNumber = bean.getCoin();
        // With two or more options the second is preselected; a single option loads with none
        // marked, and a null or empty list leaves the grid's previous contents.
        if (bean.getWithdrawList() != null && bean.getWithdrawList().size() > 0) {
            if (bean.getWithdrawList().size() > 1) {
                bean.getWithdrawList().get(1).setSelected(true);
            }
            withDrawRecyclerAdapter.loadData(bean.getWithdrawList());
        }
        // Resets the choice to Alipay after every load, including the reload after a successful
        // withdrawal.
        switchSelect(ALIPAY);

        // Copies the app id and secret from the response into static MyApplication fields,
        // overwriting them on every load.
        MyApplication.WX_BINGD_ID = bean.getAppID();
        MyApplication.APP__BINGD_SERECET = bean.getAppSecret();
    }

    @Override
    public void onSuccess(GoldBean data) {
        ToastUtil.showTip("提现成功");
        // Reloads so the displayed balance reflects the coins just spent.
        getMyGold();
    }

    /**
     * Runs on the main thread, so it can show a tip and close the loading dialog after a request
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        ToastUtil.showTip(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

}
