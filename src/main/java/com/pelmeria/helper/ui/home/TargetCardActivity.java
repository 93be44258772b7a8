/*
 * Shows one clock-in target card and lets the user clock in. initData reads the type and title
 * from the intent, creates the WaterClockImpl presenter and requests the card detail; the
 * presenter answers through newDatas, onSuccess and the progress callbacks. newDatas sets the
 * button from the detail status, starts a countdown for status 4 and loads the card image by type.
 * A tap clocks in directly, or first plays an ad when the step switch is 1 and the button shows
 * the status-2 label. A successful clock-in refreshes the detail and opens DoubleAwardActivity.
 */
package com.pelmeria.helper.ui.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.mvp.task.present.WaterClockImpl;
import com.pelmeria.helper.mvp.task.view.WaterClockView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;
import com.pelmeria.helper.view.CountdownTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 目标
 */
public class TargetCardActivity extends BaseActivity implements WaterClockView {


    @BindView(R.id.target_clock_btn)
    TextView mClockTv;

    @BindView(R.id.target_all_iv)
    ImageView mAllIv;
    @BindView(R.id.target_center_iv)
    ImageView mCenterIv;

    public WaterClockImpl waterClock;

    /**
     * Sent as targetId with every request; it also picks the button background and the image
     * layout. Defaults to 2 when the intent has none.
     */
    private int type;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    private String title;
    /**
     * Last detail from the presenter; null until the first one arrives.
     */
    CardDetailBean cardDetailBean;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; onNetworkEvent is the subscriber.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 2);
        title = getIntent().getStringExtra("title");
        waterClock = new WaterClockImpl(this);
        getTargetDetail();
        mTitle.setText(title);
         // Both video helpers call getTargetClock when their ad closes, so watching the ad ends in
         // a clock-in.
         pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
            getTargetClock();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                getTargetClock();
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    /**
     * Both requests send the user id and type as targetId through ParamUtil.getParam, and the
     * results come back through the presenter's view callbacks.
     */
    public void getTargetDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("targetId", type);
        waterClock.getTargetDetail(ParamUtil.getParam(params));
    }

    public void getTargetClock() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("targetId", type);
        waterClock.getTargetClock(ParamUtil.getParam(params));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_card;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        ToastUtil.showTip(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Canceled so onFinish cannot fetch details after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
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

    /**
     * The countdown of the last status-4 detail. A newer detail or leaving the screen stops it.
     */
    CountDownTimer countDownTimer;

    @Override
    public void newDatas(CardDetailBean cardDetailBean) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The title stays as the text for any status other than 1 to 4.
        mClockTv.setText(title);
        this.cardDetailBean = cardDetailBean;
        if (cardDetailBean.getStatus() == 1) {
            mClockTv.setText("立即打卡");
            if (type==5){
                mClockTv.setBackgroundResource(R.drawable.shape_tagert_clock_yoga_yes);
            }else{
                mClockTv.setBackgroundResource(R.drawable.shape_home_bule);
            }
        } else {
            if (cardDetailBean.getStatus() == 2) {
                mClockTv.setText("立即补签");
            }if (cardDetailBean.getStatus() == 3) {
                mClockTv.setText("打卡成功");
            }
            if (cardDetailBean.getStatus() == 4) {
                // getTime is in seconds. For example, 90 gives a 90000 ms timer that ticks each
                // second; a tick with 89500 ms left shows 89 seconds. At the end the detail is
                // fetched again, which redraws the button.
                countDownTimer = new CountDownTimer(cardDetailBean.getTime() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mClockTv.setText("距离打卡(" + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                    }

                    @Override
                    public void onFinish() {
                        getTargetDetail();
                    }
                }.start();
            }
            // Every status other than 1 gets the _no background, and the yoga one when type is 5.
            if (type==5){
                mClockTv.setBackgroundResource(R.drawable.shape_tagert_clock_yoga_no);
            }else{
                mClockTv.setBackgroundResource(R.drawable.shape_home_no_bule);
            }
        }


        //分别处理不同类型的赋值与处理
        switch (type) {
            //中间有图
            case 2:
            case 3:

                // The image URL is the user's base URL with the detail's img path appended.
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.target_card_23);
                break;
            //中间有图
            case 4:
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.white);
                break;
            //中间有图
            case 5:
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.target_card_5);
                break;
            //整张图
            case 6:
            case 7:
            case 8:
                // Types 6 to 8 hide the center image and load the picture into the full-size view;
                // they fall into default, which only breaks. Other types leave both images
                // unchanged.
                mCenterIv.setVisibility(View.GONE);
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mAllIv);

            default:
                break;
        }
    }

    @Override
    public void onSuccess(GoldBean bean) {
        // The toast depends on the status from the last detail fetch, before the refresh below;
        // a clock-in before the first detail arrived is a plain one.
        if (cardDetailBean != null && cardDetailBean.getStatus() == 2) {
            ToastUtil.showTip("补卡成功");
        }else{
            ToastUtil.showTip("打卡成功");
        }
        // Fetched again so the button shows the new status.
        getTargetDetail();
        DoubleAwardActivity.start(bean,this,title,"0");
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @OnClick({R.id.target_clock_btn, R.id.title_layout_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.target_clock_btn:
            // Returns before any request whenever Utils.isFastClick() is false.
            if (!Utils.isFastClick()) {
                return;
            }
                if (MyApplication.userBean.getStepSwitch()==1) {
                    // The choice reads the button text, so it depends on newDatas having set the
                    // status-2 label. In that case ad place 8 is requested, and the clock-in
                    // follows only when the video closes.
                    if (mClockTv.getText().toString().equals("立即补签")) {
                        getAdvertising(8);
                    } else {
                        getTargetClock();
                    }
                }else{
                    getTargetClock();
                }


                break;
            case R.id.title_layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getAdvertising(int placeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("adPlaceId", placeId);
        params.put("userId",  SharedPreferenceHelper.getUerID(this));
        // Errors are ignored, so a failed ad request leaves the tap without effect.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(params), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // Platforms 1 and 2 each choose one of the two video helpers; any other value
                // plays nothing and no clock-in follows.
                if (advertisingBean.getAdPlatform().intValue() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (advertisingBean.getAdPlatform().intValue() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
