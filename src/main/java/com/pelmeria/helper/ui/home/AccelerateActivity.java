/*
 * Lists the user-installed apps that are not in the stopped state and, when asked, walks through
 * them again on a worker thread, pausing 300 ms per package, showing a percentage and appending
 * each app to a list. initData builds the first list, and its size fixes the total used for the
 * percentage. The start button or an AccelerateEvent from the details screen calls scanApps, whose
 * thread posts SCANNING and SCAN_FINISH messages to mHandler on the main thread. When the scan
 * ends, the screen either requests a reward through getClearGold or opens AdvertisingActivity, and
 * then closes.
 */
package com.pelmeria.helper.ui.home;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.AcclerateListAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.AccelerateEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.ui.AdvertisingActivity;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.view.WaveView;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class AccelerateActivity extends BaseActivity {

    static AccelerateActivity accelerateActivity;
    /**
     * Message codes for mHandler: SCANNING carries one app in obj and the running count in arg1,
     * while SCAN_FINISH carries nothing.
     */
    protected static final int SCANNING = 101;
    protected static final int SCAN_FINISH = 102;
    /**
     * Apps found by getRunningApp when the screen opens; its size becomes total, and it is sent as
     * JSON to the details screen.
     */
    private List<AppInfoEntity> appInfoBases;
    /**
     * Apps received one by one during a scan; it is handed to the adapter through notifyAdapter
     * before each scan, and mHandler then appends to it.
     */
    private List<AppInfoEntity> appInfoEntities = new ArrayList<>();
    @BindView(R.id.accelerate_rl)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.speed_tip)
    TextView mTip;
    @BindView(R.id.view_details)
    TextView view_details;
    @BindView(R.id.number_cv)
    ConstraintLayout constraintLayout;
    @BindView(R.id.xiao_rocket_iv)
    ImageView xiao_rocket_iv;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.textWatchers)
    WaveView mWaveView;
    @BindView(R.id.anim_iv)
    ImageView anim_iv;
    @BindView(R.id.app_name)
    TextView app_name;
    @BindView(R.id.all_cache_tv)
    TextView all_cache_tv;
    @BindView(R.id.textView)
    TextView textView;
    AcclerateListAdapter acclerateListAdapter;
    private int isSpeedAward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate;
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy; EventBus rejects registering
        // the same subscriber twice, so initData must run only once per instance.
        EventBus.getDefault().register(this);
        accelerateActivity = this;
        appInfoBases = new ArrayList<>();
        isSpeedAward = getIntent().getIntExtra("isSpeedAward", 1);
        // Without a title extra the default title is shown; the extra stays on the intent and is
        // read again when opening the details and after the reward request.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title_tv_title.setText("一键加速");
        } else {
            title_tv_title.setText(getIntent().getStringExtra("title"));
        }
        //设置LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //初始化自定义的适配器
        acclerateListAdapter = new AcclerateListAdapter(this, recyclerView);
        //为mRecyclerView设置适配器
        recyclerView.setAdapter(acclerateListAdapter);
        //设置波浪效果
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setSpeed(300);
        mWaveView.setColor(Color.parseColor("#448AFF"));
        mWaveView.setInterpolator(new AccelerateInterpolator(1F));
        //加载已安装的应用
        getRunningApp();
    }

    @OnClick({R.id.title_layout_back, R.id.view_details, R.id.all_cache_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.all_cache_tv:
                // The adapter is given the list that SCANNING messages will fill before the worker
                // thread starts sending them.
                acclerateListAdapter.notifyAdapter(appInfoEntities, false);
                scanApps();
                break;
            case R.id.view_details:
                Intent intent = new Intent(this, AccelerateDetailsActivity.class);
                // appInfoBases is serialised with fastjson into the "accelerate" extra, and the
                // title extra is forwarded unchanged, so a missing title stays missing.
                intent.putExtra("accelerate", JSON.toJSONString(appInfoBases));
                intent.putExtra("title",getIntent().getStringExtra("title"));
                startActivity(intent);
                break;
            default:
        }
    }
    /**
     * Number of matching apps sent so far by the scan thread; only that thread changes it, and its
     * value reaches mHandler as a copy in arg1.
     */
    private int process;
    private int total;

    public void getRunningApp() {
        //获取安装包信息
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            final PackageInfo packageInfo = packages.get(i);
            final AppInfoEntity tmpInfo = new AppInfoEntity();
            // For example, a user app whose flags include FLAG_STOPPED is skipped, so it adds
            // neither to the list nor to total.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
                tmpInfo.setPackageName(packageInfo.packageName);
                tmpInfo.setVersionName(packageInfo.versionName);
                tmpInfo.setVersionCode(packageInfo.versionCode);
                tmpInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(getPackageManager()));
                tmpInfo.setInstallTime(packageInfo.firstInstallTime);
                tmpInfo.setAnim(0);
                //获取应用大小数据
                AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                    @Override
                    public void backData(long totalSize, long dataSize, long codeSize) {
                        tmpInfo.setDataSize(dataSize);
                        tmpInfo.setCodeSize(codeSize);
                    }
                }).init(this, packageInfo.packageName);
                appInfoBases.add(tmpInfo);

            }

        }
        // total keeps this count as the divisor for scan progress; with 8 matching apps, each
        // scanned app later adds 12 or 13 points to the percentage.
        textView.setText(appInfoBases.size() + "");
        total = appInfoBases.size();
    }

    /**
     * Switches the layout from the summary to the progress view, then starts a worker thread so
     * that the package query and the pauses stay off the main thread.
     */
    private void scanApps() {
        view_details.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        xiao_rocket_iv.setVisibility(View.GONE);
        phone_number.setVisibility(View.VISIBLE);
        mWaveView.setVisibility(View.VISIBLE);
        anim_iv.setVisibility(View.GONE);
        constraintLayout.setVisibility(View.GONE);
        mTip.setVisibility(View.VISIBLE);
        all_cache_tv.setVisibility(View.GONE);
        mWaveView.start();
        title_tv_title.setText("正在加速");
        //扫描进度
        new Thread() {
            @Override
            public void run() {
                // This first message is never sent; each send below obtains a fresh one, because a
                // Message must not be reused once it is queued.
                Message message = Message.obtain();
                //获取安装包信息
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
                // The sleep runs for every installed package, matching or not, so 40 packages take
                // about 12 seconds even if only 8 of them are shown.
                for (int i = 0; i < packages.size(); i++) {
                    // The scan stops, and nothing more is sent, once the user has left the screen.
                    if (isFinishing()) {
                        return;
                    }
                    final PackageInfo packageInfo = packages.get(i);
                    final AppInfoEntity tmpInfo = new AppInfoEntity();
                    // This is the same filter as getRunningApp, so on a first scan with an
                    // unchanged set of apps, process ends equal to total and the last message
                    // shows 100%.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                        tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
                        tmpInfo.setPackageName(packageInfo.packageName);
                        tmpInfo.setVersionName(packageInfo.versionName);
                        tmpInfo.setVersionCode(packageInfo.versionCode);
                        tmpInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(getPackageManager()));
                        tmpInfo.setInstallTime(packageInfo.firstInstallTime);
                        tmpInfo.setAnim(0);
                        //获取应用大小数据
                        AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                            @Override
                            public void backData(long totalSize, long dataSize, long codeSize) {
                                tmpInfo.setDataSize(dataSize);
                                tmpInfo.setCodeSize(codeSize);
                            }
                        }).init(AccelerateActivity.this, packageInfo.packageName);
                        message = Message.obtain();
                        message.what = SCANNING;
                        process = process + 1;
                        message.obj = tmpInfo;
                        message.arg1 = process;
                        mHandler.sendMessage(message);
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }//睡眠300毫秒
                }
                // Sent after the loop even when no app matched, unless the user has left.
                if (isFinishing()) {
                    return;
                }
                message = Message.obtain();
                message.what = SCAN_FINISH;
                mHandler.sendMessage(message);
            }
        }.start();

    }

    /**
     * Created on the main thread with that thread's looper, so handleMessage runs there and may
     * touch views; the worker thread reaches the views only through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCANNING:
                    final AppInfoEntity app = (AppInfoEntity) msg.obj;
                    int j = msg.arg1;
                    // Integer division: with total 8 and j 3 this gives 300 / 8 = 37, shown as
                    // 37%.
                    app_name.setText(j * 100 / total + "%");
                    SpannableString spannableString = new SpannableString(app_name.getText().toString());
                    // The span runs from the last % to the end, so only the percent sign is drawn
                    // at the size sp2px returns for 19; the number keeps the view's own size.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) sp2px(AccelerateActivity.this, 19)), app_name.getText().toString().lastIndexOf("%"), app_name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    app_name.setText(spannableString);

                    appInfoEntities.add(app);
                    acclerateListAdapter.notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(appInfoEntities.size());
                    break;
                case SCAN_FINISH:
                    mTip.setText("加速完成");
                    title_tv_title.setText("加速完成");
                    anim_iv.setVisibility(View.VISIBLE);
                    mWaveView.stopImmediately();
                    // With stepSwitch 1 the reward request decides what opens next; otherwise the
                    // ad screen opens directly and this screen closes.
                    if (MyApplication.userBean.getStepSwitch()==1){
                        getClearGold();
                    }else {
                        if (TextUtils.isEmpty(MyApplication.userBean.getStepSwitch() + "")) {
                            return;
                        }
                        Intent intent = new Intent(AccelerateActivity.this, AdvertisingActivity.class);
                        intent.putExtra("title", "加速成功");
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(AccelerateEvent event) {
        // Posted by the details screen's start button and delivered on the main thread, it resets
        // the adapter and starts a scan just as the button here does.
        acclerateListAdapter.notifyAdapter(appInfoEntities, false);
        scanApps();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reward type is 3 when a title extra was given, else 2. An error is shown and closes this
     * screen.
     */
    public void getClearGold() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            map.put("type", 3);
        } else {
            map.put("type", 2);
        }
        HttpData.getInstance().getClearGold(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
                finish();
            }

            @Override
            public void onNext(GoldBean goldBean) {
                // The title extra picks which MyApplication flag is set, by the same test that
                // chose the request type.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    MyApplication.home_accelerate = true;
                } else {
                    MyApplication.phone_cool = true;
                }
                // Both branches open the ad screen and close this one; a non-zero coin amount also
                // starts DoubleAwardActivity with the bean, after the ad screen.
                if (goldBean.getGetCoin() == 0) {
                    Intent intent = new Intent(AccelerateActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title", "加速成功");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(AccelerateActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title", "加速成功");
                    startActivity(intent);
                    DoubleAwardActivity.start(goldBean,AccelerateActivity.this,"加速成功","YOUR_AD_CODE_ID");
                    finish();
                }
            }
        });
    }
}
