/*
 * Lists extra tasks in a RecyclerView, each row showing a round icon, a title and a text chosen by
 * the task's status. A tap opens MoreTaskDetailActivity with the task as JSON. notifyAdapter
 * replaces or extends the list. setJoinMoreTask sets a flag; while it is 0, tasks of status 0
 * cannot be opened. MyApplication.userBean must be set before any row binds.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.ui.service.MoreTaskDetailActivity;
import com.pelmeria.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskAdapter extends RecyclerView.Adapter<MoreTaskAdapter.MyViewHolder> {

    /**
     * Starts empty. After a replacing notifyAdapter call it is the caller's own list object, not a
     * copy, so later appends change that list too.
     */
    List<ServiceBean.MoreTaskListBean> mMyLiveList;
    Context mContext;
    /**
     * Starts at 1, so status-0 tasks open until setJoinMoreTask(0) is called.
     */
    private int isJoinMoreTask = 1;

    public MoreTaskAdapter(Context mContext) {
        this.mContext = mContext;
        mMyLiveList = new ArrayList<>();
    }


    /**
     * With isAppend false, the list given becomes the data; with true, its items are added to the
     * end of the current list. Either way all rows are redrawn.
     */
    public void notifyAdapter(List<ServiceBean.MoreTaskListBean> list, boolean isAppend) {
        if (!isAppend) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_task_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ServiceBean.MoreTaskListBean mBeans = mMyLiveList.get(position);

        if(mBeans != null){
            // CircleCrop cuts the icon to a circle; default_img shows while the icon loads and if
            // the load fails.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+mBeans.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img).into(holder.gold_1);

            holder.app_name.setText(mBeans.getTitle());

            // Status 0 shows the coin reward with a plus sign, so a coin value of 50 shows as +50;
            // statuses 2 to 5 each show a fixed text. A status outside 0 to 5 sets nothing, so a
            // recycled row keeps the text and visibility of its earlier item.
            if(mBeans.getStatus() == 0){
                holder.item_gold.setText("+"+mBeans.getCoin());
                holder.is_underway_layout.setVisibility(View.GONE);
            }else if(mBeans.getStatus() == 1){
                // Status 1 shows is_underway_layout, which every other known status hides.
                holder.is_underway_layout.setVisibility(View.VISIBLE);
                holder.item_gold.setText("待上传");
            }else if(mBeans.getStatus() == 2){
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("待审核");
            }else if(mBeans.getStatus() == 3){
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("审核失败");
            }else if(mBeans.getStatus() == 4){
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("待领奖");
            }else if(mBeans.getStatus() == 5){
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("已完成");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only a status-0 task is checked against isJoinMoreTask, and a value of 0
                    // shows a toast instead of opening it. A task in any other status always opens
                    // its detail.
                    if(mBeans.getStatus() == 0){
                        if(isJoinMoreTask == 0){
                            ToastUtil.showToast("有任务正在进行中");
                        }else{
                            Intent intent = new Intent(mContext, MoreTaskDetailActivity.class);
                            // The detail screen gets the whole task bean as a JSON string under
                            // the "more" extra.
                            intent.putExtra("more", JSON.toJSONString(mBeans));
                            mContext.startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(mContext, MoreTaskDetailActivity.class);
                        intent.putExtra("more", JSON.toJSONString(mBeans));
                        mContext.startActivity(intent);
                    }
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // notifyAdapter must never receive null, since this and the append path call methods on
        // the list.
        return mMyLiveList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1)
        ImageView gold_1;
        @BindView(R.id.item_gold)
        TextView item_gold;
        @BindView(R.id.is_underway_layout)
        LinearLayout is_underway_layout;
        @BindView(R.id.app_name)
        TextView app_name;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The listener reads this value at tap time, so a change takes effect on the next tap without
     * redrawing any row.
     */
    public void setJoinMoreTask(int isJoinMoreTask){
        this.isJoinMoreTask = isJoinMoreTask;
    }


    private OnItemClickListener mOnItemClickListener; //item点击监听

    public interface OnItemClickListener {
        void onItemClick(int position);  //item点击
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }
}
