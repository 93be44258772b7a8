/*
 * Runs the device activation request for a splash screen view. login shows the view's progress
 * indicator and sends the params through HttpData.getSplash. On either outcome it hides the
 * progress, then hands the view the ActivateBean or the error.
 */
package com.pelmeria.helper.mvp.home.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.ActivateBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 设备激活
 */
public class SplashPresentImpl {
    BaseView<ActivateBean> splashView;
    Context context;

    public SplashPresentImpl(BaseView<ActivateBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
    }

    /**
     * The progress indicator stays visible until onNext or onError runs, because onCompleted does
     * nothing.
     */
    public void login(String params) {
        splashView.showProgress();
        HttpData.getInstance().getSplash(params, new Observer<ActivateBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                splashView.hideProgress();
                splashView.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(ActivateBean bean) {
                splashView.hideProgress();
                splashView.newDatas(bean);
            }
        });
    }
}
