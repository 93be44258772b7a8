/*
 * Drives a WaterClockView from a WaterClockModel. getTargetDetail and getTargetClock show progress
 * and pass this presenter to the model as its listener. Each callback hides progress first and
 * then passes the CardDetailBean, GoldBean or error to the view.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.model.WaterClockModel;
import com.pelmeria.helper.mvp.task.view.WaterClockView;

public class WaterClockImpl implements IWaterClockImpl {

    WaterClockView waterClockView;
    WaterClockModel  waterClockModel;

    public WaterClockImpl(WaterClockView waterClockView) {
        this.waterClockView = waterClockView;
        waterClockModel = new WaterClockModel();
    }

    @Override
    public void newDatas(CardDetailBean bean) {

        // Progress is hidden before the view method runs, so it stays hidden even if that method
        // throws.
        waterClockView.hideProgress();
        waterClockView.newDatas(bean);
    }


    @Override
    public void onSuccess(GoldBean bean) {

        waterClockView.hideProgress();
        waterClockView.onSuccess(bean);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        waterClockView.hideProgress();
        waterClockView.showLoadFailMsg(e);
    }


    public void getTargetDetail(String par) {
        waterClockView.showProgress();
        waterClockModel.getTargetDetail(par, this);
    }

    public void getTargetClock(String par) {
        waterClockView.showProgress();
        waterClockModel.getTargetClock(par, this);
    }


}
