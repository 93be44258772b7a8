package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.model.FarmModel;
import com.pelmeria.helper.mvp.task.view.FarmView;

/**
 * 完成相应的回调
 * 
 */

public class FarmPresentImpl implements IFarmPresentImpl {
    /**
     * Relays farm results to the view. Six requests share one progress indicator and one failure
     * method.
     */
    FarmView luckyDrawView;
    FarmModel luckyDrawModel;
    Context context;

    public FarmPresentImpl(FarmView loadDataView,Context context) {
        this.luckyDrawView = loadDataView;
        this.luckyDrawModel = new FarmModel();
        this.context = context;
    }
    @Override
    public void newDatas(FarmBean bean) {
        luckyDrawView.newDatas(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean bean) {
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }

    /**
     * onSuccess and onSuccess1 both carry GoldBean, and onSuccess2 and onSuccess3 both carry
     * BaseBean. Only the method called tells the view which request answered.
     */
    @Override
    public void onSuccess1(GoldBean bean) {
        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {
        luckyDrawView.onSuccess2(bean);
        luckyDrawView.hideProgress();
    }
    @Override
    public void onSuccess3(BaseBean bean) {
        luckyDrawView.onSuccess3(bean);
        luckyDrawView.hideProgress();
    }
    @Override
    public void showLoadFailMsg(Throwable e) {
        luckyDrawView.showLoadFailMsg(e);
        luckyDrawView.hideProgress();
    }
    /**
     * Progress is shown before each request and hidden by whichever reply or error arrives first,
     * so overlapping requests can hide it early.
     */
    public void getFarmList(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmList(params,this);
    }
    public void getFarmSow(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSow(params,this);
    }
    public void getFarmMature(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmMature(params,this);
    }
    public void getFarmProp(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmProp(params,this);
    }

    public void getFarmSeed(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSeed(params,this);
    }

    public void getFarmGather(String params){
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmGather(params,this);
    }

}
