/*
 * Shows the signed-in user's profile page. Pulling to refresh asks MePresentImpl for the profile,
 * and the presenter answers through newDatas on success or showLoadFailMsg on failure. newDatas
 * fills the text views, animates the coin counts, loads the avatar and sets the unread-feedback
 * badge. It also copies the avatar, nickname and QQ number into MyApplication's shared state. When
 * the user's step switch is 1, extra sections are shown and a repeating countdown reloads a banner
 * ad into whichever of two containers the server picks. initData registers for FeedBackEvent
 * posts, which trigger a new fetch, and onDestroy unregisters and stops the timer.
 */
package com.pelmeria.helper.ui.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.MeBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.FeedBackEvent;
import com.pelmeria.helper.mvp.me.present.MePresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner2;
import com.pelmeria.helper.qqunion.QQNativeBanner;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.NumAnim;
import com.pelmeria.helper.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Implements BaseView<MeBean> so the presenter can push MeBean results and load states here; the
 * annotated fields are filled by MeFragment_ViewBinding.
 */
public class MeFragment extends BaseFragment implements BaseView<MeBean> {

    @BindView(R.id.me_name_tv)
    TextView mName;
    @BindView(R.id.me_id_tv)
    TextView mID;
    @BindView(R.id.me_invitation_code_tv)
    TextView mCode;
    @BindView(R.id.my_gold)
    TextView my_gold;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.withdrawBalance)
    TextView withdrawBalance;
    @BindView(R.id.todayCoin)
    TextView todayCoin;
    @BindView(R.id.receiveCoin)
    TextView receiveCoin;
    @BindView(R.id.me_add_code)
    TextView mAddCode;
    @BindView(R.id.receiveCoin_layout)
    LinearLayout receiveCoin_layout;
    @BindView(R.id.my_invite_friends_layout)
    RelativeLayout my_invite_friends_layout;
    @BindView(R.id.me_picture)
    ImageView me_picture;
    @BindView(R.id.current_integral)
    TextView current_integral;
    @BindView(R.id.Score_points_today)
    TextView Score_points_today;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    @BindView(R.id.red_count_tv)
    TextView mRedCountTv;
    @BindView(R.id.my_permission_layout)
    RelativeLayout my_permission_layout;
    @BindView(R.id.audit_layout1)
    LinearLayout audit_layout1;

    /**
     * Last profile received; null until the first successful load, which is why the service click
     * checks it before reading contacts.
     */
    MeBean bean;
    MePresentImpl mePresent;
    CountDownTimer countDownTimer;

    /**
     * Seconds until the next ad reload; taken from the profile, then reset to 60 each time the
     * countdown finishes.
     */
    private int advertTime;
    private boolean isAdvertTime;
    private String mQQNumber;
    /**
     * Unread feedback count from the last profile; it drives both the badge and which feedback
     * screen a click opens.
     */
    private int isRead;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so FeedBackEvent posts reach onNetworkEvent
        // only while the fragment is alive.
        EventBus.getDefault().register(this);
        // Keeps the page content in place while the refresh header is pulled down.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        // Must be created before autoRefresh below, because the refresh listener calls index,
        // which uses mePresent.
        mePresent = new MePresentImpl(this,getActivity());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index();
            }
        });
        // Fires the listener above at once, so the profile loads when the page first appears.
        smartRefreshLayout.autoRefresh();
        if (MyApplication.userBean.getStepSwitch()==1){
                // Posting defers the ad request until the container has been laid out, so the
                // logged width is its measured size rather than zero.
                mExpressContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(mExpressContainer.getMeasuredWidth()+"");
                        getAdvertising(0);
                    }
                });
                // Switch 1 shows the permission, audit and invite sections; any other value hides
                // all three.
                my_permission_layout.setVisibility(View.VISIBLE);
                audit_layout1.setVisibility(View.VISIBLE);
                my_invite_friends_layout.setVisibility(View.VISIBLE);
        }else {
            my_permission_layout.setVisibility(View.GONE);
            audit_layout1.setVisibility(View.GONE);
            my_invite_friends_layout.setVisibility(View.GONE);
        }

    }


    /**
     * Fetches the profile for the stored user id. With no userBean it only stops the refresh
     * spinner, so the header does not stay stuck open.
     */
    private void index() {
        if (MyApplication.userBean == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        // The reply arrives asynchronously at newDatas or showLoadFailMsg, and both of those close
        // the refresh.
        mePresent.index(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(MeBean bean) {

        // Kept in a field because OnClick later reads the business contacts from it.
        this.bean = bean;
        smartRefreshLayout.finishRefresh();
        mName.setText(this.bean.getNickName());
        mID.setText("ID："+MyApplication.userBean.getUserId());
        mCode.setText("邀请码："+ this.bean.getInviteCode());

        NumAnim.startAnim(my_gold, this.bean.getCoin(), 1000, 0);
        withdrawBalance.setText("可提现"+this.bean.getWithdrawBalance() +"元");
        // This view gets the withdrawable balance as plain text, without animation.
        todayCoin.setText(this.bean.getWithdrawBalance() +"");
        NumAnim.startAnim(receiveCoin, this.bean.getTodayCoin(), 1000, 0);

        // Example: an empty fromInviteCode with step switch 1 shows the add-code entry, while any
        // existing inviter code hides it.
        if (!TextUtils.isEmpty(this.bean.getFromInviteCode()) || MyApplication.userBean.getStepSwitch()==0) {
            mAddCode.setVisibility(View.GONE);
        } else {
            mAddCode.setVisibility(View.VISIBLE);
        }
        // The QQ number, avatar and nickname are copied into MyApplication so other screens see
        // the fresh values without fetching again.
        mQQNumber = bean.getQq();
        MyApplication.mQQNumber =mQQNumber;
        MyApplication.userBean.setAvatar(this.bean.getAvatar());
        MyApplication.userBean.setNickName(this.bean.getNickName());
        // The avatar path is appended to the user's base URL and cropped to a circle; default_img
        // is shown while it loads and if it fails.
        Glide.with(getActivity()).load(MyApplication.userBean.getBaseurl()+this.bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(me_picture);


        isRead  = this.bean.getIsRead();

        // Example: isRead 3 shows the badge with "3", and 0 hides it.
        if (isRead > 0){
            mRedCountTv.setVisibility(View.VISIBLE);
            mRedCountTv.setText(isRead+"");
        }else {
            mRedCountTv.setVisibility(View.GONE);
        }
        // With switch 1 a positive advertTime starts the countdown, so 30 gives a 30-second timer,
        // while zero or less marks the ad time as reached with no timer. Any other switch value
        // hides both code views, which overrides the add-code choice made above.
        if (MyApplication.userBean.getStepSwitch()==1){
            mCode.setVisibility(View.VISIBLE);
            advertTime = this.bean.getAdvertTime();
            if (advertTime <=0){
                isAdvertTime = true;
            }else {
                isAdvertTime = false;
                AdvertTime();
            }
        }else {
            mCode.setVisibility(View.GONE);
            mAddCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.my_setting_layout, R.id.withdrawBalance,R.id.my_service_layout, R.id.my_permission_layout,  R.id.me_add_code, R.id.my_feedback_layout, R.id.my_invite_friends_layout,R.id.finance_detail_layout})
    void OnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_invite_friends_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.me_add_code:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), AddCodeActivity.class);
                startActivity(intent);

                break;
            case R.id.my_setting_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.my_permission_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), PermissionActivity.class);
                startActivity(intent);
                break;

            case R.id.my_service_layout:
                if (!Utils.isFastClick()) return;
                // The contacts come with the profile.
                if (bean == null) return;
                intent.setClass(getActivity(), RelationActivity.class);
                intent.putExtra("qq", mQQNumber);
                intent.putExtra("business", bean.getBusinessContacts());
                startActivity(intent);
                break;
            case R.id.finance_detail_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), FinanceDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.my_feedback_layout:
                // Unread feedback opens the message list; otherwise the feedback form opens with
                // the count passed as isRead.
                if (isRead > 0){
                    intent.setClass(getActivity(), FeedBackMsgActivity.class);
                }else {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    intent.putExtra("isRead", isRead);
                }
                startActivity(intent);
                break;
            case R.id.withdrawBalance:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), WithDrawActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread, so index can touch views directly; only events with isLand true
     * reload the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FeedBackEvent event) {
        if (event.isLand()) {
            index();
        }
    }

    /**
     * Requests the ad for place 16 and shows it in one container only. Platform 1 uses
     * mExpressContainer with PangolinBanner2, and platform 2 uses mExpressContainer2 with
     * QQNativeBanner. Any other platform value, or an error, leaves both containers unchanged.
     */
    private void  getAdvertising(final int position){
        Map<String,Object> map = new HashMap<>();
        map.put("adPlaceId", 16);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform() == 1){
                    mExpressContainer2.setVisibility(View.GONE);
                    mExpressContainer.setVisibility(View.VISIBLE);
                    new PangolinBanner2(getActivity(),0,mExpressContainer,"YOUR_PANGOLIN_AD_ID");
                }else if (bean.getAdPlatform() == 2){
                    mExpressContainer.setVisibility(View.GONE);
                    mExpressContainer2.setVisibility(View.VISIBLE);
                    new QQNativeBanner(getActivity(), mExpressContainer2).refreshAd("YOUR_QQ_AD_ID");
                }
            }
        });

    }

    /**
     * Cancels any running timer first, so only one countdown ever exists. Example: advertTime 30
     * gives a 30000 ms timer ticking every 1000 ms. When it finishes it sets 60, starts a fresh
     * 60000 ms timer and reloads the ad, so after the first delay the ad reloads every minute.
     */
    private void AdvertTime(){
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(advertTime *1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isAdvertTime = false;
            }

            @Override
            public void onFinish() {
                //开启广告
                advertTime = 60 ;
                AdvertTime();
                isAdvertTime = true;
                getAdvertising(16);
            }
        }.start();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onFinish from requesting ads or restarting itself after the fragment is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Passing false ends the refresh as failed, so the header closes even when no profile
        // arrived.
        smartRefreshLayout.finishRefresh(false);
    }

}
