/*
 * Feeds a RecyclerView from one mixed list that holds installed-app entries and two kinds of
 * native express ad objects side by side. getItemViewType picks the row type from each element's
 * runtime class, onCreateViewHolder inflates either an ad container or an app row, and
 * onBindViewHolder fills it. Ad views are attached only when MyApplication.userBean's step switch
 * is 1. Callers insert ads into the shared list with addADViewToPosition and take them out with
 * removeADView. Ad rows of the NativeExpressADView kind also record their current position in the
 * map passed to the three-argument constructor.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.util.DateUtil;
import com.pelmeria.helper.util.FileUtils;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;

public class AdvertisingAdapter extends RecyclerView.Adapter {

    static final int TYPE_DATA = 0; // 应用数据
    static final int TYPE_QQ_AD = 1; // 腾讯广告
    static final int TYPE_TT_AD = 2; // 头条广告
    private Context mContext;
    /**
     * 广告视图及其位置
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap;
    /**
     * Holds AppInfoEntity items and ad objects mixed together. The list is the caller's own
     * object, so inserts and removals made here also change it for them.
     */
    private List<Object> mData;

    /**
     * Leaves mAdViewPositionMap unset, so this constructor fits only lists that never hold a
     * NativeExpressADView.
     */
    public AdvertisingAdapter(List mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public AdvertisingAdapter(List mData, HashMap<NativeExpressADView, Integer> mAdViewPositionMap, Context mContext) {
        this.mData = mData;
        this.mAdViewPositionMap = mAdViewPositionMap;
        this.mContext = mContext;
    }

    /**
     * 添加广告到指定位置
     *
     * @param index
     * @param object
     */
    public void addADViewToPosition(int index, NativeExpressADView object) {
        // Inserting at index i shifts the item already there down by one. For a 4-item list, index
        // 4 (an append) or -1 is ignored, as is a null ad. No notify call follows, so an insert
        // into a list already on screen shows only after the caller refreshes.
        if (index >= 0 && index < mData.size() && object != null) {
            mData.add(index, object);
        }
    }

    public void addADViewToPosition(int index, TTNativeExpressAd object) {
        if (index >= 0 && index < mData.size() && object != null) {
            mData.add(index, object);
        }
    }

    public void removeADView(int index, TTNativeExpressAd object) {
        // Removes by position. notifyItemRemoved closes the gap, and the full range change rebinds
        // the remaining rows, so positions stored in mAdViewPositionMap are rewritten on their
        // next bind.
        mData.remove(index);
        notifyItemRemoved(index); //刷新被删除的地方
        notifyItemRangeChanged(0, mData.size()); //刷新剩余数据
    }

    public void removeADView(int index, NativeExpressADView object) {
        mData.remove(index);
        notifyItemRemoved(index); //刷新被删除的地方
        notifyItemRangeChanged(0, mData.size()); //刷新剩余数据
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both ad types share the QQCustomViewHolder layout, whose only bound view is the
        // container the ad goes into. Any other type value falls back to the app row.
        switch (viewType) {
            case TYPE_QQ_AD:
            case TYPE_TT_AD:
                return new QQCustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_ad, null));
            case TYPE_DATA:
            default:
                return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child3, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewtype = getItemViewType(position);
        if (viewtype == TYPE_QQ_AD) {
            // Any other step switch value leaves this holder as it is.
            if (MyApplication.userBean.getStepSwitch() == 1) {
                NativeExpressADView adView = (NativeExpressADView) mData.get(position);
                // Keyed by the ad view, so rebinding the same ad at a new position overwrites its
                // old entry.
                mAdViewPositionMap.put(adView, position);
                QQCustomViewHolder myViewHolder = (QQCustomViewHolder) holder;
                // If the container already shows this exact ad view, the method returns early and
                // render is not called again.
                if (myViewHolder.container.getChildCount() > 0
                        && myViewHolder.container.getChildAt(0) == adView) {
                    return;
                }
                if (myViewHolder.container.getChildCount() > 0) {
                    myViewHolder.container.removeAllViews();
                }
                // A view can have only one parent, so the ad is detached from any earlier recycled
                // container first; addView would otherwise throw IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                myViewHolder.container.addView(adView);
                adView.render();
            }
        } else if (viewtype == TYPE_TT_AD) {
            if (MyApplication.userBean.getStepSwitch() == 1) {
                TTNativeExpressAd expressAd = (TTNativeExpressAd) mData.get(position);
                // A null express view leaves the row's container as it was.
                View adView = expressAd.getExpressAdView();
                if (adView != null) {
                    QQCustomViewHolder myViewHolder = (QQCustomViewHolder) holder;
                    //该view不在本容器中时才添加到容器中, 先从之前的容器中取下
                    if (adView.getParent() != myViewHolder.container) {
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        myViewHolder.container.removeAllViews();
                        myViewHolder.container.addView(adView);
                    }
                }
            }
        } else {
            // App rows show the icon, the name, the size through FileUtils.byteToMB, and the
            // install date formatted as yyyy-MM-dd followed by the word for installed.
            CustomViewHolder h = (CustomViewHolder) holder;
            h.app_icon.setImageDrawable(((AppInfoEntity) mData.get(position)).getAppIcon());
            h.tv_child.setText(((AppInfoEntity) mData.get(position)).getAppName());
            h.cache_numer_tv.setText(FileUtils.byteToMB(((AppInfoEntity) mData.get(position)).getCodeSize()));
            h.firstInstallTime.setText(DateUtil.getDateToString(((AppInfoEntity) mData.get(position)).getInstallTime(), "yyyy-MM-dd") + "安装");
            // anim 0 means the accelerate animation has not yet played for this entry. It starts
            // once and anim is set to 1, so later binds of the same entry show the static finished
            // icon instead.
            if (((AppInfoEntity) mData.get(position)).getAnim() == 0) {
                h.mCheckBox.setImageResource(R.drawable.my_image_acclerate);
                // The cast requires my_image_acclerate to be an animation-list drawable.
                AnimationDrawable ad = (AnimationDrawable) h.mCheckBox.getDrawable();
                ad.start();
                ((AppInfoEntity) mData.get(position)).setAnim(1);
            } else {
                h.mCheckBox.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.accelerate_ok));
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no positions.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The class tests run in order. Anything that is neither ad type, including AppInfoEntity,
        // becomes TYPE_DATA.
        if (mData.get(position) instanceof NativeExpressADView) {
            return TYPE_QQ_AD;
        } else if (mData.get(position) instanceof TTNativeExpressAd) {
            return TYPE_TT_AD;
        } else {
            return TYPE_DATA;
        }
    }

    /**
     * Also binds container, although onBindViewHolder never reads it for app rows.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        ImageView app_icon;
        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_child)
        TextView tv_child;
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;
        @BindView(R.id.express_ad_container)
        ViewGroup container;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for both ad types. Only the container that receives the ad view is bound.
     */
    class QQCustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.express_ad_container)
        ViewGroup container;

        public QQCustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
