/*
 * Presenter between a LuckyDrawView and a LuckyDrawModel. getLucky, getLuckyData and getLuckyExtra
 * each show progress and then ask the model, with this presenter as the callback. Replies come
 * back by type: LuckyBean to newDatas, DialBeginBean to onSuccess, GoldBean to onSuccess1, and
 * errors to showLoadFailMsg. Each callback passes its argument to the view's method with the same
 * name and then hides progress.
 */
package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.LuckyBean;
import com.pelmeria.helper.mvp.task.model.LuckyDrawModel;
import com.pelmeria.helper.mvp.task.view.LuckyDrawView;

/**
 * 完成相应的回调
 * 
 */

public class LuckyDrawPresentImpl implements ILuckyDrawPresentImpl {
    LuckyDrawView luckyDrawView;
    LuckyDrawModel luckyDrawModel;
    Context context;

    /**
     * Creates its own LuckyDrawModel; the view is passed in.
     */
    public LuckyDrawPresentImpl(LuckyDrawView luckyDrawView,Context context) {
        this.luckyDrawView = luckyDrawView;
        this.luckyDrawModel = new LuckyDrawModel();
        this.context = context;
    }
    @Override
    public void newDatas(LuckyBean bean) {
        luckyDrawView.newDatas(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess(DialBeginBean bean) {
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    /**
     * A failure also hides progress, so the loading state ends whichever way a request finishes.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        luckyDrawView.showLoadFailMsg(e);
        luckyDrawView.hideProgress();
    }
    /**
     * Progress is shown before the model call, so a reply cannot hide it before it appears.
     */
    public void getLucky(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getLucky(params,this);
    }

    public void getLuckyData(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyData(params,this);
    }

    public void getLuckyExtra(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyExtra(params,this);
    }

}
