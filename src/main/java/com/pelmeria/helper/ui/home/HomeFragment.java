/*
 * Drives the app's home screen. A background thread scans installed non-system apps for cache, and
 * cache sizes reported over EventBus are summed into a headline figure. Taps lead to cleaning,
 * acceleration and reward screens once storage, phone-state or usage-access permission is
 * confirmed. Home data fetched by index() on setup and on every resume sets the coin total, banner
 * carousel, task list and the visibility of reward entries, and starts a countdown that reloads
 * the banner ad and unlocks the box reward. When the user's step switch is 1, two reward-video
 * players are built, and the server's ad platform value picks which one plays. Closing a video
 * either claims a random reward or reports a task, depending on mGoldType.
 */
package com.pelmeria.helper.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.HomeAdapter;
import com.pelmeria.helper.adapter.ImageAdapter;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.HomeBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.FileClearEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinBanner2;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.qqunion.QQNativeBanner;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.ui.service.LuckyDrawActivity;
import com.pelmeria.helper.ui.service.RedPacketActivity;
import com.pelmeria.helper.util.AnimationUtil;
import com.pelmeria.helper.util.FileUtils;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;
import com.keep.mvplibrary.bean.FileSizeEvent;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * initData runs once on setup, onResume refetches home data each time the screen returns, and
 * onDestroy undoes the EventBus registration made in initData.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.file_clear)
    ImageView file_clear;
    @BindView(R.id.home_accelerate)
    ImageView home_accelerate;
    @BindView(R.id.app_size)
    TextView app_size;
    @BindView(R.id.wx_clear)
    ImageView wx_clear;
    @BindView(R.id.speed_iv)
    ImageView speed_iv;
    @BindView(R.id.phone_electricity)
    ImageView phone_electricity;
    @BindView(R.id.phone_cool)
    ImageView phone_cool;
    @BindView(R.id.home_random)
    ImageView home_random;
    @BindView(R.id.home_bg_1)
    ImageView home_bg_1;
    @BindView(R.id.home_bg_2)
    ImageView home_bg_2;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.farm_name_tv)
    TextView farm_name_tv;
    @BindView(R.id.home_title)
    TextView home_title;
    @BindView(R.id.home_carve)
    ImageView home_carve;
    @BindView(R.id.farm_name_layout)
    RelativeLayout farm_name_layout;
    @BindView(R.id.more_layout)
    LinearLayout more_layout;
    @BindView(R.id.audit_layout)
    LinearLayout audit_layout;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Running total in bytes of every FileSizeEvent received while isShow is true; it is formatted
     * into app_size.
     */
    long finalCacheSizes = 0;
    /**
     * Seconds left before the box reward opens, copied from the home data's time field. Only the
     * end of the countdown sets it to 0, and 0 is the only value that lets the box tap request a
     * video.
     */
    private int isAdvertTime;
    private boolean isAdvertTimes;
    /**
     * Copied from the home data; the red packet screen opens only while this is 0.
     */
    private int lastRedPacketTime;
    AppsInfoServiceImpl appsInfoService;//缓存clean
    /**
     * Non-system apps with a non-zero cache, each marked checked, filled by getIndex on a worker
     * thread and passed as JSON to the cleaning screen; null until that scan has run.
     */
    List<AppInfoEntity> allApplist;


    PangolinIncentiveVideo pangolinIncentiveVideo;//激励视频

    QQIncentiveVideo qqIncentiveVideo;


    //横幅广告容器
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    //更多任务
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HomeAdapter homeAdapter;
    /**
     * Latest home data, null until the first index() response arrives; the video close handlers
     * read its task id.
     */
    HomeBean bean;

    /**
     * Only one countdown runs at a time; AdvertTime cancels any previous one before starting
     * another.
     */
    CountDownTimer countDownTimer;
    private int advertTime;
    /**
     * Set just before a reward video is requested: 1 for the random reward, 2 for the box. The
     * video close handlers read it to decide which request follows.
     */
    private int mGoldType;
    /**
     * False after the cleaning screen is opened and true again in onResume, so cache sizes
     * reported while that screen is in front are not added to the home total.
     */
    private boolean isShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The app scan runs on a new thread. When it ends, message 1 hands control back to
        // mHandler on the main thread, which stops the scanning animations and restyles the size
        // text.
        Runnable runnable = new Runnable() {
            public void run() {
                getIndex();
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.enlarge);
        home_bg_1.startAnimation(operatingAnim);

        Animation operatingAnim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        home_bg_2.startAnimation(operatingAnim2);
        // The scan starts after both animations so they play during it; index() is sent without
        // waiting for the scan.
        new Thread(runnable).start();
        index();

        // With step switch 1 the banner ad, both reward video players and the reward entries are
        // set up. With any other value the reward views are hidden and no video player is created.
        if (MyApplication.userBean.getStepSwitch()==1){
            getAdvertising(3);
            pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    // Random reward: after the video closes, the server grants coins, a toast
                    // names the amount as coins or points by the step switch, the home data is
                    // refreshed and the double award screen opens. For any other mGoldType the
                    // task id from the latest home data is reported as done.
                    if (mGoldType==1){
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        HttpData.getInstance().getRandom(ParamUtil.getParam(map), new Observer<GoldBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(GoldBean bean) {
                                if (MyApplication.userBean.getStepSwitch()==1){
                                    ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "金币");

                                }else {
                                    ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "积分");
                                }

                                index();
                                DoubleAwardActivity.start(bean, getActivity(),"随机奖励","0");
                            }
                        });
                    }else {
                        getUpdateTask(bean.getTaskId()+"");
                    }
                }

                @Override
                public void onVideoError() {
                }
            });

            // Same close handling as the other player, so either platform chosen in getAdvertising
            // leads to the same reward flow.
            qqIncentiveVideo = new QQIncentiveVideo("GDT_REWARD_VIDEO_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    if (mGoldType==1){
                        Map<String, Object> map = new HashMap<>();
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        HttpData.getInstance().getRandom(ParamUtil.getParam(map), new Observer<GoldBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(GoldBean bean) {
                                if (MyApplication.userBean.getStepSwitch()==1){
                                    ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "金币");

                                }else {
                                    ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "积分");
                                }

                                index();
                                DoubleAwardActivity.start(bean, getActivity(),"随机奖励","0");
                            }
                        });
                    }else {
                        getUpdateTask(bean.getTaskId()+"");
                    }
                }
            });
            farm_name_layout.setVisibility(View.VISIBLE);
            home_carve.setVisibility(View.VISIBLE);
            home_random.setVisibility(View.VISIBLE);
            audit_layout.setVisibility(View.VISIBLE);
            more_layout.setVisibility(View.VISIBLE);
        }else {
            home_carve.setVisibility(View.GONE);
            farm_name_layout.setVisibility(View.GONE);
            home_random.setVisibility(View.GONE);
            imageView7.setVisibility(View.GONE);
            audit_layout.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
        }

        // The more-task list stays empty until index() fills it through notifyAdapter.
        homeAdapter = new HomeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);

    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views after the
     * background scan posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one sent, by the scan thread in initData.
            if (msg.what == 1) {
                home_bg_1.clearAnimation();
                home_bg_2.clearAnimation();
                home_title.setText("一键清理");
                try {

                    // Shrinks the last two characters of the size text to 13sp. The try catches
                    // text shorter than two characters, where setSpan throws for a negative start.
                    SpannableString ss = new SpannableString(app_size.getText().toString());

                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) sp2px(getActivity(), 13)); //13sp，单位部分使用较小字号

                    ss.setSpan(ass, app_size.length() - 2, app_size.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    app_size.setText(ss);
                } catch (Exception e) {

                }
                // home_carve and home_random begin floating only once the scan is done.
                AnimationUtil.floatAnim(home_carve, 100);
                AnimationUtil.floatAnim(home_random, 100);
            }
        }
    };

    /**
     * Runs on a worker thread. Keeps only apps whose cache size is non-zero and marks each kept
     * one as checked.
     */
    private void getIndex() {
        appsInfoService = new AppsInfoServiceImpl(getActivity());
        allApplist = appsInfoService.getAllNonsystemProgramInfo();//获取手机所有非系统应用
        int size = allApplist.size();
        // Walks from the end so that removing an entry never shifts an item not yet visited; for
        // three apps it reads indexes 2, 1, 0.
        for (int i = size; i > 0; i--) {
            AppInfoEntity appInfoEntity = allApplist.get(i - 1);
            if (appInfoEntity.getCacheSize() == 0) {
                allApplist.remove(appInfoEntity);
            } else {
                appInfoEntity.setChecked(true);
            }
        }

    }

    /**
     * Cleaning entries need storage and phone-state access, acceleration and cooling need usage
     * access, and traffic monitoring needs both. A missing permission stops the tap after its
     * request or dialog is started.
     */
    @OnClick({R.id.file_clear_layout, R.id.wx_clear_layout, R.id.windpower_layout, R.id.tv_action, R.id.home_carve, R.id.phone_accelerate_layout,
            R.id.home_random, R.id.phone_cool_layout, R.id.phone_electricity_layout, R.id.flow_monitoring_layout, R.id.speed_layout,
            R.id.imageView7, R.id.imageView9, R.id.imageView11, R.id.imageView10, R.id.home_clear
    })
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.home_clear://一键清理

                if (!hasStoragePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), PhoneCleaningActivity.class);
                // Passes the filtered app list as a JSON string, built from whatever the
                // background scan has left in allApplist at the moment of the tap.
                intent.putExtra("list", JSON.toJSONString(allApplist));
                // The home data may not have arrived yet; the screen then opens without it.
                if (bean != null) intent.putExtra("status", bean.getStatus());

                startActivity(intent);
                // Keeps FileSizeEvent totals from changing while the cleaning screen is in front.
                isShow = false;
                break;
            case R.id.home_random://随机金币
                // mGoldType must be set before the video is requested, since the close handler
                // reads it.
                mGoldType = 1;
                getAdvertising(2);
                break;
            case R.id.imageView10://幸运抽奖

                intent.setClass(getActivity(), LuckyDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.imageView7://红包雨

                // When isFastClick returns false the tap is dropped; the same guard is used on the
                // other red packet tap, the box and the banner.
                if (!Utils.isFastClick())
                    return;
                if (lastRedPacketTime == 0) {
                    intent.setClass(getActivity(), RedPacketActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.showTip("红包雨还未准备好");
                }

                break;
            // Behaves the same as imageView7: both open the red packet screen only when
            // lastRedPacketTime is 0.
            case R.id.imageView9://红包雨

                if (!Utils.isFastClick())
                    return;
                if (lastRedPacketTime == 0) {
                    intent.setClass(getActivity(), RedPacketActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.showTip("红包雨还未准备好");
                }

                break;
            case R.id.imageView11://开箱子
                if (!Utils.isFastClick())
                    return;
                // isAdvertTime comes from the home data's time field and is 0 once its countdown
                // ends. The box opens only when it is 0.
                if (isAdvertTime == 0) {

                    // Place id 25 fetches a reward video; when it closes, mGoldType 2 makes the
                    // handler report the task from the home data.
                    mGoldType = 2;
                    getAdvertising(25);
                } else {
                    ToastUtil.showTip("未到开箱子时间");

                }


                break;
            case R.id.home_carve://抽奖

                // The lottery request runs at once, with no video first.
                getHomeLottery();

                break;
            case R.id.wx_clear_layout:
                if (!hasStoragePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), WxFileClearActivity.class);
                startActivity(intent);

                break;
            case R.id.windpower_layout:

                intent.setClass(getActivity(), WindpowerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_action://健康打卡
                intent.setClass(getActivity(), CardActivity.class);
                startActivity(intent);
                break;
            case R.id.file_clear_layout://文件清理
                if (!hasStoragePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                intent.setClass(getActivity(), FileClearActivity.class);
                startActivity(intent);
                break;
            case R.id.phone_accelerate_layout://手机加速
                if (!checkUsagePermission()) // 前提是检测到有 PACKAGE_USAGE_STATS 权限
                    return;
                intent.setClass(getActivity(), AccelerateActivity.class);
                // The isSpeedAward extra is sent only once home data has arrived.
                if (bean != null) intent.putExtra("isSpeedAward", bean.getIsSpeedAward());
                startActivity(intent);
                break;
            case R.id.phone_cool_layout://手机降温
                if (!checkUsagePermission()) // 前提是检测到有 PACKAGE_USAGE_STATS 权限
                    return;
                // Opens the same screen as acceleration, adding only a title extra.
                intent.setClass(getActivity(), AccelerateActivity.class);
                if (bean != null) intent.putExtra("isSpeedAward", bean.getIsSpeedAward());
                intent.putExtra("title", "手机降温");
                startActivity(intent);
                break;
            case R.id.phone_electricity_layout://手机省电
                intent.setClass(getActivity(), PowerSavingActivity.class);
                startActivity(intent);
                break;
            case R.id.flow_monitoring_layout://流量监控
                if (!hasStoragePermission()) {
                    ToastUtil.showTip("无文件读取权限");
                    return;
                }
                // Storage is checked first, so while storage access is missing the usage-access
                // dialog is not shown for this tap.
                if (!checkUsagePermission()) // 前提是检测到有 PACKAGE_USAGE_STATS 权限
                    return;
                intent.setClass(getActivity(), NetManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.speed_layout://测试网速
                intent.setClass(getActivity(), SpeedNetActivity.class);
                startActivity(intent);
                break;


        }
    }

    /**
     * Receives cache sizes as the scan finds them and keeps a running total while the home screen
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileSizeEvent event) {
        if (!isShow)
            return;
        finalCacheSizes = finalCacheSizes + event.getSize();
        // The total is updated even when the view is gone, so it is complete when text can be set
        // again.
        if (app_size == null)
            return;
        home_title.setText("手机体检中...");
        // The text update waits 200 ms; if formatting throws, "0 B" is shown instead.
        app_size.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    app_size.setText(FileUtils.byteToMB(finalCacheSizes));
                } catch (Exception e) {
                    app_size.setText("0 B");
                }
            }
        }, 200);

    }

    /**
     * After a clean, the cache size carried by the event replaces the headline figure directly,
     * without touching finalCacheSizes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileClearEvent(FileClearEvent event) {
        app_size.setText(FileUtils.byteToMB(event.getCacheSizes()));
    }

    // 检测是否有 PACKAGE_USAGE_STATS 权限
    @SuppressWarnings({"ResultOfMethodCallIgnored", "deprecation", "WrongConstant"})
    private boolean checkUsagePermission() {
        // AppOpsManager and this app-op check need API 19; older systems are treated as granted.
        if (Build.VERSION.SDK_INT < 19) // before KITKAT
            return true;
        AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getActivity().getPackageName());
        // Only MODE_ALLOWED counts as granted; any other mode returns false and shows the dialog
        // that leads to usage access settings.
        boolean granted = mode == AppOpsManager.MODE_ALLOWED;
        if (!granted) {
            getPermissionDialog();
            return false;
        }
        return true;
    }


    /**
     * Returns false, and asks for storage read and phone state access with request code 18, unless
     * both are granted. Callers then show a toast and stop.
     */
    private boolean hasStoragePermission() {
        int storage = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int phone = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_PHONE_STATE);
        // 0 is PackageManager.PERMISSION_GRANTED, so one missing permission is enough to request
        // both again.
        if (storage != 0 || phone != 0) {
            //申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 18);
            return false;

        }
        return true;
    }


    //手动开启未授权提示
    public void getPermissionDialog() {
        // Full-screen dialog with a transparent window background, explaining that usage access
        // must be enabled by hand.
        Dialog invitefriend = new Dialog(mActivity, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_permission_layout, null);
        invitefriend.setContentView(layout);

        invitefriend.findViewById(R.id.go_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the system usage access settings with request code 1, then closes the
                // dialog.
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, 1);

                invitefriend.dismiss();
            }
        });
        // A tap anywhere on the dialog's outer layout closes it, as do the back key and an outside
        // touch.
        invitefriend.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invitefriend.dismiss();
            }
        });


        Window window = invitefriend.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(wl);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        invitefriend.setCancelable(true);// 能够通过返回键取消
        invitefriend.setCanceledOnTouchOutside(true); // 能够通过点击外部取消
        invitefriend.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initData so EventBus holds no reference after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;

        // Each MyApplication flag hides the matching badge icon once set; nothing here shows it
        // again.
        if (MyApplication.home_accelerate) {
            home_accelerate.setVisibility(View.INVISIBLE);
        }
        if (MyApplication.file_clear) {
            file_clear.setVisibility(View.INVISIBLE);
        }
        if (MyApplication.wx_clear) {
            wx_clear.setVisibility(View.INVISIBLE);
        }
        if (MyApplication.phone_electricity) {
            phone_electricity.setVisibility(View.INVISIBLE);
        }
        if (MyApplication.speed_iv) {
            speed_iv.setVisibility(View.INVISIBLE);
        }
        if (MyApplication.phone_cool) {
            phone_cool.setVisibility(View.INVISIBLE);
        }

        // Home data is refetched on every resume so coins, countdown and tasks reflect rewards
        // earned on other screens.
        index();
    }


    //首页数据接口
    public void index() {
        // No request is made until the user data exists, since the response handler reads the step
        // switch from it.
        if (MyApplication.userBean==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getHome(ParamUtil.getParam(map), new Observer<HomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HomeBean bean) {
                // Reward videos are preloaded again on each response so one is ready when the
                // random or box entry is tapped.
                if (MyApplication.userBean.getStepSwitch()==1){
                    pangolinIncentiveVideo.loadAd("PANGOLIN_REWARD_VIDEO_ID", 1);
                    qqIncentiveVideo.loadAD("GDT_REWARD_VIDEO_ID");
                }
                // The shared list is refilled with the server banners, and a new adapter,
                // indicator and click listener are set on each response.
                mImages.clear();
                mImages.addAll(bean.getTargetBannerList());
                banner.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                        .setAdapter(new ImageAdapter(mImages, getActivity(), 1))
                        .setIndicator(new CircleIndicator(getActivity()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                HomeBean.targetBanner banner = (HomeBean.targetBanner) data;
                                Intent intent = new Intent();
                                // Type 1 opens the water clock screen. Types 2 to 8 open the
                                // target card screen with a title and a type extra equal to the
                                // case number. Other types do nothing.
                                switch (banner.getType()) {
                                    case 1:
                                        if (!Utils.isFastClick())return;

                                        intent.setClass(getActivity(), WaterClockActivity.class);
                                        startActivity(intent);

                                        break;
                                    case 2:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "早起打卡");
                                        intent.putExtra("type", 2);
                                        startActivity(intent);
                                        break;
                                    case 3:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "早睡打卡");
                                        intent.putExtra("type", 3);
                                        startActivity(intent);
                                        break;
                                    case 4:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "晨跑打卡");
                                        intent.putExtra("type", 4);
                                        startActivity(intent);
                                        break;
                                    case 5:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "瑜伽练习");
                                        intent.putExtra("type", 5);
                                        startActivity(intent);
                                        break;
                                    case 6:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "每日学习");
                                        intent.putExtra("type", 6);
                                        startActivity(intent);
                                        break;
                                    case 7:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "午休打卡");
                                        intent.putExtra("type", 7);
                                        startActivity(intent);
                                        break;
                                    case 8:
                                        if (!Utils.isFastClick())return;
                                        intent.setClass(getActivity(), TargetCardActivity.class);
                                        intent.putExtra("title", "深蹲练习");
                                        intent.putExtra("type", 8);
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                farm_name_tv.setText(bean.getCoin() + "");
                // Both copies start from the server time: advertTime sizes the countdown, and
                // isAdvertTime gates the box until the countdown sets it to 0.
                advertTime = bean.getTime();
                isAdvertTime = bean.getTime();
                HomeFragment.this.bean = bean;
                lastRedPacketTime = bean.getLastRedPacketTime();
                // The lottery icon shows only when the home data allows a lottery; 0 hides it but
                // keeps its space.
                if (bean.getIsLottery() == 0) {
                    home_carve.setVisibility(View.INVISIBLE);
                } else {
                    home_carve.setVisibility(View.VISIBLE);
                }

                if (MyApplication.userBean.getStepSwitch()==1){
                    // A positive time starts the countdown. For 0 or less no timer starts here and
                    // isAdvertTime keeps the server value, so a time of 0 lets the box open
                    // straight away.
                    if (advertTime > 0) {
                        isAdvertTimes = false;
                        AdvertTime();
                        LogUtil.i(isAdvertTime + "");
                    } else {
                        isAdvertTimes = true;
                    }
                }

                // An empty task list hides both the list and its heading.
                if (bean.getMoreTaskList().size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    more_layout.setVisibility(View.GONE);
                } else {
                    homeAdapter.notifyAdapter(bean.getMoreTaskList(), false);
                }
                if (bean.getIsRandom() == 1) {
                    home_random.setVisibility(View.VISIBLE);
                } else {
                    home_random.setVisibility(View.INVISIBLE);
                }
                // Runs last so that with step switch 0 the random and lottery icons stay hidden
                // whatever the home data says.
                if (MyApplication.userBean.getStepSwitch()==0){
                    home_random.setVisibility(View.GONE);
                    home_carve.setVisibility(View.GONE);
                }
            }
        });
    }


    //首页抽奖
    private void getHomeLottery() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getHomeLottery(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean bean) {
                // Refreshes the coin total and lottery state, then opens the double award screen
                // with a label and fourth argument that depend on the step switch.
                index();
                if (MyApplication.userBean.getStepSwitch()==1){
                    DoubleAwardActivity.start(bean, getActivity(),"抽奖金币","4542222");

                }else {
                    DoubleAwardActivity.start(bean, getActivity(),"抽奖积分","0");

                }
            }
        });
    }


    /**
     * Asks the server which ad platform serves the given place. Place 3 is the banner; any other
     * place plays a reward video, and its close is handled by the listeners set in initData.
     */
    private void getAdvertising(int PlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", PlaceId);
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
                // Platform 1 uses the first container and platform 2 the second; the other
                // container is hidden so only one banner shows. Any other platform value changes
                // nothing.
                if (PlaceId==3){
                    if (bean.getAdPlatform()==1){
                        mExpressContainer2.setVisibility(View.GONE);
                        mExpressContainer.setVisibility(View.VISIBLE);
                        new PangolinBanner2(getActivity(),0,mExpressContainer,"PANGOLIN_BANNER_ID");
                    }else if (bean.getAdPlatform()==2){
                        mExpressContainer.setVisibility(View.GONE);
                        mExpressContainer2.setVisibility(View.VISIBLE);
                        new QQNativeBanner(getActivity(),mExpressContainer2).refreshAd("GDT_BANNER_ID");
                    }
                }else {
                    // Uses the players built in initData, which exist only when the step switch
                    // was 1 at setup.
                    if (bean.getAdPlatform()==1){
                        pangolinIncentiveVideo.starte();
                    }else if (bean.getAdPlatform()==2){
                        qqIncentiveVideo.start();
                    }
                }

            }
        });
    }


    //上报任务完成
    public void getUpdateTask(String taskId){
        // Reports the task as done, then preloads both reward videos for the next play and
        // refreshes the home data so counters and the box countdown update.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("taskId",taskId);
        HttpData.getInstance(). getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean bean) {

                pangolinIncentiveVideo.loadAd("PANGOLIN_REWARD_VIDEO_ID", 1);
                qqIncentiveVideo.loadAD("GDT_REWARD_VIDEO_ID");
                index();
            }
        });
    }

    /**
     * Reused banner list, cleared and refilled on each home response.
     */
    List<HomeBean.targetBanner> mImages = new ArrayList<>();//轮播图集合


    /**
     * Counts down advertTime seconds, then loops in 60-second periods. Each finish unlocks the box
     * by setting isAdvertTime to 0 and reloads the banner ad. With a server time of 45, the first
     * reload comes after 45 s and the following ones every 60 s.
     */
    private void AdvertTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
        LogUtil.i(isAdvertTime + "");
        final long millis = (advertTime * 1000);
        // The 1000 ms interval makes onTick fire once a second until the total runs out.
        countDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onFinish() {
                // Set to 60 before the recursive call, because AdvertTime reads advertTime to size
                // the next timer; the new timer then takes this one's place in countDownTimer.
                advertTime = 60;
                AdvertTime();//重新开始
                isAdvertTime = 0;

                getAdvertising(3);
                LogUtil.i(isAdvertTime + "onFinish");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick only keeps isAdvertTimes false; the box tap is gated by isAdvertTime
                // instead.
                isAdvertTimes = false;
            }
        }.start();
    }
}
