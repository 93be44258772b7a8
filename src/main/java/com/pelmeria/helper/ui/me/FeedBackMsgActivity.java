/*
 * Shows the stored user's feedback messages in a vertical list. initData asks
 * FeedBackMsgPresentImpl for them with the user id, then attaches a FeedBackMsgAdapter to the
 * RecyclerView through a LinearLayoutManager. When data arrives, newDatas passes its feedbackList
 * to the adapter. The presenter's progress callbacks show and dismiss the base activity's loading
 * dialog. The title-bar back posts a FeedBackEvent on the default EventBus before finishing.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.FeedBackMsgAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.FeedBackMsgBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.FeedBackEvent;
import com.pelmeria.helper.mvp.me.present.FeedBackMsgPresentImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedBackMsgActivity extends BaseActivity implements BaseView<FeedBackMsgBean> {
    @BindView(R.id.feed_back_msg_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    FeedBackMsgPresentImpl feedBackMsgPresent;
    FeedBackMsgAdapter feedBackMsgAdapter;

    @Override
    protected void initData() {

        mTitle.setText("意见消息");
        feedBackMsgPresent = new FeedBackMsgPresentImpl(this,this);
        Map<String,Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        feedBackMsgPresent.index(ParamUtil.getParam(params));
        feedBackMsgAdapter = new FeedBackMsgAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(feedBackMsgAdapter);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // The event with true is posted before finish, while the activity is still
                // running.
                EventBus.getDefault().post(new FeedBackEvent(true));
                finish();

                break;

        }
    }

    @Override
    public void showProgress() {
        // The loading dialog comes from BaseActivity, and the presenter decides when it opens and
        // closes.
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_msg;
    }

    @Override
    public void newDatas(FeedBackMsgBean feedBackMsgBean) {
        // The adapter receives the list from the response bean as is.
        feedBackMsgAdapter.loadData(feedBackMsgBean.getFeedbackList());
    }
}
