/*
 * Lists MusicBean entries as selectable rows showing name, size, timestamp and a check icon.
 * notifyAdapter either swaps in a new list or appends to the current one, then refreshes.
 * onBindViewHolder fills each ViewHolder from its entry and sends taps to the listener from
 * setOnItemClickListener, passing the row's current position and the whole list.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.MusicBean;
import com.pelmeria.helper.util.DateUtil;
import com.keep.mvplibrary.uitl.Util;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private Context context;
    private List<MusicBean> mMyLiveList;
    public TextAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    /**
     * With isAdd false the adapter keeps the caller's list itself, so later appends go into that
     * same list. The list must not be null, since size() and addAll would then throw.
     */
    public void notifyAdapter(List<MusicBean> list, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TextAdapter.ViewHolder holder, final int position) {
       final  MusicBean bean = mMyLiveList.get(position);
        if (null != bean) {
            holder.cache_numer_tv.setText(Util.convertStorage(bean.getSize()));
            holder.mTitle.setText(bean.getName());
            holder.tv_source.setText(DateUtil.getDateToString(bean.getTime(),"yyyy-MM-dd HH:mm:ss"));
            // The icon follows the entry's select flag, so a change to that flag shows only after
            // the rows are rebound, for example through notifyAdapter.
            if (mMyLiveList.get(position).isSelect()) {
                holder.mCheckBox.setImageResource(R.mipmap.ic_picture_check);
            } else {
                holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time with getAdapterPosition, so it matches the
                    // list even if rows moved since binding. The listener is called without a null
                    // check, so it must be set before any row is tapped.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<MusicBean> list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_file_state)
        TextView mTitle;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_source)
        TextView tv_source;

        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
