/*
 * Shows a vertical timeline of CardDetailBean.DrinkListBean entries. Each row shows a title and a
 * clock time, a dot and two line segments whose backgrounds follow the entry status, and the last
 * row hides its mLine segment. loadData replaces the whole list and redraws every row.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.CardDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DialogScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty. If loadData passes null, getItemCount returns 0 and no row is bound.
     */
    private List<CardDetailBean.DrinkListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public DialogScheduleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void loadData(List<CardDetailBean.DrinkListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the context given to the constructor, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_schedule_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardDetailBean.DrinkListBean dataBean = listBeans.get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        MyViewHolder baseViewHolder = (MyViewHolder) holder;
        if (dataBean != null) {
            baseViewHolder.mNumber.setText(dataBean.getTitle());
            baseViewHolder.mTime.setText(dataBean.getClockTime());
            // For example, with 3 entries the row at position 2 hides mLine and positions 0 and 1
            // show it.
            if (position + 1 == listBeans.size()) {
                baseViewHolder.mLine.setVisibility(View.GONE);
            } else {
                // A recycled holder may have shown the last entry.
                baseViewHolder.mLine.setVisibility(View.VISIBLE);
            }
            // Statuses 1, 2 and 3 all color both segments with dialog_line_yes and differ only in
            // the dot. Status 4 uses dialog_line_no and the normal dot.
            if (dataBean.getStatus() == 1) {
                baseViewHolder.mIv.setBackgroundResource(R.drawable.timelline_yes_normal);
                baseViewHolder.mLine.setBackgroundResource(R.color.dialog_line_yes);
                baseViewHolder.mLine1.setBackgroundResource(R.color.dialog_line_yes);
            } else if (dataBean.getStatus() == 2) {
                baseViewHolder.mLine.setBackgroundResource(R.color.dialog_line_yes);
                baseViewHolder.mLine1.setBackgroundResource(R.color.dialog_line_yes);
                baseViewHolder.mIv.setBackgroundResource(R.mipmap.item_dialog_schedule_no);
            } else if (dataBean.getStatus() == 3) {
                baseViewHolder.mIv.setBackgroundResource(R.mipmap.item_dialog_schedule_ok);
                baseViewHolder.mLine.setBackgroundResource(R.color.dialog_line_yes);
                baseViewHolder.mLine1.setBackgroundResource(R.color.dialog_line_yes);
            } else if (dataBean.getStatus() == 4) {
                baseViewHolder.mIv.setBackgroundResource(R.drawable.timelline_dot_normal);
                baseViewHolder.mLine1.setBackgroundResource(R.color.dialog_line_no);
                baseViewHolder.mLine.setBackgroundResource(R.color.dialog_line_no);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * mNumber shows the entry title, mTime its clock time, and mIv is the dot.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAcceptTime)
        TextView mNumber;
        @BindView(R.id.tvAcceptStation)
        TextView mTime;
        @BindView(R.id.tvTopLine)
        TextView mLine;
        @BindView(R.id.tvTopLine1)
        TextView mLine1;
        @BindView(R.id.tvDot)
        TextView mIv;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
