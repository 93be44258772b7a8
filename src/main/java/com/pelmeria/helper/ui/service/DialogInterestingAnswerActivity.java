/*
 * Pages through a list of quiz questions and reports the result to other screens through EventBus.
 * start stores the list in a static field before launching, because initData reads it to build the
 * adapter. Each AnswerEvent carries an index. When the index equals the list size, the last
 * question has been answered, so the screen saves trueNum and finishes. Otherwise it moves to that
 * page after three seconds. When the screen finishes, onDestroy posts AnswerFinishEvent and
 * empties the list.
 */
package com.pelmeria.helper.ui.service;

import android.content.Intent;
import android.os.Handler;

import butterknife.BindView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.QuestionPagerAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.event.AnswerEvent;
import com.pelmeria.helper.event.AnswerFinishEvent;
import com.pelmeria.helper.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogInterestingAnswerActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPagerSlide;

    /**
     * Static, so it is shared by start, initData and the event check. It holds the caller's list
     * by reference, so clearing it in onDestroy also empties that list.
     */
    static List<QuestionsBean.QuestionsListBean> listBeans = new ArrayList<>();

    QuestionPagerAdapter questionPagerAdapter;

    private AnswerResultBean trueNum;


    /**
     * Callers must open the screen through this method; otherwise the adapter gets whatever list
     * the static field last held.
     */
    public static void start(InterestingAnswerActivity mActivity, List<QuestionsBean.QuestionsListBean> interestingAnswer) {
        listBeans = interestingAnswer;
        mActivity.startActivity(new Intent(mActivity, DialogInterestingAnswerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_interesting_answer;
    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        viewPagerSlide.setCurrentItem(0);

        questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), listBeans);
        viewPagerSlide.setAdapter(questionPagerAdapter);
        viewPagerSlide.setOffscreenPageLimit(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (questionPagerAdapter != null) {
            questionPagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * For example, with five questions a message of 2 moves to page 2 after 3000 ms, while a
     * message of 5 saves the result and finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(AnswerEvent event) {
        if (event.getMessage() == listBeans.size()) {
            this.trueNum = event.getTrueNum();
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPagerSlide.setCurrentItem(event.getMessage());
                }
            }, 3000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // trueNum stays null if the screen closes before the last answer. A configuration change
        // only recreates the screen: the quiz goes on, so nothing is reported or cleared then.
        if (isFinishing()) {
            EventBus.getDefault().post(new AnswerFinishEvent(true,trueNum));
        }
        EventBus.getDefault().unregister(this);
        if (isFinishing() && listBeans != null) {
            listBeans.clear();
        }
    }
}
