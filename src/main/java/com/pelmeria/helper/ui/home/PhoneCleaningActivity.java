/*
 * Scans installed non-system apps on a background thread and lists those with a non-zero cache
 * size as checked entries. On request, it deletes the external cache directory of each checked
 * app. Both background jobs report back to the main thread through mHandler. Message 1 ends the
 * scan and fills the list and totals. Message 2 ends a deletion, drops the deleted entries, posts
 * a FileClearEvent and moves on to a reward or advertising screen. appInfoBases and cacheSizes are
 * shared by the scan thread, the click handlers and mHandler. Selecting and deleting read
 * appInfoBases, which only the scan assigns.
 */
package com.pelmeria.helper.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.PhoneCleanAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.dialog.DeleteDialog;
import com.pelmeria.helper.event.FileClearEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.ui.AdvertisingActivity;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.util.FileUtils;
import com.keep.mvplibrary.entity.AppInfoEntity;
import com.keep.mvplibrary.service.AppsInfoServiceImpl;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class PhoneCleaningActivity extends BaseActivity {

    @BindView(R.id.all_cache_tv)
    TextView all_cache_tv;
    @BindView(R.id.check_box)
    ImageView check_box;
    @BindView(R.id.cleaning_ex_lv)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.cache_numer_tv)
    TextView cache_numer_tv;

    AppsInfoServiceImpl appsInfoService;
    private List<AppInfoEntity> appInfoBases;
    PhoneCleanAdapter phoneCleanAdapter;
    private DeleteDialog deleteDialog;

    /**
     * The total shown on the clean button and in the confirm dialog. It is recomputed from checked
     * entries on toggles, but after a deletion it sums every remaining entry.
     */
    long cacheSizes = 0;
    /**
     * Decides which way the next select-all press goes. true matches the all-checked state the
     * scan leaves, and item taps never change it.
     */
    private boolean isSelectAll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_cleaning;
    }


    @Override
    protected void initData() {
        title_tv_title.setText("放心清理");
        // The scan runs off the main thread. getIndex assigns appInfoBases and adds to cacheSizes
        // there, and the message with what = 1 hands the result to mHandler on the main thread.
        getDialogLoading("请稍后");
        Runnable scanTask = new Runnable() {
            @Override
            public void run() {
                getIndex();
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(scanTask).start();

        // The adapter is attached before any data exists. It receives the scanned list through
        // notifyAdapter when message 1 arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneCleanAdapter = new PhoneCleanAdapter(this);
        recyclerView.setAdapter(phoneCleanAdapter);
        phoneCleanAdapter.setOnItemClickListener(new PhoneCleanAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AppInfoEntity> list) {
                // The list argument is ignored and position indexes appInfoBases directly, so the
                // adapter's rows must be in the same order as that list.
                AppInfoEntity appInfoEntity = appInfoBases.get(position);
                if (appInfoEntity.isChecked()) {
                    appInfoEntity.setChecked(false);
                } else {
                    appInfoEntity.setChecked(true);
                }
                // The total is recomputed from scratch rather than adjusted by the one toggled
                // size. Example: sizes 300, 500 and 200, all checked, give 1000; unchecking the
                // second gives 300 + 200 = 500.
                cacheSizes = 0;
                for (int i = 0; i < appInfoBases.size(); i++) {
                    if (appInfoBases.get(i).isChecked()) {
                        cacheSizes += appInfoBases.get(i).getCacheSize();
                    }
                }
                all_cache_tv.setText("一键清理（" + FileUtils.byteToMB(cacheSizes) + "）");
                phoneCleanAdapter.notifyDataSetChanged();
            }
        });
        // Rotation 90 pairs with a visible list and 0 with a hidden one, and the all_cache toggle
        // keeps that pairing.
        ivState.setRotation(90);
        check_box.setImageResource(R.mipmap.ic_check);
    }

    @OnClick({R.id.check_box, R.id.title_layout_back, R.id.all_cache, R.id.all_cache_tv})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.check_box:
                selectAllMain();
                break;
            case R.id.all_cache:
                // Clicking the header row switches the list between VISIBLE and GONE and turns the
                // arrow icon to match.
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivState.setRotation(90);
                } else {
                    ivState.setRotation(0);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.all_cache_tv:
                // The dialog quotes cacheSizes as last computed, which is the total of the checked
                // entries at this point.
                deleteDialog = DeleteDialog.newInstance("清理缓存", "本次清理可释放" + FileUtils.byteToMB(cacheSizes) + "空间", "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean isClose) {
                        deleteDialog.dismiss();
                        // Only a true result starts deletion. On false, the dialog is just
                        // dismissed.
                        if (isClose) {
                            getDialogLoading("删除中");
                            Runnable deleteTask = new Runnable() {
                                @Override
                                public void run() {
                                    getDelete();
                                    // View.postDelayed may be called from this worker thread. The
                                    // runnable runs on the main thread 2000 ms later, so the
                                    // loading state lasts at least two seconds after getDelete
                                    // returns before message 2 is sent.
                                    all_cache_tv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Message msg = new Message();
                                            msg.what = 2;
                                            mHandler.sendMessage(msg);
                                        }
                                    }, 2000);
                                }
                            };
                            new Thread(deleteTask).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
        }
    }

    /**
     * Handler() binds to the looper of the thread constructing the activity, so these cases run on
     * the main thread and may touch views. what = 1 means the scan finished; what = 2 means
     * deletion finished.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    all_cache_tv.setText("一键清理（" + FileUtils.byteToMB(cacheSizes) + "）");
                    cache_numer_tv.setText(FileUtils.byteToMB(cacheSizes));
                    phoneCleanAdapter.notifyAdapter(appInfoBases, false);
                    // The select-all icon shows as checked only when the scan kept entries and
                    // their total is non-zero.
                    if (appInfoBases.size() != 0 && cacheSizes != 0) {
                        check_box.setImageResource(R.mipmap.ic_check);
                    } else {
                        check_box.setImageResource(R.mipmap.ic_uncheck);
                    }
                    break;
                case 2:
                    setText("已完成");
                    stopAnimation();
                    // The screen change waits 1000 ms while the list update below runs at once. A
                    // stepSwitch of 1 requests the cleaning reward through getClearGold; any other
                    // value opens AdvertisingActivity and finishes this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MyApplication.userBean.getStepSwitch() == 1) {
                                getClearGold();
                            } else {
                                if (TextUtils.isEmpty(MyApplication.userBean.getStepSwitch() + "")) {
                                    return;
                                }
                                Intent intent = new Intent(PhoneCleaningActivity.this, AdvertisingActivity.class);
                                intent.putExtra("title", "清理成功");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 1000);
                    // Walks from the end and removes checked entries, so each removal does not
                    // shift entries not yet visited. Example: checked A(300) and C(200) with
                    // unchecked B(500) leave only B.
                    for (int i = appInfoBases.size(); i > 0; i--) {
                        AppInfoEntity entity = appInfoBases.get(i - 1);
                        if (entity.isChecked()) {
                            appInfoBases.remove(entity);
                        }
                    }
                    // Sums every remaining entry, not just checked ones. With the example above,
                    // cacheSizes becomes 500, and the event carries 500.
                    cacheSizes = 0;
                    for (int i = 0; i < appInfoBases.size(); i++) {
                        cacheSizes += appInfoBases.get(i).getCacheSize();
                    }
                    cache_numer_tv.setText(FileUtils.byteToMB(cacheSizes));
                    EventBus.getDefault().post(new FileClearEvent(true, cacheSizes));
                    phoneCleanAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Runs on the scan thread. It visits entries from the end so that removing a zero-size entry
     * leaves lower indices valid. Every kept entry is marked checked and its size added to
     * cacheSizes, which is added to rather than reset and starts at 0 from its initializer.
     */
    private void getIndex() {
        appsInfoService = new AppsInfoServiceImpl(getApplicationContext());
        appInfoBases = appsInfoService.getAllNonsystemProgramInfo();
        for (int i = appInfoBases.size(); i > 0; i--) {
            AppInfoEntity info = appInfoBases.get(i - 1);
            if (info.getCacheSize() == 0) {
                appInfoBases.remove(info);
            } else {
                info.setChecked(true);
                cacheSizes += info.getCacheSize();
            }
        }
    }

    /**
     * Runs on the delete thread. For each checked entry it opens that app's package context with
     * CONTEXT_IGNORE_SECURITY, takes its external cache directory and passes it to
     * FileUtils.deleteFile. A package that no longer exists throws NameNotFoundException, which is
     * caught per entry so the others are still processed.
     */
    private void getDelete() {
        for (int i = 0; i < appInfoBases.size(); i++) {
            if (appInfoBases.get(i).isChecked()) {
                try {
                    //  这个就是缓存的路径
                    Context context = createPackageContext(appInfoBases.get(i).getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
                    File file = context.getExternalCacheDir();
                    Log.d("==--", "缓存大小: " + file);
                    FileUtils.deleteFile(file);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends userId from SharedPreferenceHelper and type 1, wrapped by ParamUtil.getParam, to
     * HttpData.getClearGold. Only onNext acts on the result: a coin amount of 0 opens
     * AdvertisingActivity, anything else opens DoubleAwardActivity with the returned GoldBean.
     * Each path that navigates also finishes this activity.
     */
    public void getClearGold() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 1);
        HttpData.getInstance().getClearGold(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean goldBean) {
                if (goldBean.getGetCoin() == 0) {
                    if (TextUtils.isEmpty(MyApplication.userBean.getStepSwitch() + "")) {
                        return;
                    }
                    Intent intent = new Intent(PhoneCleaningActivity.this, AdvertisingActivity.class);
                    intent.putExtra("title", "清理成功");
                    startActivity(intent);
                    finish();
                } else {
                    DoubleAwardActivity.start(goldBean, PhoneCleaningActivity.this, "清理成功", "YOUR_AD_SLOT_ID");
                    finish();
                }
            }
        });
    }

    /**
     * Does nothing until the adapter exists. Every entry starts checked and isSelectAll true, so
     * the first call unchecks them all and the next checks them all; the size is recomputed.
     */
    private void selectAllMain() {
        if (phoneCleanAdapter == null) {
            return;
        }
        // 勾选底部全选按钮
        if (!isSelectAll) {
            for (int i = 0; i <appInfoBases.size(); i++) {
                AppInfoEntity appInfoEntity = appInfoBases.get(i);
                appInfoEntity.setChecked(true);
            }
            isSelectAll = true;
            check_box.setImageResource(R.mipmap.ic_check);
        } else {
            for (int i = 0; i < appInfoBases.size(); i++) {
                AppInfoEntity appInfoEntity = appInfoBases.get(i);
                appInfoEntity.setChecked(false);
            }
            check_box.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
        }
        // The total is rebuilt from the checked flags, so it is 0 after unchecking all and the
        // full total after checking all.
        cacheSizes = 0;
        for (AppInfoEntity info : appInfoBases) if (info.isChecked()) cacheSizes += info.getCacheSize();
        all_cache_tv.setText("一键清理（" + FileUtils.byteToMB(cacheSizes) + "）");
        phoneCleanAdapter.notifyDataSetChanged();
    }
}
