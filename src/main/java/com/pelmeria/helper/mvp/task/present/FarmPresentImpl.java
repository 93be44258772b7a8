/*
 * Presenter between a FarmView and a FarmModel. Each of the six get methods shows progress and
 * then asks the model, with this presenter as the callback. The model reports back through five
 * success callbacks, split by reply type: FarmBean, two GoldBean and two BaseBean. One failure
 * callback handles every request. Each callback passes the result to the view's method with the
 * same name and then hides progress, so overlapping requests share one progress indicator.
 */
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
    FarmView farmView;
    FarmModel farmModel;
    Context context;

    /**
     * Creates the FarmModel here, and this presenter keeps it for its whole life.
     */
    public FarmPresentImpl(FarmView farmView,Context context) {
        this.farmView = farmView;
        this.farmModel = new FarmModel();
        this.context = context;
    }
    @Override
    public void newDatas(FarmBean bean) {
        farmView.newDatas(bean);
        farmView.hideProgress();
    }

    /**
     * onSuccess and onSuccess1 both carry a GoldBean, and onSuccess2 and onSuccess3 both carry a
     * BaseBean. The view tells these replies apart only by which method is called.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        farmView.onSuccess(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        farmView.onSuccess1(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {
        farmView.onSuccess2(bean);
        farmView.hideProgress();
    }
    @Override
    public void onSuccess3(BaseBean bean) {
        farmView.onSuccess3(bean);
        farmView.hideProgress();
    }
    /**
     * All six requests report failure here, so the error alone does not show which request failed.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        farmView.showLoadFailMsg(e);
        farmView.hideProgress();
    }
    /**
     * Every request method shows progress first and then hands off to the model, which reports
     * back through the callbacks above.
     */
    public void getFarmList(String params){
        farmView.showProgress();
        farmModel.getFarmList(params,this);
    }
    public void getFarmSow(String params){
        farmView.showProgress();
        farmModel.getFarmSow(params,this);
    }
    public void getFarmMature(String params){
        farmView.showProgress();
        farmModel.getFarmMature(params,this);
    }
    public void getFarmProp(String params){
        farmView.showProgress();
        farmModel.getFarmProp(params,this);
    }

    public void getFarmSeed(String params){
        farmView.showProgress();
        farmModel.getFarmSeed(params,this);
    }

    public void getFarmGather(String params){
        farmView.showProgress();
        farmModel.getFarmGather(params,this);
    }

}
