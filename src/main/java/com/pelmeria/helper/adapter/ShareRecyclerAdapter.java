/*
 * Shows share targets as icon-and-name cells and reports a tapped cell's position to an optional
 * listener. The listener maps that position back to the list it passed to loadData.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.ShareLayoutBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板: 图标和名称.
 */
public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Must be non-null: loadData accepts any list, but getItemCount reads its size directly.
     */
    private List<ShareLayoutBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ShareRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every cell.
     */
    public void loadData(List<ShareLayoutBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShareLayoutBean bean = mList.get(position);
        // The icon is a drawable resource id, not a URL or path.
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it matches the current list after changes;
                // taps before a listener is set are dropped.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.share_icon);
            name = itemView.findViewById(R.id.share_name);
        }
    }

    public interface OnItemClickListener {
        /**
         * pos indexes the list last given to loadData.
         */
        void onItemClick(int pos);
    }
}
