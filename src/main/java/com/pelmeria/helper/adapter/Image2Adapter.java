/*
 * Feeds a banner carousel with CardBean.RecTargetBean items. onCreateHolder builds a bare
 * full-size ImageView for each page, and onBindView loads the item's icon into it from the user's
 * base URL plus the icon path. Only the three-argument constructor sets type, which changes
 * nothing but the page padding.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.bean.CardBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class Image2Adapter extends BannerAdapter<CardBean.RecTargetBean,Image2Adapter.BannerViewHolder> {

    Context mContext;

    @Override
    public void onBindView(BannerViewHolder holder, CardBean.RecTargetBean data, int position, int size) {
        // MyApplication.userBean must be set first; the base URL and icon path are joined as they
        // are.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl() +data.getIcon()).into(holder.imageView);
    }

    /**
     * Stays 0 when the two-argument constructor is used, so those pages get no padding.
     */
    private  int type;


    public Image2Adapter(List<CardBean.RecTargetBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
    }


    public Image2Adapter(List<CardBean.RecTargetBean>   data, Context mContext,int type) {
        super(data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only type 1 adds padding: 10 pixels on the left, right and bottom, and 1 on top.
        if(type == 1){
            imageView.setPadding(10,1,10,10);
        }
        // FIT_XY stretches the image to fill the whole page and does not keep its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
