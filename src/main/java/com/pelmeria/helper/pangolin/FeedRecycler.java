/*
 * Fills a RecyclerView with the user-installed apps and then mixes express feed ads into it. The
 * constructor lists apps with runningApps, gives mData to an AdvertisingAdapter, writes the app
 * count into the TextView and requests ads in proportion to the list. When the ads arrive, each is
 * placed at a fixed position and rendered, and the adapter is refreshed. runningApps is static and
 * NativeRecycler also uses it, so both lists are built from the same app filter.
 */
package com.pelmeria.helper.pangolin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.uitl.AppSizeUtils;
import com.pelmeria.helper.adapter.AdvertisingAdapter;
import com.pelmeria.helper.constant.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加速应用列表, 中间插入穿山甲信息流广告; 同时显示应用个数.
 */
public class FeedRecycler {
    //第一条广告在第一个应用后, 之后每隔几个应用插一条
    public static final int AD_INTERVAL = 3;
    /**
     * Typed as Object so it can hold AppInfoEntity items alongside ads; this is the list handed to
     * AdvertisingAdapter.
     */
    private final List<Object> mData = new ArrayList<>();
    private final AdvertisingAdapter mAdapter;

    public FeedRecycler(Activity activity, String codeId, RecyclerView recyclerView, TextView textView) {
        List<AppInfoEntity> apps = runningApps(activity);
        mData.addAll(apps);
        mAdapter = new AdvertisingAdapter(mData, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        textView.setText("有" + apps.size() + "款应用可加速");
        // The ad count is apps / AD_INTERVAL by integer division, with a floor of 1: 10 apps ask
        // for 3 ads, while 2 apps or an empty list still ask for 1. The width is the screen width
        // in dp, for example 1080 px at density 3.0 gives 360.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(Math.max(1, apps.size() / AD_INTERVAL))
                .setExpressViewAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels
                        / activity.getResources().getDisplayMetrics().density, 0)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd ad = ads.get(i);
                    // For i = 0, 1, 2 the positions are 1, 5, 9, so the first ad follows the first
                    // app and each later one lies AD_INTERVAL + 1 slots after the previous one.
                    mAdapter.addADViewToPosition(1 + i * (AD_INTERVAL + 1), ad);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Each successful render refreshes the whole list again so the
                            // rendered ad view is redrawn.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    ad.render();
                }
                // One refresh after all inserts covers every ad position at once; onError leaves
                // the list holding apps only.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //已安装的用户应用, 与加速页相同的筛选
    public static List<AppInfoEntity> runningApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfoEntity> list = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            int flags = packageInfo.applicationInfo.flags;
            // Keeps only apps that are neither system apps nor updated system apps and are not in
            // the stopped state, meaning not force-stopped and not yet launched.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                final AppInfoEntity info = new AppInfoEntity();
                info.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                info.setPackageName(packageInfo.packageName);
                info.setVersionName(packageInfo.versionName);
                info.setVersionCode(packageInfo.versionCode);
                info.setAppIcon(packageInfo.applicationInfo.loadIcon(pm));
                info.setInstallTime(packageInfo.firstInstallTime);
                info.setAnim(1);
                // Sizes are filled in from the AppSizeUtils callback on the same info object,
                // which is why info is final.
                AppSizeUtils.getInstance().setDatasListent(new AppSizeUtils.OnBackListent() {
                    @Override
                    public void backData(long totalSize, long dataSize, long codeSize) {
                        info.setDataSize(dataSize);
                        info.setCodeSize(codeSize);
                    }
                }).init(context, packageInfo.packageName);
                list.add(info);
            }
        }
        return list;
    }
}
