/*
 * Presenter that links WithDrawView to WithDrawModel through the IWithDrawPresentImpl callbacks.
 * index and getUserWithDraw each show progress and give the model a user id with this object as
 * the listener. Each callback forwards to the view method of the same name and then hides
 * progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;
import com.pelmeria.helper.mvp.me.model.WithDrawModel;
import com.pelmeria.helper.mvp.me.view.WithDrawView;

public class WithDrawPresentImpl implements IWithDrawPresentImpl {
    WithDrawView withDrawView;
    Context context;
    WithDrawModel withDrawModel;
    public WithDrawPresentImpl(WithDrawView withDrawView, Context context) {
        this.withDrawView = withDrawView;
        this.context = context;
        withDrawModel = new WithDrawModel();
    }

    public void index(String uid) {
        withDrawView.showProgress();
        withDrawModel.getWithdraw(uid, this);
    }

    public void getUserWithDraw(String uid) {
        withDrawView.showProgress();
        withDrawModel.getUserWithDraw(uid,this);
    }

    @Override
    public void newDatas(WithdrawBean dataBean) {
        withDrawView.newDatas(dataBean);
        withDrawView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean dataBean) {
        // A GoldBean result arrives here, while WithdrawBean data arrives through newDatas; the
        // model decides which of the two it calls.
        withDrawView.onSuccess(dataBean);
        withDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        withDrawView.showLoadFailMsg(t);
        withDrawView.hideProgress();
    }

}
