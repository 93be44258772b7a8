package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;
import com.pelmeria.helper.mvp.me.model.WithDrawModel;
import com.pelmeria.helper.mvp.me.view.WithDrawView;

/**
 * Receives model results through IWithDrawPresentImpl, forwards each to WithDrawView, then hides
 * progress.
 */
public class WithDrawPresentImpl implements IWithDrawPresentImpl {
    WithDrawView splashView;
    Context context;
    WithDrawModel homeModel;
    public WithDrawPresentImpl(WithDrawView splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WithDrawModel();
    }

    public void index(String uid) {
        // index and getUserWithDraw share one progress indicator. Each callback calls
        // hideProgress, so with both requests in flight the first result hides progress while the
        // other is still pending.
        splashView.showProgress();
        homeModel.getWithdraw(uid, this);
    }

    public void getUserWithDraw(String uid) {
        splashView.showProgress();
        homeModel.getUserWithDraw(uid,this);
    }

    @Override
    public void newDatas(WithdrawBean dataBean) {
        splashView.newDatas(dataBean);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean dataBean) {
        splashView.onSuccess(dataBean);
        splashView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

}
