/*
 * Shows one extra task and moves it through its stages. The task summary arrives as JSON in the
 * "more" extra and supplies taskMoreId, which params sends with userId on every call. index loads
 * the full details, and newDatas draws them and labels the button by status. The button's action
 * depends on that status, and each action leads back to index, directly, through the success
 * callbacks or through a LoadEvent, so the screen is redrawn from server state after every step.
 */
package com.pelmeria.helper.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.MoreTaskDetailAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.MoreTaskBean;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.LoadEvent;
import com.pelmeria.helper.mvp.task.present.MoreTaskPresent;
import com.pelmeria.helper.mvp.task.view.MoreTaskView;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.ui.DoubleAwardActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 更多任务详情 (extra "more": 任务列表里那一项的 JSON). 状态: 0 未开始, 1 进行中, 2 审核中, 3 审核失败, 4 待领奖, 5 已完成.
 */
public class MoreTaskDetailActivity extends BaseActivity implements MoreTaskView {
    private MoreTaskPresent moreTaskPresent;
    private MoreTaskDetailAdapter adapter;
    private ServiceBean.MoreTaskListBean more;
    private MoreTaskBean bean;
    private TextView mTitle;
    private TextView mCoin;
    private TextView mSteps;
    private TextView mButton;
    private ImageView mIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_task_detail;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired so the bus
        // releases this activity.
        EventBus.getDefault().register(this);
        more = JSON.parseObject(getIntent().getStringExtra("more"), ServiceBean.MoreTaskListBean.class);
        ((TextView) findViewById(R.id.title_tv_title)).setText(more.getTitle());
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = findViewById(R.id.more_task_title);
        mCoin = findViewById(R.id.more_task_coin);
        mSteps = findViewById(R.id.more_task_steps);
        mIcon = findViewById(R.id.more_task_icon);
        mButton = findViewById(R.id.more_task_btn);
        RecyclerView recyclerView = findViewById(R.id.more_task_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MoreTaskDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoreTaskDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(MoreTaskDetailActivity.this, PhotoActivity.class);
                // Opens the tapped screenshot at full URL, base URL plus relative path. bean is
                // already set here because the adapter receives items only in newDatas.
                intent.putExtra("image_url", MyApplication.userBean.getBaseurl() + bean.getImgList().get(position));
                startActivity(intent);
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton();
            }
        });
        moreTaskPresent = new MoreTaskPresent(this);
        index();
    }

    /**
     * Returns a fresh map on each call, and every caller encodes it with ParamUtil.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskMoreId", more.getTaskMoreId());
        return map;
    }

    private void index() {
        moreTaskPresent.index(ParamUtil.getParam(params()));
    }

    private void onButton() {
        // Taps before the first load are ignored. Status 2 and status 5 fall to default and do
        // nothing; statuses 1 and 3 both open the upload screen.
        if (bean == null) return;
        switch (bean.getStatus()) {
            case 0:
                moreTaskPresent.getMoreTaskDetail(ParamUtil.getParam(params()));
                break;
            case 1:
            case 3:
                Intent intent = new Intent(this, UpdaloadActivity.class);
                intent.putExtra("taskMoreId", bean.getTaskMoreId());
                startActivity(intent);
                break;
            case 4:
                getReceiveMoreTask();
                break;
            default:
                break;
        }
    }

    private void getReceiveMoreTask() {
        HttpData.getInstance().getReceiveMoreTask(ParamUtil.getParam(params()), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GoldBean goldBean) {
                // Shows the double-award screen for the coins just granted, then reloads so the
                // status moves past "claim reward".
                DoubleAwardActivity.start(goldBean, MoreTaskDetailActivity.this, "更多任务", "YOUR_AD_CODE_ID");
                index();
            }
        });
    }

    /**
     * Any LoadEvent posted while this screen is registered reloads the task on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEvent(LoadEvent event) {
        index();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(MoreTaskBean bean) {
        this.bean = bean;
        Glide.with(this).load(MyApplication.userBean.getBaseurl() + bean.getIcon()).placeholder(R.mipmap.default_img).into(mIcon);
        mTitle.setText(bean.getTitle());
        mCoin.setText("+" + bean.getCoin() + "金币");
        // The description comes first, then one step per line: desc "A" with steps ["x","y"] gives
        // "A\nx\ny".
        mSteps.setText(bean.getDesc() + "\n" + TextUtils.join("\n", bean.getStepList()));
        adapter.loadData(bean.getImgList());
        // Labels are indexed by status, so status 4 shows 领取奖励. A status outside 0 to 5 leaves the
        // button blank instead of throwing an index error.
        String[] labels = {"开始任务", "上传截图", "审核中", "重新上传", "领取奖励", "已完成"};
        mButton.setText(bean.getStatus() >= 0 && bean.getStatus() < labels.length ? labels[bean.getStatus()] : "");
    }

    //开始任务
    @Override
    public void onSuccess(BaseBean bean) {
        index();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        index();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
