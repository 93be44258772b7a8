/*
 * Shows installed apps as a checkable list and reports totals for the checked ones. notifyAdapter
 * replaces or extends the list and redraws it. onBindViewHolder draws each entry's icon, name,
 * size, install date and check image. A row tap hands the position and the whole list to the
 * listener set through setOnItemClickListener. The adapter itself never changes isChecked;
 * getListSize and getCheckSize only read it.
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
import com.pelmeria.helper.util.DateUtil;
import com.pelmeria.helper.util.FileUtils;
import com.keep.mvplibrary.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends RecyclerView.Adapter<AppManagerAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until notifyAdapter supplies data.
     */
    private List<AppInfoEntity> mMyLiveList;//应用信息列表
    private OnItemClickListener mOnItemClickListener;

    //初始化数据
    public AppManagerAdapter(Context context) {
        this.context = context;
        mMyLiveList = new ArrayList<>();
    }

    public void notifyAdapter(List<AppInfoEntity> list, boolean isAdd) {
        // With isAdd false the given list is kept by reference, so a later call with isAdd true
        // appends into the caller's list as well.
        if (!isAdd) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    //返回选中条目数量
    public int getListSize() {
        int result = 0;
        for (int i = 0; i < mMyLiveList.size(); i++) {
            if (mMyLiveList.get(i).isChecked()) {
                result++;
            }
        }
        return result;
    }

    //返回选中应用的总大小
    public long getCheckSize() {
        // Sums getCodeSize over the checked entries in a long. For example, checked sizes 3145728
        // and 5242880 give 8388608.
        long result = 0;
        for (int i = 0; i < mMyLiveList.size(); i++) {
            if (mMyLiveList.get(i).isChecked()) {
                result += mMyLiveList.get(i).getCodeSize();
            }
        }
        return result;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row layout params from the RecyclerView
        // without adding it, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_child2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AppInfoEntity entity = mMyLiveList.get(position);
        //设置app图标
        holder.app_icon.setImageDrawable(entity.getAppIcon());
        //设置app名
        holder.tv_child.setText(entity.getAppName());
        //设置应用大小
        holder.cache_numer_tv.setText(FileUtils.byteToMB(entity.getCodeSize()));
        holder.firstInstallTime.setText(DateUtil.getDateToString(entity.getInstallTime(), "yyyy-MM-dd") + "安装");
        //设置选中状态

        if (entity.isChecked()) {
            holder.mCheckBox.setImageResource(R.mipmap.ic_check);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.ic_uncheck);
        }
        // A new listener is set on every bind, and a listener must be registered before any tap.
        // getAdapterPosition is read at tap time because the bound position can be stale after
        // items shift.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    class QQCustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.express_ad_container)
        ViewGroup container;

        public QQCustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        ImageView app_icon;
        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.tv_child)
        TextView tv_child;
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }

    /**
     * result is the adapter's live list. Entries changed there show their new check image once the
     * rows are rebound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AppInfoEntity> result);
    }


}
