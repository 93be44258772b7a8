/*
 * Shows a grid of target cards in a RecyclerView. loadData copies a list of CardBean.RecTargetBean
 * items into the adapter's own list. Each bound row loads its icon from the user's base URL plus
 * the item's icon path and shows the item's title, and a tap opens a screen picked by the item's
 * type. getItemCount and onBindViewHolder read only what the last loadData call supplied, and
 * MyApplication.userBean must be set before any row binds.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.ui.home.TargetCardActivity;
import com.pelmeria.helper.ui.home.WaterClockActivity;
import com.pelmeria.helper.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This list is never null, since it is created here and loadData only clears and refills it.
     */
    private List<CardBean.RecTargetBean> listBeans = new ArrayList<>();

    public HomeCardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the passed list into the adapter's own, so the caller's list is never emptied. A null
     * list shows no cards.
     */
    public void loadData(List<CardBean.RecTargetBean> listBeans) {
        this.listBeans.clear();
        if (listBeans != null) this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_gridview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardBean.RecTargetBean bean = listBeans.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // For a null entry nothing is set, so a recycled holder keeps the icon, title and click
        // listener from its earlier position.
        if (bean != null) {
            // The base URL and icon path are joined with no separator added, so one of them must
            // carry the slash; the placeholder shows until the load finishes.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + bean.getIcon()).centerCrop().placeholder(R.mipmap.card_drinking_icon)
                    .into(myViewHolder.CardIv);
            myViewHolder.mCardName.setText(bean.getTitle());
            // Setting the listener on every bind replaces the one from the holder's previous item,
            // so a tap acts on the bean now shown.
            myViewHolder.card_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    // Type 1 opens WaterClockActivity with no extras. Types 2 to 8 open
                    // TargetCardActivity with a "title" string and a "type" int equal to the case
                    // value. Any other type does nothing.
                    switch (bean.getType()) {
                        case 1: //饮水打卡
                            // The activity starts only when Utils.isFastClick() returns true;
                            // otherwise the tap is dropped. Every case runs the same check.
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, WaterClockActivity.class);
                            mContext.startActivity(mIntent);
                            break;
                        case 2: //早起打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","早起打卡");
                            mIntent.putExtra("type",2);
                            mContext.startActivity(mIntent);
                            break;
                        case 3: //早睡打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","早睡打卡");
                            mIntent.putExtra("type",3);
                            mContext.startActivity(mIntent);
                            break;
                        case 4: //晨跑打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","晨跑打卡");
                            mIntent.putExtra("type",4);
                            mContext.startActivity(mIntent);
                            break;
                        case 5: //瑜伽练习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","瑜伽练习");
                            mIntent.putExtra("type",5);
                            mContext.startActivity(mIntent);
                            break;
                        case 6: //每日学习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","每日学习");
                            mIntent.putExtra("type",6);
                            mContext.startActivity(mIntent);
                            break;
                        case 7: //午休打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","午休打卡");
                            mIntent.putExtra("type",7);
                            mContext.startActivity(mIntent);
                            break;
                        case 8: //深蹲练习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            mIntent.setClass(mContext, TargetCardActivity.class);
                            mIntent.putExtra("title","深蹲练习");
                            mIntent.putExtra("type",8);
                            mContext.startActivity(mIntent);
                            break;
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // listBeans is never null here, so this returns its size, which is 0 after loadData(null).
        if (listBeans != null) {
            return listBeans.size();
        } else {
            return 0;
        }
    }

    /**
     * Its three views are bound by ButterKnife annotations through
     * HomeCardAdapter$MyViewHolder_ViewBinding. The ids must exist in item_card_gridview_layout,
     * or binding throws.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_iv)
        ImageView CardIv;
        @BindView(R.id.item_card_tv)
        TextView mCardName;
        @BindView(R.id.card_item)
        LinearLayout card_item;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
