package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.task.model.BingPhoneModel;
import com.pelmeria.helper.mvp.task.view.BingPhoneView;

/**
 * 完成相应的回调
 */

public class BingPhonePresentImpl implements IBingPhonePresentImpl {
    BingPhoneView taskView;
    BingPhoneModel taskMode;
    Context context;

    public BingPhonePresentImpl(BingPhoneView loadDataView, Context context) {
        this.taskView = loadDataView;
        this.taskMode = new BingPhoneModel();
        this.context = context;
    }
    /**
     * newDatas and onSuccess both carry a BaseBean. Which of the two the model calls is the only
     * thing separating the replies.
     */
    @Override
    public void newDatas(BaseBean bean) {
        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }

    /**
     * Shows progress, then issues the request. The reply or the error hides it again.
     */
    public void index(String params){
       taskView.showProgress();
        taskMode.getData(params,this);
    }

    public void getCode(String params){
       taskView.showProgress();
        taskMode.getCode(params,this);
    }
}
