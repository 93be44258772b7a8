/*
 * Shows a list of image paths as rows, loading each into the row's main image with Glide and
 * picking a second badge image by row position. loadData refills the adapter's own list and
 * redraws every row. onCreateViewHolder inflates a row whose views ButterKnife binds, and
 * onBindViewHolder fills it and forwards taps to the listener. setOnItemClickListener must be
 * called before any bound row can be tapped.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mBeans=new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    public MoreTaskDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position);

    }

    /**
     * Empties the adapter's own list, then copies the new one into it, so the caller's list is
     * never emptied. A null list shows no rows.
     */
    public void loadData(List<String> mBeans) {
        this.mBeans.clear();
        if (mBeans != null) this.mBeans.addAll(mBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_more_task_detail_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null path skips all binding, so a recycled holder keeps the image, badge and click
        // handler of the row it showed before.
        final String bean = mBeans.get(position);
        MyViewHolder myViewHolder = ((MyViewHolder) holder);
        if (bean != null) {

            // The URL is the user's base URL with the path appended, e.g. base "B/" and path
            // "x.png" give "B/x.png"; the default image shows while loading and when loading
            // fails.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl()+mBeans.get(position)).placeholder(R.mipmap.default_img).error(R.mipmap
                    .default_img).into(myViewHolder.more_icon);

            // Position 0 gets the first badge and 1 the second; every later position, e.g. 2 or 7,
            // gets the third.
            switch (position){
                case 0:
                    myViewHolder.more_icon2.setImageResource(R.mipmap.one);
                    break;
                case 1:
                    myViewHolder.more_icon2.setImageResource(R.mipmap.two);
                    break;
                default:
                    myViewHolder.more_icon2.setImageResource(R.mipmap.three);
                    break;
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows move; it is -1 (NO_POSITION) while the row is being
                    // removed.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_icon) ImageView more_icon;
        @BindView(R.id.item_icon_2) ImageView more_icon2;
        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
