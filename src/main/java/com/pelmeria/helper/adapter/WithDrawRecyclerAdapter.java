/*
 * Lists withdrawal options in a RecyclerView and lets the user pick a single one. Each bound row
 * shows its coin amount and copies the item's selected flag onto the row view. A tap clears the
 * flag on every other item, sets it on the tapped one, redraws all rows and then tells the
 * optional OnItemSelectListener. getSelectBean reads the choice back from the same flags, so the
 * list items themselves hold the selection state.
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
import com.pelmeria.helper.bean.WithdrawBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现档位, 单选.
 */
public class WithDrawRecyclerAdapter extends RecyclerView.Adapter<WithDrawRecyclerAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * getItemCount and getSelectBean use this list without a null check, so the list given to
     * loadData must not be null.
     */
    private List<WithdrawBean.WithdrawListBean> mList = new ArrayList<>();
    private OnItemSelectListener mOnItemSelectListener;

    public WithDrawRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void loadData(List<WithdrawBean.WithdrawListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    //选中的档位, 没有时为 null
    public WithdrawBean.WithdrawListBean getSelectBean() {
        // Returns the first flagged item. For example, tapping the second of three items leaves
        // the flags false, true, false, and this returns that second item.
        for (WithdrawBean.WithdrawListBean bean : mList) if (bean.isSelected()) return bean;
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final WithdrawBean.WithdrawListBean bean = mList.get(position);
        holder.coin.setText(bean.getCoin() + "金币");
        holder.itemView.setSelected(bean.isSelected());
        // The click listener is set again on every bind, because rows are recycled and each must
        // capture the bean for its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are compared by reference, so two items with equal contents are still told
                // apart.
                for (WithdrawBean.WithdrawListBean item : mList) item.setSelected(item == bean);
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so a call to getSelectBean from
                // inside it returns the tapped item.
                if (mOnItemSelectListener != null) mOnItemSelectListener.onItemSelect(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView coin;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            coin = itemView.findViewById(R.id.with_draw_coin);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(WithdrawBean.WithdrawListBean bean);
    }
}
