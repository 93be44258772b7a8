/*
 * Displays a coupon list read-only: loadData swaps in the list and redraws, and each row shows
 * code, source and time with no click handling.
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
import com.pelmeria.helper.bean.RedDrawDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福券: 券码, 来源, 时间.
 */
public class RedDetailAdapter extends RecyclerView.Adapter<RedDetailAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * May become null through loadData; getItemCount then reports zero rows.
     */
    private List<RedDrawDetailBean.CouponsListBean> mList = new ArrayList<>();

    public RedDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list reference as is.
     */
    public void loadData(List<RedDrawDetailBean.CouponsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_draw_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets all three texts, so recycled rows never keep old values.
        RedDrawDetailBean.CouponsListBean bean = mList.get(position);
        holder.code.setText(bean.getCode());
        holder.source.setText(bean.getSource());
        holder.time.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView source;
        TextView time;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Ids follow the layout, not the data: the code fills item_time, the source fills
            // item_type and the time fills time_state.
            code = itemView.findViewById(R.id.item_time);
            source = itemView.findViewById(R.id.item_type);
            time = itemView.findViewById(R.id.time_state);
        }
    }
}
