/*
 * Runs a task-and-reward screen. The fragment asks the presenter for the task index when it starts
 * and on every resume, and newDatas fills the seven-day sign-in strip, three task lists and the
 * coin totals. Day taps reach the presenter through getSign and getClock, and the other tiles open
 * their own activities. getAdvertising records a pending taskId and clears videoCompleted, and the
 * ad listeners built in initData claim only after a full play. Both claim paths, and each newDatas
 * reply, reload or reset that pending state.
 */
package com.pelmeria.helper.ui.service;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.DayTaskAdapter;
import com.pelmeria.helper.adapter.MoreTaskAdapter;
import com.pelmeria.helper.adapter.NewPersonAdapter;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.TaskPresentImpl;
import com.pelmeria.helper.mvp.task.view.TaskView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.ui.DoubleAwardActivity;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ServiceFragment extends BaseFragment implements TaskView {


    /**
     * Four-column grid of the more-task list; newDatas hides it and its header when that list is
     * empty.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.welfare_recycler)
    RecyclerView mWelfareRecycler;
    @BindView(R.id.daily_recycler)
    RecyclerView daily_recycler;
    @BindView(R.id.sing_day_number)
    TextView mSingDay;
    @BindView(R.id.sing_tomorrow_number)
    TextView tomorrow;
    /**
     * Seven day labels, used in the same order as the sign-in day list; newDatas and onSuccess
     * look them up by day-list position, so that list can hold at most seven entries.
     */
    @BindViews({R.id.gold_day_tv1, R.id.gold_day_tv2, R.id.gold_day_tv3, R.id.gold_day_tv4, R.id.gold_day_tv5, R.id.gold_day_tv6, R.id.gold_day_tv7})
    List<TextView> textDay;
    /**
     * Seven day cells that show coin amounts or sign-in icons, in the same order as the day list;
     * tapping cell n signs in through getSign(n - 1).
     */
    @BindViews({R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7})
    List<TextView> textViews;
    @BindView(R.id.more_layout)
    LinearLayout more_layout;
    @BindView(R.id.new_layout)
    LinearLayout new_layout;
    MoreTaskAdapter moreTaskAdapter;
    DayTaskAdapter dayTaskAdapter;
    NewPersonAdapter newPersonAdapter;
    /**
     * Created in initData; index() and getClock both send their requests through it.
     */
    public TaskPresentImpl taskPresent;
    public ServiceBean taskBean;
    @BindView(R.id.task_progress)
    TextView task_progress;
    @BindView(R.id.service_open_red_envelope_layout)
    LinearLayout mOpenRedEnvelopeLayout;
    @BindView(R.id.task_my_3)
    TextView task_my_3;
    @BindView(R.id.task_my_3000_tv)
    TextView task_my_3000_tv;
    public QQIncentiveVideo qqIncentiveVideo;
    public PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Stays null until the first newDatas reply, and getSign ignores taps until then.
     */
    public ServiceBean.SignClockDataBean signClockDataBean;
    /**
     * Set by getTaskGather and read back in onSuccess2 to pick the reward screen's title.
     */
    private String type;
    /**
     * Pending ad claim: 0 means none, -1 means the extra award, and any other value is the task id
     * to update.
     */
    private int taskId;
    /**
     * Set when the video of the pending claim has played to its end; closing it earlier claims
     * nothing.
     */
    private boolean videoCompleted;

    @Override
    protected void initData() {
        // The presenter and adapters are built before index() runs, because the request goes
        // through the presenter and its reply fills these adapters.
        taskPresent = new TaskPresentImpl(this, getActivity());
        moreTaskAdapter = new MoreTaskAdapter(getActivity());
        newPersonAdapter = new NewPersonAdapter(this);
        dayTaskAdapter = new DayTaskAdapter(this);
        // More tasks use a 4-column grid, new-user tasks a 3-column grid, and daily tasks a
        // vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(moreTaskAdapter);
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
        mWelfareRecycler.setLayoutManager(manager1);
        mWelfareRecycler.setAdapter(newPersonAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(RecyclerView.VERTICAL);
        daily_recycler.setLayoutManager(manager2);
        daily_recycler.setAdapter(dayTaskAdapter);
        index();
        // Listener for ad platform 1; onVideoComplete only sets the flag, and the claim waits for
        // the close event.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "YOUR_PANGOLIN_REWARD_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                videoCompleted = true;
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onAdClose() {
                // Only an ad started by getAdvertising leaves taskId non-zero; closing any other
                // ad, or this one before its end, claims nothing.
                if (taskId != 0 && videoCompleted) {
                    // -1 comes from the answer_one_layout tap and claims the extra award; any
                    // other id is sent back as a string to update that task.
                    if (taskId == -1) {
                        getTaskExtra();
                    } else {
                        getUpdateTask(taskId + "");
                    }
                }
            }
        });
        // Listener for ad platform 2, with the same claim rule as the platform-1 listener above.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_GDT_REWARD_POS_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                videoCompleted = true;
            }

            @Override
            public void onAdClose() {
                if (taskId != 0 && videoCompleted) {
                    if (taskId == -1) {
                        getTaskExtra();
                    } else {
                        getUpdateTask(taskId + "");
                    }
                }
            }
        });
    }

    /**
     * Without a logged-in user no request is sent, so the screen keeps whatever it showed before.
     */
    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        map.put("phoneType", "Android");
        taskPresent.index(ParamUtil.getParam(map));
    }

    /**
     * The taskId parameter hides the field of the same name, so this call leaves any pending ad
     * claim alone.
     */
    public void getTaskGather(int taskId, String type) {
        if (MyApplication.userBean == null) {
            return;
        }
        // Stored before the request so onSuccess2 can read it when the reply arrives.
        this.type = type;
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getTaskGather(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(ServiceBean taskBean) {
        // A fresh index drops any pending ad claim, so an ad closed after this point claims
        // nothing until getAdvertising runs again.
        taskId = 0;
        this.taskBean = taskBean;
        mSingDay.setText(taskBean.getSignClockData().getDays() + "");
        tomorrow.setText(taskBean.getSignClockData().getTomoCoin() + "");
        signClockDataBean = taskBean.getSignClockData();
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1 && signClockDataBean.getDayList().get(i).getIsClock() == 0) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.sign_icon);
            } else {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }
            // This chain runs after the one above, so it sets each cell's final look. A day
            // already signed shows the done icon with no text, today's unsigned day shows the sign
            // icon, and any other day shows its coin amount, for example "20" on the plain icon.
            if (signClockDataBean.getDayList().get(i).getIsClock() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.sign_icon);
            } else {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }
        }
        if (taskBean.getMoreTaskList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
        } else {
            // The false argument is passed the same way to all three adapters in this method.
            moreTaskAdapter.notifyAdapter(taskBean.getMoreTaskList(), false);
        }

        newPersonAdapter.notifyAdapter(taskBean.getNewTaskList(), false);
        dayTaskAdapter.notifyAdapter(taskBean.getTaskList(), false);
        task_my_3000_tv.setText(taskBean.getCoin() + "");
        // Shows the coin value in yuan with an approximate sign, for example "≈0.3元".
        task_my_3.setText("≈" + taskBean.getCoinToBalance() + "元");
        // Copies the app id and secret from each index reply into static fields of MyApplication,
        // overwriting the previous values.
        MyApplication.WX_BINGD_ID = taskBean.getAppID();
        MyApplication.APP__BINGD_SERECET = taskBean.getAppSecret();
        // Shows done over total tasks, for example "任务进度3/10".
        task_progress.setText("任务进度" + taskBean.getTaskNum() + "/" + taskBean.getTaskTotalNum());
        moreTaskAdapter.setJoinMoreTask(taskBean.getIsJoinMoreTask());
        // -1 hides the new-user section; no other value here makes it visible again.
        if (this.taskBean.getIsExtraAward() == -1) {
            new_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(GoldBean bean) {
        // Called after a successful getClock. It opens the double-award screen, marks today's cell
        // done, and gives the other days their day labels, for example "3天" for day 3.
        DoubleAwardActivity.start(bean, getActivity(), "签到", "YOUR_PANGOLIN_SIGN_CODE_ID");
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else {
                textDay.get(i).setText(signClockDataBean.getDayList().get(i).getDay() + "天");
            }
        }
    }

    @Override
    public void onSuccess2(GoldBean bean) {
        // The phone-binding task only shows a toast. Every other task opens the double-award
        // screen, with "0" as the last argument when the user's step switch is 1 and null
        // otherwise. In both cases the index is reloaded.
        if (type.equals("绑定手机号")) {
            ToastUtil.showTip("领取成功");
        } else {
            if (MyApplication.userBean.getStepSwitch() == 1) {
                DoubleAwardActivity.start(bean, getActivity(), type, "0");
            } else {
                DoubleAwardActivity.start(bean, getActivity(), type, null);
            }
        }
        index();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer owned by the daily-task adapter so it does not outlive the fragment.
        dayTaskAdapter.cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the index every time the fragment returns to the foreground, such as after one
        // of the activities opened below is closed.
        index();
    }

    @OnClick({R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7, R.id.service_red_envelope_farm_layout, R.id.service_lucky_draw_layout, R.id.service_answer_layout, R.id.service_movement_gold_layout, R.id.service_open_red_envelope_layout, R.id.carve_gold_iv, R.id.answer_one_layout})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The seven day cells map to day-list positions 0 to 6.
            case R.id.gold_1:
                getSign(0);
                break;
            case R.id.gold_day2:
                getSign(1);
                break;
            case R.id.gold_day3:
                getSign(2);
                break;
            case R.id.gold_day4:
                getSign(3);
                break;
            case R.id.gold_day5:
                getSign(4);
                break;
            case R.id.gold_day6:
                getSign(5);
                break;
            case R.id.gold_day7:
                getSign(6);
                break;
            case R.id.service_movement_gold_layout:
                // Each tile opens only when Utils.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), SportsActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.service_answer_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), InterestingAnswerActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.service_lucky_draw_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), LuckyDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.service_red_envelope_farm_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), FarmActivity.class);
                startActivity(intent);
                break;
            case R.id.service_open_red_envelope_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), WelfareRedPackageActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.carve_gold_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), CarveGoldActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.answer_one_layout:
                // Starts an ad only while the extra award is open (flag 1). It uses ad place 26
                // and taskId "-1", so closing a fully played ad calls getTaskExtra.
                if (taskBean != null && taskBean.getIsExtraAward() == 1) {
                    getAdvertising(26, "-1");
                }
                break;
        }

    }

    private void getSign(int dayIndex) {
        // The fast-click check comes first, so a dropped tap skips the null checks as well.
        if (!Utils.isFastClick()) {
            return;
        }
        if (MyApplication.userBean == null || signClockDataBean == null) {
            return;
        }
        // Only today's cell signs in; taps on other days show a hint. Before the first index
        // response arrives a tap does nothing.
        if (signClockDataBean.getDayList().get(dayIndex).getIsToday() == 1) {
            getClock();
        } else {
            ToastUtil.showTip("未到签到时间");
        }
    }

    /**
     * Relies on getSign having checked userBean; the presenter's success reply arrives in
     * onSuccess.
     */
    private void getClock() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getClock(ParamUtil.getParam(map));
    }

    /**
     * Below KitKat, granted stays true. Otherwise usage-stats access must be in MODE_ALLOWED. On a
     * denial the dialog opens and false is returned at once, before the user acts on it.
     */
    public boolean checkUsagePermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getActivity().getPackageName());
            if (mode != AppOpsManager.MODE_ALLOWED) {
                granted = false;
            }
        }
        if (!granted) {
            getPermissionDialog();
        }
        return granted;
    }

    public void getPermissionDialog() {
        // The dialog is built on mActivity from BaseFragment and fills the screen with a
        // transparent window background.
        final Dialog invitefriend = new Dialog(mActivity, R.style.HelpDialog);
        // 指定布局
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_permission_layout, null);
        invitefriend.setContentView(layout);
        invitefriend.findViewById(R.id.go_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system usage-access settings with request code 1 and closes the
                // dialog.
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivityForResult(intent, 1);
                invitefriend.dismiss();
            }
        });
        // Tapping the dialog's root layout also dismisses it, as does a back press or a touch
        // outside.
        invitefriend.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitefriend.dismiss();
            }
        });

        Window window = invitefriend.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(0));
        invitefriend.setCancelable(true);
        invitefriend.setCanceledOnTouchOutside(true);
        invitefriend.show();
    }

    public void getAdvertising(int adPlaceId, String taskId) {
        // taskId must be a numeric string; anything else throws NumberFormatException before any
        // request is sent.
        this.taskId = Integer.parseInt(taskId);
        // Cleared for each new ad, so a completion flag left from an earlier ad cannot unlock this
        // claim.
        videoCompleted = false;
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        // The user id comes from SharedPreferenceHelper here, while index() reads it from
        // MyApplication.userBean.
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean result) {
                // Platform 1 and platform 2 each start their own video. Any other value starts
                // nothing and leaves taskId pending, and request errors are ignored.
                if (result.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (result.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }

        });
    }

    /**
     * Sends userId and taskId; a successful reply reloads the index, and errors are ignored.
     */
    public void getUpdateTask(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("taskId", taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean result) {
                index();
            }

        });
    }

    /**
     * Claims the extra award with only the user id; on success it reloads the index and shows
     * "领取成功".
     */
    public void getTaskExtra() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getTaskExtra(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean result) {
                index();
                ToastUtil.showTip("领取成功");
            }

        });
    }

    /**
     * BaseFragment inflates this layout, and the ButterKnife bindings above refer to views inside
     * it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }
}
