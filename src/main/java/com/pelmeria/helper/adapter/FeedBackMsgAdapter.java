/*
 * Shows feedback messages, one row per FeedBackMsgBean.FeedbackListBean with its time and content
 * text. loadData replaces the whole list and redraws every row.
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
import com.pelmeria.helper.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty. A null list from loadData makes getItemCount return 0.
     */
    private List<FeedBackMsgBean.FeedbackListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public FeedBackMsgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void loadData(List<FeedBackMsgBean.FeedbackListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the constructor's context, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_msg_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedBackMsgBean.FeedbackListBean dataBean = listBeans.get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        MyViewHolder baseViewHolder = (MyViewHolder) holder;
        // For a null entry, the holder keeps the text from its last bind.
        if (dataBean != null) {
            baseViewHolder.mTime.setText(dataBean.getTime());
            baseViewHolder.mContent.setText(dataBean.getContent());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_time)
        TextView mTime;
        @BindView(R.id.item_msg_content)
        TextView mContent;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
