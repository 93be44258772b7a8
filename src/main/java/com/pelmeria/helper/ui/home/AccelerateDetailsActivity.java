/*
 * Shows either an ad list or a list of the user-installed, non-stopped apps, depending on the
 * user's stepSwitch value; its start button sends an AccelerateEvent back to AccelerateActivity
 * before closing. With stepSwitch 1 it requests the ad for place 28 and, according to the returned
 * platform, hands the recycler and label to FeedRecycler or NativeRecycler. Otherwise
 * getRunningApp fills appInfoEntities, which the adapter shows.
 */
package com.pelmeria.helper.ui.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.AdvertisingAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.AccelerateEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.FeedRecycler;
import com.pelmeria.helper.qqunion.NativeRecycler;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class AccelerateDetailsActivity extends BaseActivity {
    @BindView(R.id.accelerate_rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.textViews)
    TextView textView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    /**
     * Given to the adapter's constructor in initData; getRunningApp clears and refills it,
     * reporting one insert per app.
     */
    public List<AppInfoEntity> appInfoEntities = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    AdvertisingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate_details;
    }

    @Override
    protected void initData() {
        // AccelerateActivity forwards the title extra even when it is absent, so this title may be
        // empty.
        title_tv_title.setText(getIntent().getStringExtra("title"));
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new AdvertisingAdapter(appInfoEntities, this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Only one source fills the screen: the ad path never calls getRunningApp.
        if (MyApplication.userBean.getStepSwitch()==1){
            getAdvertising(28);
        }else{
            getRunningApp();
        }

    }

    public void getRunningApp() {
        // Clearing first keeps a repeat call from duplicating entries, and the per-item insert
        // positions then count from 0.
        appInfoEntities.clear();
        //获取安装包信息
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            final PackageInfo packageInfo = packages.get(i);
            final AppInfoEntity tmpInfo = new AppInfoEntity();
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
                tmpInfo.setPackageName(packageInfo.packageName);
                tmpInfo.setVersionName(packageInfo.versionName);
                tmpInfo.setVersionCode(packageInfo.versionCode);
                tmpInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(getPackageManager()));
                tmpInfo.setInstallTime(packageInfo.firstInstallTime);
                // Entities here use anim 1, while AccelerateActivity builds its entities with 0.
                tmpInfo.setAnim(1);
                //获取应用大小数据
                AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                    @Override
                    public void backData(long totalSize, long dataSize, long codeSize) {
                        tmpInfo.setDataSize(dataSize);
                        tmpInfo.setCodeSize(codeSize);
                    }
                }).init(this, packageInfo.packageName);
                appInfoEntities.add(tmpInfo);
                // Each insert is reported at the new last index; for example, the third app goes
                // in at index 2.
                mAdapter.notifyItemInserted(appInfoEntities.size() - 1);
            }
        }
        textView.setText("有" + appInfoEntities.size() + "款应用可加速");
    }

    @OnClick({R.id.title_layout_back, R.id.all_cache_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.all_cache_tv:
                // The event reaches AccelerateActivity on the main thread, where it resets that
                // screen's adapter and starts its scan; this screen then closes.
                EventBus.getDefault().post(new AccelerateEvent(true));
                finish();
            default:
        }
    }

    /**
     * Asks the server which ad platform serves the given place; platforms 1 and 2 each get their
     * own builder, while any other value, or an error, leaves the list empty.
     */
    private void getAdvertising(final int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Both builders receive the same recycler and label that getRunningApp uses on the
                // other path.
                if (bean.getAdPlatform() == 1) {
                    new FeedRecycler(AccelerateDetailsActivity.this, "", mRecyclerView, textView);
                } else if (bean.getAdPlatform() == 2) {
                    new NativeRecycler(AccelerateDetailsActivity.this, mRecyclerView, textView);
                }
            }
        });
    }
}
