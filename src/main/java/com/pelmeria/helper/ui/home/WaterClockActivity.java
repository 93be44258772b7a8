/*
 * Runs a daily water-drinking check-in screen backed by the WaterClockImpl presenter, which calls
 * back into newDatas with the check-in detail and into onSuccess after a check-in succeeds. Each
 * detail refreshes the cup grid and either enables the main button (status 1) or, for status 4,
 * starts a countdown that fetches the detail again when it ends. Tapping a cup records its num.
 * When stepSwitch is 1, the tap first plays a reward video from the platform the ad config names,
 * and the check-in is sent when that video closes; otherwise the check-in is sent at once. Network
 * errors arrive as EventBus events and are shown as toasts.
 */
package com.pelmeria.helper.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.DialogScheduleAdapter;
import com.pelmeria.helper.adapter.WaterClockAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Implements WaterClockView so the presenter built in initData can push detail and check-in
 * results back to this screen.
 */
public class WaterClockActivity extends BaseActivity implements WaterClockView {

    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    @BindView(R.id.water_clock_recycler)
    RecyclerView mWaterClockRecycler;
    @BindView(R.id.water_clock_btn)
    TextView mWaterClock;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;


    @BindView(R.id.title_iv_right)
    ImageView mTitleIv;
    WaterClockAdapter waterClockAdapter;
    /**
     * Cup number from the most recently tapped grid item; the ad close callbacks read it later, so
     * it must be set before an ad is started.
     */
    private int Num;
    @BindView(R.id.water_titles)
    TextView titles;
    /**
     * Set to true only by a status-1 detail and back to false by any other status; it gates the
     * main check-in button.
     */
    private boolean isClock = false;
    public WaterClockImpl waterClock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_clock;
    }

    CardDetailBean cardDetailBean;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The same stepSwitch value decides, in onItemClick, whether a tapped cup goes through a
        // reward video first.
        if(MyApplication.userBean.getStepSwitch()==1){
            titles.setText("喝水赚金币");
        }else {
            titles.setText("每天八杯水");
        }
        mTitle.setText("");
        relativeLayout.setVisibility(View.VISIBLE);
        mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_no);
        // The presenter must exist before getTargetDetail runs, because that method sends its
        // request through it.
        waterClock = new WaterClockImpl(this);
        getTargetDetail();

        waterClockAdapter = new WaterClockAdapter(this);
        // Eight columns per row; positions passed to the item listener index the same list that is
        // kept in beans.
        final GridLayoutManager manager = new GridLayoutManager(this, 8);
        mWaterClockRecycler.setLayoutManager(manager);
        mWaterClockRecycler.setNestedScrollingEnabled(false);
        mWaterClockRecycler.setAdapter(waterClockAdapter);


        // Both ad wrappers send the same numbered check-in when their video closes, so whichever
        // platform getAdvertising picks ends in the same request.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(WaterClockActivity.this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                // Unlike getTargetClock, this request carries num, the cup that was tapped before
                // the ad started.
                Map map = new HashMap();
                map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                map.put("num", Num);
                map.put("targetId", 1);
                waterClock.getTargetClock(ParamUtil.getParam(map));
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POS_ID", WaterClockActivity.this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                Map map = new HashMap();
                map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                map.put("num", Num);
                map.put("targetId", 1);
                waterClock.getTargetClock(ParamUtil.getParam(map));
            }

            @Override
            public void onVideoComplete() {

            }
        });
        waterClockAdapter.setOnItemClickListener(new WaterClockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads beans rather than the adapter, which works because newDatas loads both
                // from the same drink list.
                Num = beans.get(position).getNum();
                // With stepSwitch 1 the check-in waits for getAdvertising to start a video and for
                // that video to close; ad place 8 is the one this screen asks for.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    getAdvertising(8);
                } else {
                    Map map = new HashMap();
                    map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                    map.put("num", Num);
                    map.put("targetId", 1);
                    waterClock.getTargetClock(ParamUtil.getParam(map));
                }
            }
        });
    }

    @OnClick({R.id.water_clock_btn, R.id.title_layout_right, R.id.android_water_clock,R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.water_clock_btn:
                // The click goes on only when Utils.isFastClick() returns true, on top of the
                // debouncing listener that the binding class attaches.
                if (!Utils.isFastClick()) {
                    return;
                }
                // isClock is true only while the last detail had status 1, so the button sends a
                // check-in without num just then and shows a tip otherwise.
                if (isClock) {
                    getTargetClock();
                } else {
                    ToastUtil.showTip("还未到喝水时间");
                }
                break;
            case R.id.title_layout_right:
                break;
            case R.id.android_water_clock:
                if (!Utils.isFastClick()) {
                    return;
                }
                showRedAlerta();
                break;
            case R.id.title_layout_back:
                finish();
                break;

        }
    }

    /**
     * Asks the presenter for the check-in detail of target 1, and the answer arrives in newDatas.
     * It is called from initData and onResume, when a countdown ends, and after a successful
     * check-in.
     */
    public void getTargetDetail() {
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
        map.put("targetId", 1);
        waterClock.getTargetDetail(ParamUtil.getParam(map));
    }

    /**
     * Sends a check-in for target 1 without num for the main button; the result arrives in
     * onSuccess.
     */
    public void getTargetClock() {
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
        map.put("targetId", 1);
        waterClock.getTargetClock(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Copy of the current drink list, replaced on each newDatas; item clicks and the schedule
     * dialog read it.
     */
    List<CardDetailBean.DrinkListBean> beans = new ArrayList<>();

    /**
     * The countdown of the last status-4 detail. A newer detail or leaving the screen stops it.
     */
    CountDownTimer cutDowmTimer;

    @Override
    public void newDatas(CardDetailBean cardDetailBean) {
        // Stops the previous countdown so two timers never write to the button or fetch the detail
        // at the same time.
        if (cutDowmTimer != null) {
            cutDowmTimer.cancel();
        }
        // Cleared before adding so the list holds only the newest detail's entries.
        beans.clear();
        this.cardDetailBean = cardDetailBean;
        beans.addAll(cardDetailBean.getDrinkList());
        waterClockAdapter.loadData(cardDetailBean.getDrinkList());
        if (cardDetailBean.getStatus() == 1) {
            isClock = true;
            mWaterClock.setText("立即打卡");
            mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_yes);
        } else {
            // Status 4 starts a wait of getTime() seconds: for example, 90 gives a 90000 ms timer
            // that ticks every second.
            if (cardDetailBean.getStatus() == 4) {
                cutDowmTimer = new CountDownTimer(cardDetailBean.getTime() * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished / 1000 drops the fraction, so 89400 ms shows as 89
                        // seconds.
                        mWaterClock.setText("距离打卡(" + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                    }

                    @Override
                    public void onFinish() {
                        // When the wait ends, the detail is fetched again, and that new detail
                        // decides the button state.
                        getTargetDetail();
                    }
                };
                cutDowmTimer.start();
            }
            // Any status other than 1, including 4 while counting down, leaves the button with the
            // inactive background and isClock false.
            mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_no);
            isClock = false;
        }
    }

    /**
     * Runs after either kind of check-in succeeds. It shows the reward screen, loads both ads
     * again for the next tap, and refreshes the detail so the grid shows the new state.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        DoubleAwardActivity.start(bean, WaterClockActivity.this, "喝水打卡", "0");
        qqIncentiveVideo.loadAD("YOUR_QQ_AD_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        getTargetDetail();
    }


    /**
     * Shows the schedule from beans in a full-screen dialog with a transparent background. Back
     * presses and outside touches are disabled, so it closes only through its close view.
     */
    private void showRedAlerta() {

        final Dialog invitefriend = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_water_clock_layout, null);
        RecyclerView view = layout.findViewById(R.id.dialog_recycle);
        DialogScheduleAdapter adapter = new DialogScheduleAdapter(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        view.setLayoutManager(manager);
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
        adapter.loadData(beans);

        invitefriend.setContentView(layout);

        layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                invitefriend.dismiss();
            }
        });

        Window window = invitefriend.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);

        invitefriend.show();

    }

    /**
     * Delivered on the main thread so the toast can be shown directly; the subscription lasts from
     * initData to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        ToastUtil.showTip(event.getMessage());

    }

    /**
     * Refreshes the detail whenever the screen comes back to the front, for example after the
     * reward screen opened by onSuccess closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTargetDetail();
    }

    /**
     * Unregisters from EventBus and stops the countdown so its onFinish cannot fetch a detail for
     * a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cutDowmTimer != null) {
            cutDowmTimer.cancel();
        }
    }

    /**
     * Fetches the ad config for the given place and starts the video of the platform it names; the
     * check-in follows from that video's onAdClose.
     */
    private void getAdvertising(int adPlaceId) {
        Map map = new HashMap();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Platform 1 plays the Pangolin video and 2 the QQ one. Any other value, or an
                // error, starts nothing, so no check-in is sent for that tap.
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
