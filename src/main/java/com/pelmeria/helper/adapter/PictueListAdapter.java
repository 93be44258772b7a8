/*
 * Shows a media grid whose mode is fixed at construction. Type 2 treats entries as videos, showing
 * a thumbnail and a duration; any other type treats them as pictures. Each tap passes the position
 * and the live list to the listener, which owns the selection flags this adapter only displays.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.PictureBean;
import com.pelmeria.helper.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片 (type 1) 或视频 (type 2) 的网格, 右上角显示是否选中, 视频显示时长.
 */
public class PictueListAdapter extends RecyclerView.Adapter<PictueListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Fixed per adapter instance, so every row is drawn in the same mode.
     */
    private final int type;
    private List<PictureBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PictueListAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    /**
     * Replaces the list or appends to it; appending mutates the current list object before all
     * rows redraw.
     */
    public void notifyAdapter(List<PictureBean> list, boolean isAdd) {
        if (!isAdd) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_picture_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PictureBean bean = mList.get(position);
        // Videos use their thumbnail path when one is set and otherwise fall back to the media
        // path; pictures always use the path.
        String image = type == 2 && !TextUtils.isEmpty(bean.getThumbPath()) ? bean.getThumbPath() : bean.getPath();
        Glide.with(mContext).load(image).centerCrop().into(holder.picture);
        holder.select.setImageResource(bean.isSelect() ? R.mipmap.ic_picture_check : R.mipmap.ic_uncheck);
        // GONE for pictures, so it takes no space, though its text is still set on every bind.
        holder.duration.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.duration.setText(DateUtil.getTime(bean.getDuration()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time. The list is the adapter's own, so changes
                    // the listener makes show once it notifies.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null guard here, so notifyAdapter must not receive null.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        ImageView select;
        TextView duration;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture_iv);
            select = itemView.findViewById(R.id.picture_select_iv);
            duration = itemView.findViewById(R.id.picture_duration_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<PictureBean> list);
    }
}
