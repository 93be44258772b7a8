/*
 * Presenter between a BingPhoneView and a BingPhoneModel. index and getCode each show progress and
 * then hand the request to the model with this presenter as the callback. The callbacks send
 * BaseBean results or errors to the view's method with the same name and then hide progress.
 */
package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.task.model.BingPhoneModel;
import com.pelmeria.helper.mvp.task.view.BingPhoneView;

/**
 * 完成相应的回调
 */

public class BingPhonePresentImpl implements IBingPhonePresentImpl {
    BingPhoneView bingPhoneView;
    BingPhoneModel bingPhoneModel;
    Context context;

    /**
     * The model is created here, and the presenter owns it.
     */
    public BingPhonePresentImpl(BingPhoneView bingPhoneView, Context context) {
        this.bingPhoneView = bingPhoneView;
        this.bingPhoneModel = new BingPhoneModel();
        this.context = context;
    }
    /**
     * Both success callbacks receive a BaseBean, so the view can tell the two replies apart only
     * by which method is called.
     */
    @Override
    public void newDatas(BaseBean bean) {
        bingPhoneView.newDatas(bean);
        bingPhoneView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        bingPhoneView.onSuccess(bean);
        bingPhoneView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        bingPhoneView.showLoadFailMsg(e);
        bingPhoneView.hideProgress();
    }

    /**
     * Calls the model's getData, whose reply is handled through these callbacks.
     */
    public void index(String params){
       bingPhoneView.showProgress();
        bingPhoneModel.getData(params,this);
    }

    public void getCode(String params){
       bingPhoneView.showProgress();
        bingPhoneModel.getCode(params,this);
    }
}
