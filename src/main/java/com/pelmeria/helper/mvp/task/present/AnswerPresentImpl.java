/*
 * Presenter that links an AnswerView to an AnswerModel. Each public get method first shows the
 * view's progress indicator, then starts the model request and passes this presenter as the
 * callback. When the model reports back, the matching callback passes the bean or error to the
 * view with the same method name and then hides progress. A request therefore shows progress until
 * one of these callbacks runs. Several requests may overlap, and the first reply to arrive hides
 * the indicator.
 */
package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.mvp.task.model.AnswerModel;
import com.pelmeria.helper.mvp.task.view.AnswerView;

/**
 * 完成相应的回调
 */

public class AnswerPresentImpl implements IAnswerPresentImpl {
    AnswerView answerView;
    AnswerModel answerModel;
    Context context;

    /**
     * Builds its own AnswerModel, so each presenter instance has a separate model.
     */
    public AnswerPresentImpl(AnswerView answerView, Context context) {
        this.answerView = answerView;
        this.answerModel = new AnswerModel();
        this.context = context;
    }
    /**
     * Passes the bean to the view before hiding progress, so the view updates while the indicator
     * is still shown; every callback here follows this order.
     */
    @Override
    public void newDatas(AnswerBean bean) {
        answerView.newDatas(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess(QuestionsBean bean) {
        answerView.onSuccess(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess1(AnswerResultBean bean) {
        answerView.onSuccess1(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean  bean) {
        answerView.onSuccess2(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        answerView.onSuccess3(bean);
        answerView.hideProgress();
    }

    /**
     * Hides progress on failure too, so a failed request does not leave the indicator shown.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        answerView.showLoadFailMsg(e);
        answerView.hideProgress();
    }

    /**
     * Each of these methods shows progress before the model call, because the model may report
     * back at any time after the call starts.
     */
    public void getAnswer(String params){
        answerView.showProgress();
        answerModel.getAnswer(params,this);
    }
    public void getAnswerData(String params){
        answerView.showProgress();
        answerModel.getAnswerData(params,this);
    }
    public void getAnswerResult(String params){
        answerView.showProgress();
        answerModel.getAnswerResult(params,this);
    }
    public void getAnswerReward(String params){
        answerView.showProgress();
        answerModel.getAnswerReward(params,this);
    }
    public void getAnswerPhysical(String params){
        answerView.showProgress();
        answerModel.getAnswerPhysical(params,this);
    }

}
