/*
 * Shows coin change records, one row per FinanceDetailBean.DetailsListBean with its time,
 * description and a signed amount. The unit after the amount is chosen from the user's step switch
 * in MyApplication.userBean. loadData replaces the whole list and redraws every row.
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

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.FinanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FinanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty. A null list from loadData makes getItemCount return 0.
     */
    private List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public FinanceDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void loadData(List<FinanceDetailBean.DetailsListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FinanceDetailBean.DetailsListBean dataBean = listBeans.get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        MyViewHolder baseViewHolder = (MyViewHolder) holder;
        if (dataBean != null) {
            baseViewHolder.mTime.setText(dataBean.getTime());
            baseViewHolder.mState.setText(dataBean.getDesc());


            // A change type of 1 gets a plus sign, and every other type gets a minus sign. The
            // unit text depends on whether getStepSwitch is 1. For example, a coin value of 50
            // with change type 1 and switch 1 shows "+50金币", and with change type 2 and switch 0
            // it shows "-50积分".
            if (dataBean.getChangeType() == 1) {
                if(MyApplication.userBean.getStepSwitch()==1){
                    baseViewHolder.item_type.setText("+"+dataBean.getCoin()+"金币");
                }else {
                    baseViewHolder.item_type.setText("+"+dataBean.getCoin()+"积分");
                }
            } else {
                if(MyApplication.userBean.getStepSwitch()==1){
                    baseViewHolder.item_type.setText("-"+dataBean.getCoin()+"金币");
                }else {
                    baseViewHolder.item_type.setText("-"+dataBean.getCoin()+"积分");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView mTime;
        @BindView(R.id.time_state)
        TextView mState;
        @BindView(R.id.item_type)
        TextView item_type;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
