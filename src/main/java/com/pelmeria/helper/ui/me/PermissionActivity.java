/*
 * Shows a server-supplied list of permission tasks and the user's coin total. When a permission is
 * already granted on the device, it marks the matching task done and reports it to the server.
 * initData creates the adapter, sets up the title bar and calls getPermission. getPermission posts
 * the stored user id and, in onNext, checks each task by type: 20 against the usage-access app-op,
 * 21 against external storage read permission, and 22 against notification enablement. Type 19
 * only records its task id. getTaskGather reloads the list after a successful reward call, and
 * onActivityResult reloads it after a started activity returns RESULT_OK with request code 0, 1 or
 * 18.
 */
package com.pelmeria.helper.ui.me;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.PermissionAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.PermissionBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class PermissionActivity extends BaseActivity {
    PermissionAdapter adapter;
    /**
     * Holds the task id of the last type-19 entry seen in a loaded list; it stays 0 until such a
     * list arrives.
     */
    private int AutorunID;
    @BindView(R.id.permission_coin)
    TextView permission_coin;
    @BindView(R.id.list_size)
    TextView list_size;
    @BindView(R.id.permission_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.title_iv_back)
    ImageView title_iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initData() {
        // The adapter must exist before getPermission runs, because its onNext hands the task list
        // to this adapter.
        adapter = new PermissionAdapter(PermissionActivity.this);
        title_iv_back.setImageResource(R.mipmap.back_white);
        title_tv_title.setText("手机失去保护");
        title_tv_title.setTextColor(getResources().getColor(R.color.white));
        getPermission();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getPermission() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(PermissionActivity.this));
        // onError is empty, so a failed load leaves the count text, coin text and list exactly as
        // they were.
        HttpData.getInstance().getPermission(ParamUtil.getParam(map), new Observer<PermissionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PermissionBean bean) {
                // The risk count is the size of the whole list, whatever each task's status or
                // type. For example, four tasks with two already done still show 4.
                list_size.setText(bean.getTaskList().size() + "项风险需立即修复");
                permission_coin.setText("已赢取" + bean.getCoin() + "金币奖励");
                for (int i = 0; i < bean.getTaskList().size(); i++) {
                    if (bean.getTaskList().get(i).getType() == 19) {
                        AutorunID = bean.getTaskList().get(i).getTaskId();
                    } else if (bean.getTaskList().get(i).getType() == 20) {
                        boolean isOpen = checkUsagePermission();
                        // Only a task still at status 0 whose permission is now granted is
                        // reported. Setting it to 1 locally lets the adapter show it as done
                        // without waiting for the server reply.
                        if (isOpen && bean.getTaskList().get(i).getStatus() == 0) {
                            if (bean.getTaskList().get(i).getStatus() == 0) {
                                getUpdateTask(bean.getTaskList().get(i).getTaskId() + "");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }
                    } else if (bean.getTaskList().get(i).getType() == 21) {
                        boolean isOpen = hasStoragePermission();
                        if (isOpen && bean.getTaskList().get(i).getStatus() == 0) {
                            if (bean.getTaskList().get(i).getStatus() == 0) {
                                getUpdateTask(bean.getTaskList().get(i).getTaskId() + "");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }
                    } else if (bean.getTaskList().get(i).getType() == 22) {
                        boolean isOpen = isPermissionOpen(PermissionActivity.this);
                        if (isOpen && bean.getTaskList().get(i).getStatus() == 0) {
                            if (bean.getTaskList().get(i).getStatus() == 0) {
                                getUpdateTask(bean.getTaskList().get(i).getTaskId() + "");
                            }
                            bean.getTaskList().get(i).setStatus(1);
                        }

                    }

                }
                // The list passed here is the same instance just changed in the loop, so the local
                // status-1 updates are what the adapter displays.
                adapter.notifyAdapter(bean.getTaskList(), false);

            }
        });
    }

    /**
     * Reads the GET_USAGE_STATS app-op for this app's uid and package. Only MODE_ALLOWED counts as
     * granted, so MODE_DEFAULT or MODE_IGNORED give false. Below KitKat the check is skipped and
     * true is returned.
     */
    private boolean checkUsagePermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            @SuppressWarnings("WrongConstant")
            AppOpsManager appOps = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), this.getPackageName());
            granted = mode == AppOpsManager.MODE_ALLOWED;
        }
        return granted;
    }

    public static final int PERMISSION_SETTING_FOR_RESULT = 0x11A;

    // Checks the external storage read permission.
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On Android O and later, notifications count as open unless the app's notification importance
     * is IMPORTANCE_NONE. Earlier versions fall back to areNotificationsEnabled.
     */
    public boolean isPermissionOpen(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManagerCompat.from(context).getImportance();
            return importance != NotificationManagerCompat.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
    }

    /**
     * Reports the task id as done for the user id stored in preferences. The reply is only logged
     * and errors are dropped, so the local status 1 set in getPermission stays even if this report
     * fails.
     */
    public void getUpdateTask(String taskid) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(PermissionActivity.this));
        map.put("taskId", taskid);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean bean) {
                LogUtil.d("==--","擦肩而过个");
            }
        });
    }
    /**
     * Takes the user id from MyApplication.userBean rather than from preferences, so userBean must
     * be set before this is called. On success, getPermission reloads the list so the coin total
     * and statuses refresh.
     */
    public void getTaskGather(String taskid) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskid);
        map.put("userId", MyApplication.userBean.getUserId() + "");
        HttpData.getInstance().getTaskGather(ParamUtil.getParam(map), new Observer<GoldBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean bean) {
                getPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the list unchanged. Codes 1, 18 and 0 all just reload it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getPermission();
            }else if (requestCode == 18) {
                getPermission();
            }else if (requestCode == 0) {
                getPermission();
            }
        }

    }

    @OnClick(R.id.title_layout_back)
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}
