/*
 * Shows one quiz question with up to three choices and a ten-second countdown, and submits the
 * answer. Picking a button, or the timer running out with nothing picked, calls getAnswerResult.
 * That method sends the user id, question id and choice ident through the presenter and locks all
 * the buttons. The result comes back in onSuccess1, which marks the chosen and matching buttons
 * and posts an AnswerEvent carrying position + 1. checkedIds is shared by the listener, the timer
 * and onSuccess1, and -1 means nothing has been picked yet.
 */
package com.pelmeria.helper.ui.service;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.AnswerEvent;
import com.pelmeria.helper.event.NetworkEvent;
import com.pelmeria.helper.mvp.task.present.AnswerPresentImpl;
import com.pelmeria.helper.mvp.task.view.AnswerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerFragment extends BaseFragment implements AnswerView {


    @BindView(R.id.item_time)
    TextView mTime;
    @BindView(R.id.tv_number)
    TextView mAnswerNumber;
    @BindView(R.id.question_stem)
    TextView mTitle;
    @BindViews({R.id.ra_a, R.id.ra_b, R.id.ra_c})
    List<RadioButton> radioButtons;
    @BindView(R.id.quetion_choice_group)
    RadioGroup radioGroup;

    AnswerPresentImpl answerPresent;
    /**
     * Index into radioButtons of the picked choice, -1 until one is picked; both the timer's
     * onFinish and onSuccess1 test it.
     */
    private int checkedIds = -1;
    QuestionsBean.QuestionsListBean question;
    private int size;
    private int postion;
    CountDownTimer countDownTimer;

    /**
     * Used when the system recreates the page; the question comes back from the arguments.
     */
    public AnswerFragment() {
    }

    /**
     * The values are also stored in the arguments, and initView reads them back from there rather
     * than from the fields. This lets a page rebuilt through the empty constructor show the same
     * question.
     */
    public AnswerFragment(QuestionsBean.QuestionsListBean question, int position, int size) {
        this.question = question;
        this.size = size;
        this.postion = position;
        Bundle args = new Bundle();
        args.putSerializable("title", question);
        args.putInt("position", position);
        args.putInt("size", size);
        setArguments(args);
    }

    @Override
    protected void initView() {
        question = (QuestionsBean.QuestionsListBean) getArguments().getSerializable("title");
        postion = getArguments().getInt("position");
        size = getArguments().getInt("size");
        answerPresent = new AnswerPresentImpl(this, getActivity());
        // Position is zero-based, so position 0 with size 5 reads 第1题/共5题.
        mAnswerNumber.setText("第" + (postion + 1) + "题" + "/" + "共" + size + "题");
        mTitle.setText(question.getTitle());
        for (int i = 0; i < question.getQuestionsAnswerList().size(); i++) {
            // Button i shows answer i as its ident and text joined by a carriage return, so the
            // button order a, b, c must match the order of the answer list.
            radioButtons.get(i).setText(question.getQuestionsAnswerList().get(i).getIdent() + "\r" + question.getQuestionsAnswerList().get(i).getAnswer());
        }
        // A question with fewer answers hides the buttons it does not use.
        for (int i = question.getQuestionsAnswerList().size(); i < radioButtons.size(); i++) {
            radioButtons.get(i).setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked view id back to its list index, which is also the index of the
                // answer whose ident is sent.
                for (int i = 0; i < radioButtons.size(); i++) {
                    if (radioButtons.get(i).getId() == checkedId) {
                        checkedIds = i;
                        getAnswerResult(question.getQuestionsAnswerList().get(i).getIdent());
                    }
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh timer starts each time the page becomes visible, and leaving the page cancels
        // it, so the visible question is the one that counts down.
        if (isVisibleToUser) {
            //fragment可见时，开启定时器
            countDownTimer = new CountDownTimer(1000 * 10, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Any failure while setting the text is swallowed, such as mTime not yet bound
                    // when the hint arrives before the view exists.
                    try {
                        mTime.setText(millisUntilFinished / 1000 + "″");
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFinish() {
                    //倒计时结束仍未作答时提交"D"
                    if(checkedIds==-1){
                        getAnswerResult("D");
                    }
                }
            };
            countDownTimer.start();
        } else {
            //fragment过不可见时，关闭定时器
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    private void getAnswerResult(String ident) {
        Map<String, String> map = new HashMap<>();
        // Returns without sending or locking when the fragment is detached, since the user id
        // lookup needs a context.
        if (getActivity() == null) return;
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("questionsId", question.getQuestionsId());
        map.put("ident", ident);
        answerPresent.getAnswerResult(ParamUtil.getParam(map));
        // One answer per question: the choice can't be changed once sent.
        for (RadioButton radioButton : radioButtons) {
            radioButton.setEnabled(false);
        }
    }

    @Override
    public void onSuccess1(AnswerResultBean answerResultBean) {
        // When nothing was picked (the timed-out case), no button is marked, but the event below
        // is still posted.
        if (checkedIds != -1) {
            if (answerResultBean.getIsTrue() == 1) {
                //回答正确
                radioButtons.get(checkedIds).setBackgroundResource(R.mipmap.answer_yes);
            } else {
                //回答错误
                for (int i = 0; i < question.getQuestionsAnswerList().size(); i++) {
                    if (question.getQuestionsAnswerList().get(i).getIdent().equals(answerResultBean.getIdent())) {
                        radioButtons.get(i).setBackgroundResource(R.mipmap.answer_yes);
                    }
                }
                radioButtons.get(checkedIds).setBackgroundResource(R.mipmap.answer_no);
            }
        }
        // position + 1 is this question's one-based number, e.g. 1 for the first page.
        EventBus.getDefault().post(new AnswerEvent(postion + 1, answerResultBean));

    }

    @Override
    public void onSuccess(QuestionsBean questionsBean) {
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {

    }

    @Override
    public void onSuccess3(BaseBean baseBean) {

    }
    @Override
    protected void initData() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_answer;
    }

    @Override
    public void newDatas(AnswerBean answerBean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable error) {

    }

    @Override
    public void hideProgress() {

    }
}
