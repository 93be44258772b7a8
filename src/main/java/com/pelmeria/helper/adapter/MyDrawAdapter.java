/*
 * Shows draw records one per row, writing each DrawListBean's title, code and prize into three
 * text views. loadData keeps the caller's list itself rather than a copy and redraws all rows. A
 * null list shows no rows because getItemCount then returns 0.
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
import com.pelmeria.helper.bean.MyDrawBean;

import java.util.ArrayList;
import java.util.List;

public class MyDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MyDrawBean.DrawListBean> listBeans =new ArrayList<>();

    public MyDrawAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void loadData(List<MyDrawBean.DrawListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_draw_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyDrawBean.DrawListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = ((MyViewHolder) holder);
        // A null entry is skipped, so a recycled holder keeps the previous row's text.
        if (bean != null) {
            myViewHolder.item_time.setText(bean.getTitle());
            // Appending an empty string turns the code into text; an int passed straight to
            // setText would be taken as a string resource id.
            myViewHolder.time_state.setText(bean.getCode()+"");
            myViewHolder.item_type.setText(bean.getPrize());
        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time) TextView item_time;
        @BindView(R.id.time_state) TextView time_state;
        @BindView(R.id.item_type) TextView item_type;
        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
