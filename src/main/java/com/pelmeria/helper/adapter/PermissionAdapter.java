/*
 * Lists permission tasks and moves each through its states. An unset permission opens the matching
 * system settings screen via startActivityForResult on the host activity. An earned reward is
 * claimed through PermissionActivity.getTaskGather, and a claimed one is shown disabled.
 */
package com.pelmeria.helper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.bean.PermissionBean;
import com.pelmeria.helper.ui.me.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机防护任务: 19 自启动, 20 使用情况访问, 21 存储, 22 通知. 状态 0 去开启 (打开对应设置页), 1 领取, -1 已领取.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private final Activity mActivity;
    private List<PermissionBean.TaskListBean> mList = new ArrayList<>();

    public PermissionAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * With isAdd false, the given list replaces the current one. With true, it is appended into
     * the current list object, which may be one a caller passed in earlier.
     */
    public void notifyAdapter(List<PermissionBean.TaskListBean> list, boolean isAdd) {
        if (!isAdd) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_permission_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PermissionBean.TaskListBean bean = mList.get(position);
        String[] titles = {"自启动权限", "使用情况访问权限", "存储权限", "通知权限"};
        // Task types start at 19, so type 21 maps to index 2, the storage title; types outside 19
        // to 22 get an empty title.
        int type = bean.getType() - 19;
        holder.title.setText(type >= 0 && type < titles.length ? titles[type] : "");
        // Any status other than 0 or 1 gets the claimed label, but only -1 disables the button.
        holder.button.setText(bean.getStatus() == 0 ? "去开启" : bean.getStatus() == 1 ? "领取" : "已领取");
        holder.button.setEnabled(bean.getStatus() != -1);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claiming casts the host to PermissionActivity, so a status 1 tap works only
                // inside that activity.
                if (bean.getStatus() == 1) {
                    ((PermissionActivity) mActivity).getTaskGather(bean.getTaskId() + "");
                } else if (bean.getStatus() == 0) {
                    openSettings(bean.getType());
                }
            }
        });
    }

    //打开对应的设置页, 返回时 PermissionActivity 重新加载
    private void openSettings(int type) {
        Uri app = Uri.fromParts("package", mActivity.getPackageName(), null);
        // Results return to the host's onActivityResult with request code 1, 18 or 0, depending on
        // the branch taken.
        if (type == 20) {
            mActivity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
        } else if (type == 22) {
            // The app notification settings action and its package extra were added in API 26.
            mActivity.startActivityForResult(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName()), 18);
        } else {
            // Types 19, 21 and any other value open this app's details page, built from the
            // package Uri above.
            mActivity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app), 0);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView button;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.permission_title);
            button = itemView.findViewById(R.id.permission_btn);
        }
    }
}
