/*
 * Lists recordings as rows showing each MusicBean's name, formatted size and duration, plus a
 * check image that follows the entry's select flag. notifyAdapter either replaces or extends the
 * backing list, then redraws all rows. Tapping a row hands the position and the adapter's list to
 * the listener. setOnItemClickListener must be called before any bound row is tapped.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.MusicBean;
import com.pelmeria.helper.util.DateUtil;
import com.keep.mvplibrary.uitl.Util;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {
    private Context context;
    private List<MusicBean> mMyLiveList;
    public MusicAdapter(Context context) {
        this.context = context;
        mMyLiveList=new ArrayList<>();
    }


    /**
     * With isAdd false the caller's list itself becomes the backing list, so later appends change
     * that list, and null makes getItemCount throw; with isAdd true the items are appended and
     * data must not be null.
     */
    public void notifyAdapter(List<MusicBean> data,
            boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = data;
        } else {
            mMyLiveList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_layout, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MusicBean bean = mMyLiveList.get(position);
        if(bean!=null){
            holder.cache_numer_tv.setText(Util.convertStorage(bean.getSize()));
            holder.mTitle.setText(bean.getName());
            // Duration is multiplied by 1000 before formatting, e.g. 95 becomes 95000, and the
            // result follows a duration label.
            holder.tv_source.setText("录音时长："+ DateUtil.getTime(bean.getDuration() * 1000));
            // The check image is set from the select flag on each bind of a non-null entry, so a
            // recycled row does not keep the previous row's mark.
            if(mMyLiveList.get(position).isSelect()){
                holder.mCheckBox.setImageResource(R.mipmap.ic_check);
            }else{
                holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter's current list object, not a copy, along with the
                    // position read at tap time.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_file_state)
        TextView mTitle;
        @BindView(R.id.check_box) ImageView mCheckBox;
        @BindView(R.id.tv_source) TextView tv_source;
        @BindView(R.id.cache_numer_tv) TextView cache_numer_tv;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        public void onItemClickListener(int position, List<MusicBean> mBeans);
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
