/*
 * Drives a SportsView from a SportsModel. Four request methods each show the progress indicator
 * and hand their parameter string and this presenter to the model. Replies come back through five
 * callbacks, defined by SportsPresentImpl, which pass the result to the view method of the same
 * name and then hide the indicator.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.SportsBean;
import com.pelmeria.helper.mvp.task.model.SportsModel;
import com.pelmeria.helper.mvp.task.view.SportsView;

public class SportsPresent implements SportsPresentImpl {

    SportsView sportsView;
    SportsModel sportsModel;

    public SportsPresent(SportsView sportsView) {
        this.sportsView = sportsView;
        sportsModel = new SportsModel();
    }

    @Override
    public void newDatas(SportsBean bean) {
        sportsView.newDatas(bean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        sportsView.onSuccess(bean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        sportsView.onSuccess1(bean);
        sportsView.hideProgress();
    }
    /**
     * This is the only callback here typed with GoldBean; the other success callbacks take
     * BaseBean or SportsBean.
     */
    @Override
    public void onSuccess2(GoldBean bean) {
        sportsView.onSuccess2(bean);
        sportsView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        sportsView.showLoadFailMsg(e);
        sportsView.hideProgress();
    }

    public void getSports(String par) {
        sportsView.showProgress();
        sportsModel.getSports(par, this);
    }


    public void getUpdateSex(String par) {
        sportsView.showProgress();
        sportsModel.getUpdateSex(par, this);
    }


    public void getSportsApply(String par) {
        sportsView.showProgress();
        sportsModel.getSportsApply(par, this);
    }

    /**
     * Each call shows progress again, and the indicator is hidden only when one of the callbacks
     * above runs.
     */
    public void getSportsGather(String par) {
        sportsView.showProgress();
        sportsModel.getSportsGather(par, this);
    }

}
