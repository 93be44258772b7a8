/*
 * Binds scanned app entries into a cleanup list showing icon, name, cache size, install date and a
 * check image. Each row tap goes to a listener together with the position and the live list.
 * Selection changes and refreshes are left to that listener.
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

import com.keep.mvplibrary.entity.AppInfoEntity;
import com.pelmeria.helper.R;
import com.pelmeria.helper.util.DateUtil;
import com.pelmeria.helper.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键清理的应用缓存列表: 图标, 名称, 缓存大小, 是否勾选.
 */
public class PhoneCleanAdapter extends RecyclerView.Adapter<PhoneCleanAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Must stay non-null, because getItemCount reads its size without a guard.
     */
    private List<AppInfoEntity> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PhoneCleanAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * isAdd false swaps in the given list; true appends into the current list object. Either way,
     * all rows are then redrawn.
     */
    public void notifyAdapter(List<AppInfoEntity> list, boolean isAdd) {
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_child2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AppInfoEntity info = mList.get(position);
        // Reuses the Drawable loaded during the scan; an entry without one clears the icon.
        holder.appIcon.setImageDrawable(info.getAppIcon());
        holder.name.setText(info.getAppName());
        holder.cacheSize.setText(FileUtils.byteToMB(info.getCacheSize()));
        // Install time is formatted as year-month-day, with a suffix marking it as the install
        // date.
        holder.installTime.setText(DateUtil.getDateToString(info.getInstallTime(), "yyyy-MM-dd") + "安装");
        // Only reflects the checked flag; a change made elsewhere shows only after this adapter is
        // notified.
        holder.checkBox.setImageResource(info.isChecked() ? R.mipmap.ic_check : R.mipmap.ic_uncheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passing the live list lets the listener flip entries' checked flags in
                    // place; the position is read at tap time.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView name;
        TextView cacheSize;
        ImageView checkBox;
        TextView installTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.tv_child);
            cacheSize = itemView.findViewById(R.id.cache_numer_tv);
            checkBox = itemView.findViewById(R.id.check_box);
            installTime = itemView.findViewById(R.id.firstInstallTime);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AppInfoEntity> list);
    }
}
