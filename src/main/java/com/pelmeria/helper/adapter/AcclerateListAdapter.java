/*
 * RecyclerView adapter that lists installed-app entries, each row with icon, name, size in MB,
 * install date and a status image. notifyAdapter replaces or extends the backing list and rebinds
 * all rows. onBindViewHolder plays a frame animation the first time an entry is bound and shows a
 * finished icon afterwards, tracked through each entry's anim flag. getAnim offers a separate
 * timed path: it plays a two-frame loop for 300 ms, then marks the entry done, scrolls to it and
 * rebinds everything.
 */
package com.pelmeria.helper.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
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

public class AcclerateListAdapter extends RecyclerView.Adapter<AcclerateListAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Backing list for the rows. After notifyAdapter(list, false) it is the caller's own list
     * object, so later appends modify that list.
     */
    private List<AppInfoEntity> mMyLiveList;
    RecyclerView recyclerView;
    private int type = 0;

    public AcclerateListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        mMyLiveList = new ArrayList<>();
    }


    /**
     * isAdd false swaps in info as given, and isAdd true appends it to the current list. Either
     * way every row is rebound, not just the changed range.
     */
    public void notifyAdapter(List<AppInfoEntity> info, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = info;
        } else {
            mMyLiveList.addAll(info);

        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_child3, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AppInfoEntity child = mMyLiveList.get(i);
        viewHolder.app_icon.setImageDrawable(child.getAppIcon());
        viewHolder.tv_child.setText(child.getAppName());
        viewHolder.cache_numer_tv.setText(FileUtils.byteToMB(child.getCodeSize()));
        // Install time is formatted as a yyyy-MM-dd date followed by "安装" ("installed").
        viewHolder.firstInstallTime.setText(DateUtil.getDateToString(child.getInstallTime() , "yyyy-MM-dd")+"安装");

        // Anim 0 means the entry has not animated yet. The cast requires my_image_acclerate to be
        // an AnimationDrawable, and setting the flag to 1 sends later rebinds of this entry to the
        // else branch, which shows accelerate_ok.
        if (child.getAnim() == 0) {
            viewHolder.mCheckBox.setImageResource(R.drawable.my_image_acclerate);
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.mCheckBox.getDrawable();//得到AnimationDrawable对象
            animationDrawable.start();//通过AnimationDrawable对象控制动画执行
            child.setAnim(1);
        } else {
            viewHolder.mCheckBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.accelerate_ok));

        }

    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<AppInfoEntity> mMyLiveList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Animates row i in place with two frames alternating every 200 ms in a loop. The entry's flag
     * is set to 1 at once, so a rebind during the run shows accelerate_ok instead of restarting
     * the animation.
     */
    public void getAnim(int i, ViewHolder viewHolder) {
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(context.getResources().getDrawable(R.mipmap.accelerate_loading), 200);
        anim.addFrame(context.getResources().getDrawable(R.mipmap.accelerate_loading2), 200);
        anim.setOneShot(false);
        viewHolder.mCheckBox.setImageDrawable(anim);
        mMyLiveList.get(i).setAnim(1);
        anim.start();

        // The no-argument Handler uses the calling thread's looper, so getAnim must run on a
        // looper thread such as the main thread. The 300 ms delay shows the first 200 ms frame and
        // part of the second. The runnable reuses i and viewHolder, so it relies on position i
        // still holding the same entry when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                anim.stop();
                viewHolder.mCheckBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.accelerate_ok));
                // Flag 2 marks the timed animation as finished. onBindViewHolder treats 1 and 2
                // alike and shows the finished icon for both.
                mMyLiveList.get(i).setAnim(2);
                recyclerView.smoothScrollToPosition(i);
                notifyDataSetChanged();
            }
        }, 300);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    /**
     * Holds one row's views. The fields are package-private so the generated binding class can
     * assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child)
        TextView tv_child;

        @BindView(R.id.cache_numer_tv)
        TextView cache_numer_tv;

        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.app_icon)
        ImageView app_icon;
        @BindView(R.id.firstInstallTime)
        TextView firstInstallTime;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
