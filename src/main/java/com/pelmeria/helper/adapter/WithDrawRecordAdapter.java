/*
 * Shows withdrawal records in a RecyclerView, one row per record with its time, status and amount.
 * loadData swaps in a new list and redraws every row. onCreateViewHolder inflates a row, and its
 * ViewHolder looks up the three text views once. onBindViewHolder then copies one record's fields
 * into those views.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.WithDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: 时间, 状态, 金额.
 */
public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts as an empty list so the adapter can be attached before loadData runs. loadData may
     * later store null, which getItemCount turns into zero rows, so onBindViewHolder is never
     * reached.
     */
    private List<WithDrawRecordBean.WithdRawRecordListBean> mList = new ArrayList<>();

    public WithDrawRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list only
     * appear after another notify call.
     */
    public void loadData(List<WithDrawRecordBean.WithdRawRecordListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithDrawRecordBean.WithdRawRecordListBean bean = mList.get(position);
        holder.time.setText(bean.getTime());
        holder.state.setText(bean.getStatus());
        // The amount gets the 元 suffix appended, so a value of 10 is shown as 10元.
        holder.money.setText(bean.getMoney() + "元");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView state;
        TextView money;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.item_time);
            state = itemView.findViewById(R.id.time_state);
            // The amount text is written into the view whose id is item_type, and the status into
            // time_state.
            money = itemView.findViewById(R.id.item_type);
        }
    }
}
