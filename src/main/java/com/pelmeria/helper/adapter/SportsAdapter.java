/*
 * Shows a list of sports entries in a RecyclerView, one row per entry with an image, three text
 * lines and a status button. loadData fills the adapter's own list and refreshes it.
 * onCreateViewHolder inflates item_sports_layout into a MyViewHolder whose fields ButterKnife
 * binds, and onBindViewHolder fills those fields from the entry at the position. Only entries with
 * status 0 get a clickable button, and its click reports the entry's sportsId to the listener
 * registered with setOnItemClickListener.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.SportsBean;

import java.util.ArrayList;
import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list is only cleared and refilled by loadData, so it stays non-null and
     * independent of any list a caller passes.
     */
    private List<SportsBean.SportsListBean> mBeans = new ArrayList<>();

    public SportsAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Copies the given list into the adapter's own, so the caller's list is never emptied. A null
     * list shows no rows.
     */
    public void loadData(List<SportsBean.SportsListBean> mBeans) {
        this.mBeans.clear();
        if (mBeans != null) this.mBeans.addAll(mBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sports_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SportsBean.SportsListBean bean = mBeans.get(position);
        // The cast holds because onCreateViewHolder returns only MyViewHolder instances.
        final MyViewHolder mHolder = (MyViewHolder) holder;
        // A null entry skips all setup, so the recycled row keeps whatever the previous bind
        // showed.
        if (null != bean) {
            // The image address is the user's base URL followed by the entry's img path, so
            // MyApplication.userBean must be set before rows bind. The placeholder shows until the
            // load finishes.
            Glide.with(mContext).load(MyApplication.userBean.getBaseurl() + bean.getImg()).centerCrop().placeholder(R.mipmap.table_tennis).into(mHolder.item_exercise_iv);
            mHolder.item_item.setText(bean.getTitle());
            mHolder.title_tv.setText(bean.getDesc());
            mHolder.item_calorie.setText(bean.getIntro());
            // The button background must be a GradientDrawable or this cast throws. Each row gets
            // its own copy (mutate), whose fill and stroke are recolored below according to status.
            GradientDrawable background = (GradientDrawable) mHolder.mBtn.getBackground().mutate();
            // Statuses 0, 1 and 2 each set the text, colours and listener. Any other status leaves
            // the button as the recycled row last had it.
            if (bean.getStatus() == 0) {
                mHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read when the button is tapped, not when the row is
                        // bound, so a listener set after binding still gets clicks. Without one,
                        // taps do nothing.
                        if (null != mOnItemClickListener) {
                            mOnItemClickListener.onItemClick(bean.getSportsId());
                        }
                    }
                });

                mHolder.mBtn.setText("去运动");
                background.setColor(Color.parseColor("#0088FF"));
                background.setStroke(1, Color.parseColor("#0088FF"));

            } else if (bean.getStatus() == 1) {
                // Removing the listener keeps a reused row from still reporting the sportsId of an
                // earlier status-0 entry it showed.
                mHolder.mBtn.setOnClickListener(null);
                mHolder.mBtn.setText("已完成");
                background.setColor(Color.parseColor("#CFCFCF"));
                background.setStroke(1, Color.parseColor("#CFCFCF"));
            } else if (bean.getStatus() == 2) {
                mHolder.mBtn.setText("进行中");
                mHolder.mBtn.setOnClickListener(null);
                background.setColor(Color.parseColor("#FFBB47"));
                background.setStroke(1, Color.parseColor("#FFBB47"));

            }

        }
    }


    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_exercise_iv)
        ImageView item_exercise_iv;
        @BindView(R.id.item_item)
        TextView item_item;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.item_calorie)
        TextView item_calorie;
        @BindView(R.id.copy2)
        TextView mBtn;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the sportsId of a status-0 entry whose button was tapped.
         */
        void onItemClick(int sportsId);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
