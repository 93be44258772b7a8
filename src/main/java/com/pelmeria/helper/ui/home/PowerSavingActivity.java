/*
 * Shows installed apps that are neither system apps, updated system apps nor stopped, lets the
 * user tick them, and plays an optimize animation when the button is pressed. The button label
 * counts ticked apps after any tap but starts with the size of the whole list. When the animation
 * ends, a timer sets MyApplication.phone_electricity and either sends a reward request (when the
 * user's step switch is 1) or opens AdvertisingActivity directly. The direct path closes this
 * screen at once; the reward path closes it when the response or error arrives.
 */
package com.pelmeria.helper.ui.home;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.AppManagerAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.ui.AdvertisingActivity;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class PowerSavingActivity extends BaseActivity {

    @BindView(R.id.cleaning_ex_lv)
    RecyclerView recyclerView;
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.all_cache_tv)
    TextView all_cache_tv;
    @BindView(R.id.power_tv)
    TextView power_tv;
    @BindView(R.id.power_iv)
    ImageView power_iv;
    @BindView(R.id.bg_layou)
    LinearLayout bg_layou;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;

    /**
     * The same list is passed to the adapter; item taps index into it by pos.
     */
    private List<AppInfoEntity> appInfoBases;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    AppManagerAdapter appManagerAdapter;

    @BindView(R.id.deive_view)
    View mDeive;


    @Override
    protected void initData() {
        title_tv_title.setText("超强省电");
        appInfoBases = new ArrayList<>();
        appManagerAdapter = new AppManagerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appManagerAdapter);
        appManagerAdapter.setOnItemClickListener(new AppManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, List<AppInfoEntity> list) {
                // After each tap the label is recounted over all entries rather than kept as a
                // running total. Example: 5 apps with 2 ticked shows a count of 2.
                AppInfoEntity appInfoBase = appInfoBases.get(pos);
                if (appInfoBase.isChecked()) {
                    appInfoBase.setChecked(false);
                } else {
                    appInfoBase.setChecked(true);
                }
                appManagerAdapter.notifyDataSetChanged();
                int index=0;
                for (int i = 0; i < appInfoBases.size();i++){
                    if(appInfoBases.get(i).isChecked()){
                        index++;
                    }
                }
                all_cache_tv.setText("一键优化（" + index + "）");
            }
        });
        getRunningApp();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_saving;
    }

    /**
     * Keeps a package only when all three flag tests give zero. Example: a user-installed app with
     * FLAG_STOPPED set is skipped.
     */
    public void getRunningApp(){
        PackageManager pckManager = getPackageManager();
        List<PackageInfo> packageInfoList = pckManager.getInstalledPackages(0);
        for (int i = 0;i<packageInfoList.size();i++) {
            PackageInfo pak = packageInfoList.get(i);
            AppInfoEntity tmpInfo = new AppInfoEntity();
            //可以通过 ApplicationInfo 的 flags 来判断是否是系统应用
            if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (pak.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (pak.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                tmpInfo.setAppName(pak.applicationInfo.loadLabel(getPackageManager()).toString());
                tmpInfo.setPackageName(pak.packageName);
                tmpInfo.setVersionName(pak.versionName);
                tmpInfo.setVersionCode(pak.versionCode);
                tmpInfo.setAppIcon(pak.applicationInfo.loadIcon(getPackageManager()));
                tmpInfo.setInstallTime(pak.firstInstallTime);
                tmpInfo.setAnim(1);
                // The callback writes data and code size into this same tmpInfo, and totalSize is
                // not used.
                AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                    @Override
                    public void backData(long totalSize, long dataSize, long codeSize) {
                        tmpInfo.setDataSize(dataSize);
                        tmpInfo.setCodeSize(codeSize);
                    }
                }).init(this,pak.packageName);
                appInfoBases.add(tmpInfo);
            }
         }
        // Both labels start from the number of apps kept, whatever their checked state.
        all_cache_tv.setText("一键优化（" +appInfoBases.size() + "）");
        occupation.setText("有" + appInfoBases.size() + "个待休眠应用");
        appManagerAdapter.notifyAdapter(appInfoBases, false);
    }



    @OnClick({R.id.title_layout_back,R.id.all_cache_tv})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.all_cache_tv:
                // Hides the list and button and shows the spinning icon in their place.
                mDeive.setVisibility(View.GONE);
                bg_layou.setBackgroundResource(R.mipmap.power_bg);
                getGone(data_layout);
                getGone(all_cache_tv);
                getVISIBLE(power_tv);
                getVISIBLE(power_iv);

                Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                power_iv.startAnimation(anim);
                // The icon spins for 10 seconds; one second after the spin is cleared the next
                // step runs, 11 seconds after the tap in all.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        power_iv.clearAnimation();
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing follows once the user has left the screen.
                                if (isFinishing()) {
                                    return;
                                }
                                MyApplication.phone_electricity = true;
                                // Step switch 1 means the reward response decides what opens next;
                                // any other value opens AdvertisingActivity directly.
                                if(MyApplication.userBean.getStepSwitch()==1){
                                    getClearGold();
                                }else {
                                    if(TextUtils.isEmpty(MyApplication.userBean.getStepSwitch()+""))return;
                                    Intent intent = new Intent(PowerSavingActivity.this, AdvertisingActivity.class);
                                    intent.putExtra("title","优化成功");
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        }, 1000);

                    }
                }, 10000);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }

    }

    /**
     * Reward request with type 4. Every response opens AdvertisingActivity, and a nonzero
     * getGetCoin also opens DoubleAwardActivity. An error is shown and closes this screen.
     */
    public void getClearGold() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("type", 4);
        HttpData.getInstance().getClearGold(ParamUtil.getParam(params), new Observer<GoldBean>() {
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
                if(goldBean.getGetCoin()==0){
                    Intent intent = new Intent(PowerSavingActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title","优化成功");
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(PowerSavingActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title","优化成功");
                    startActivity(intent);
                    // DoubleAwardActivity is started after AdvertisingActivity and receives the
                    // reward bean.
                    DoubleAwardActivity.start(goldBean,PowerSavingActivity.this,"优化成功", "YOUR_AD_CODE_ID");
                    finish();
                }
            }
        });
    }

    /**
     * Slides the view in from one own width to the right over 500 ms; it is made visible right
     * after the animation starts.
     */
    private void getVISIBLE(View view){
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }
    /**
     * Starts a 500 ms slide of one own width to the right, then sets the view GONE in the same
     * call.
     */
    private void getGone(View view){
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }
}
