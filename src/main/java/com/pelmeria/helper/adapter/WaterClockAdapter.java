/*
 * Renders the drinking entries of a card detail as rows with a title and a status badge. loadData
 * swaps in the list and refreshes. onBindViewHolder picks the badge text and background from the
 * entry's status and the user's step switch. It makes only status-2 rows clickable, reporting
 * their position to the listener set through setOnItemClickListener.
 */
package com.pelmeria.helper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.ui.home.WaterClockActivity;

import java.util.ArrayList;
import java.util.List;

public class WaterClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private WaterClockActivity mContext;
    /**
     * Holds the most recently inflated row, and each onCreateViewHolder call overwrites it.
     */
    View itemView;
    private List<CardDetailBean.DrinkListBean> listBeans = new ArrayList<>();

    public WaterClockAdapter(WaterClockActivity context) {
        this.mContext = context;
    }


    public void loadData(List<CardDetailBean.DrinkListBean> mBeans) {
        // The caller's list is kept by reference, not copied. Null is allowed and shows no rows,
        // because getItemCount then returns 0.
        this.listBeans = mBeans;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_water_clock_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardDetailBean.DrinkListBean bean = listBeans.get(position);
        MyViewHolder mHolder = (MyViewHolder) holder;
        if (null != bean) {
            mHolder.mDay.setText(bean.getTitle());
            // Statuses 1 and 4 share one badge. With the user's step switch at 1 it shows the coin
            // count on one background, otherwise an empty label on another. Statuses outside 1 to
            // 4 leave the badge as the recycled row last had it.
            if (bean.getStatus() == 1||bean.getStatus() == 4) {
                // MyApplication.userBean must be set, since its step switch is read on every bind
                // of a status 1 or 4 entry.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    mHolder.mGold.setText(bean.getCoin()+"");
                    mHolder.mGold.setBackgroundResource(R.mipmap.item_water_clock_gold);
                }else {
                    mHolder.mGold.setText("");
                    mHolder.mGold.setBackgroundResource(R.mipmap.item_water_clock_gold2);
                }
            } else if (bean.getStatus() == 2) {
                mHolder.mGold.setText("");
                mHolder.mGold.setBackgroundResource(R.mipmap.item_water_clock_no);
            } else if (bean.getStatus() == 3) {
                mHolder.mGold.setText("");
                mHolder.mGold.setBackgroundResource(R.mipmap.item_water_clock_ok);
            }

            if (bean.getStatus() == 2) {
                mHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != mOnItemClickListener) {
                            // The reported position is the one captured at bind time, so it can be
                            // stale if the list changed without a rebind.
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
            } else {
                // A recycled row keeps no handler from an earlier status-2 entry.
                mHolder.linearLayout.setOnClickListener(null);
            }


        }
    }


    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_1)
        TextView mGold;
        @BindView(R.id.day)
        TextView mDay;
        @BindView(R.id.item_water_layout)
        LinearLayout linearLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
