/*
 * Drives a RedDrawView from a RedDrawModel through three model calls. Each request method shows
 * progress and passes this presenter to the model as its listener. The callbacks forward to the
 * view method of the same name and then hide progress.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;
import com.pelmeria.helper.mvp.task.model.RedDrawModel;
import com.pelmeria.helper.mvp.task.view.RedDrawView;

public class RedDrawPresent implements IReaDrawPresentImpl {

    RedDrawView redDrawView;
    RedDrawModel redDrawModel;

    public RedDrawPresent(RedDrawView redDrawView) {
        this.redDrawView = redDrawView;
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void newDatas(RedDrawBean bean) {
        redDrawView.newDatas(bean);
        redDrawView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        redDrawView.onSuccess(bean);
        redDrawView.hideProgress();
    }

    /**
     * Detail replies arrive typed as RedDrawDetailBean, while onSuccess carries only a BaseBean.
     */
    @Override
    public void onSuccess1(RedDrawDetailBean bean) {
        redDrawView.onSuccess1(bean);
        redDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        redDrawView.showLoadFailMsg(e);
        redDrawView.hideProgress();
    }

    public void getRedDraw(String par) {
        redDrawView.showProgress();
        redDrawModel.getRedDraw(par, this);
    }

    public void getRedDrawJoin(String par) {
        redDrawView.showProgress();
        // Shares its callbacks with the other requests, so the view can tell replies apart only by
        // which callback fires.
        redDrawModel.getRedDrawJoin(par, this);
    }

    public void getRedDetail(String par) {
        redDrawView.showProgress();
        redDrawModel.getRedDetail(par, this);
    }

}
