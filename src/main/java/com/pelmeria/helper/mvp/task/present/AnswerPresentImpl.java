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
    /**
     * Relays model results to the view and shows or hides the view's single progress indicator
     * around each request.
     */
    AnswerView taskView;
    AnswerModel taskMode;
    Context context;

    public AnswerPresentImpl(AnswerView loadDataView, Context context) {
        this.taskView = loadDataView;
        this.taskMode = new AnswerModel();
        this.context = context;
    }
    /**
     * hideProgress runs only after the view callback returns normally. An exception thrown there
     * leaves progress shown.
     */
    @Override
    public void newDatas(AnswerBean bean) {
        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(QuestionsBean bean) {
        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess1(AnswerResultBean bean) {
        taskView.onSuccess1(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean  bean) {
        taskView.onSuccess2(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        taskView.onSuccess3(bean);
        taskView.hideProgress();
    }

    /**
     * All five requests fail through this one method, so the view cannot tell which one failed.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }

    /**
     * Each request shows progress before starting. Whichever reply arrives first hides it, even if
     * another request is still pending.
     */
    public void getAnswer(String params){
        taskView.showProgress();
        taskMode.getAnswer(params,this);
    }
    public void getAnswerData(String params){
        taskView.showProgress();
        taskMode.getAnswerData(params,this);
    }
    public void getAnswerResult(String params){
        taskView.showProgress();
        taskMode.getAnswerResult(params,this);
    }
    public void getAnswerReward(String params){
        taskView.showProgress();
        taskMode.getAnswerReward(params,this);
    }
    public void getAnswerPhysical(String params){
        taskView.showProgress();
        taskMode.getAnswerPhysical(params,this);
    }

}
