/*
 * Builds the same app list as FeedRecycler and mixes native express ads into it, acting as its own
 * ad listener. The constructor fills mData from FeedRecycler.runningApps, shows the count and
 * requests max(1, apps / AD_INTERVAL) ads at full width with automatic height. Loaded views are
 * inserted at the same positions FeedRecycler uses and recorded in mAdViewPositionMap, which the
 * adapter also receives. Closing an ad removes it from both.
 */
package com.pelmeria.helper.qqunion;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keep.mvplibrary.entity.AppInfoEntity;
import com.pelmeria.helper.adapter.AdvertisingAdapter;
import com.pelmeria.helper.pangolin.FeedRecycler;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可加速应用列表, 中间插入广点通原生模板广告; 同时显示应用个数.
 */
public class NativeRecycler implements NativeExpressAD.NativeExpressADListener {
    private final List<Object> mData = new ArrayList<>();
    /**
     * Maps each ad view to the position it was inserted at, so onADClosed can find where to remove
     * it.
     */
    private final HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    private final AdvertisingAdapter mAdapter;

    public NativeRecycler(Activity activity, RecyclerView recyclerView, TextView textView) {
        List<AppInfoEntity> apps = FeedRecycler.runningApps(activity);
        mData.addAll(apps);
        mAdapter = new AdvertisingAdapter(mData, mAdViewPositionMap, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        textView.setText("有" + apps.size() + "款应用可加速");
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_QQ_NATIVE_POS_ID", this)
                .loadAD(Math.max(1, apps.size() / FeedRecycler.AD_INTERVAL));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        for (int i = 0; i < views.size(); i++) {
            // i = 0, 1, 2 gives positions 1, 5, 9, which matches FeedRecycler's layout.
            int position = 1 + i * (FeedRecycler.AD_INTERVAL + 1);
            mAdViewPositionMap.put(views.get(i), position);
            mAdapter.addADViewToPosition(position, views.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // remove returns null for a view not in the map, such as one already closed, and then
        // nothing is removed from the adapter.
        Integer position = mAdViewPositionMap.remove(view);
        if (position != null) mAdapter.removeADView(position, view);
    }
}
