/*
 * Supplies pages to a banner carousel for HomeBean.targetBanner items. onCreateHolder creates a
 * full-size ImageView for each page, and onBindView loads the banner's icon from the user's base
 * URL plus its icon path. The one constructor always takes a type, which only sets the padding.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.bean.HomeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBean.targetBanner,ImageAdapter.BannerViewHolder> {

    Context mContext;

    @Override
    public void onBindView(BannerViewHolder holder, HomeBean.targetBanner data, int position, int size) {
        // MyApplication.userBean must be set before a banner binds, since its base URL is read on
        // every bind.
        Glide.with(mContext).load(MyApplication.userBean.getBaseurl() +data.getIcon()).into(holder.imageView);
    }

    private  int type;


    public ImageAdapter(List<HomeBean.targetBanner> data, Context mContext,int  type) {
        super(data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Type 1 gives 10 pixels of padding on the left, right and bottom and 1 on top; any other
        // value leaves none.
        if(type == 1){
            imageView.setPadding(10,1,10,10);
        }
        // FIT_XY stretches each image to the page size regardless of its aspect ratio.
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
