/*
 * Runs two withdrawal requests and reports straight back to an IWithDrawPresentImpl rather than to
 * a generic listener. getWithdraw delivers a WithdrawBean to newDatas, and getUserWithDraw
 * delivers a GoldBean to onSuccess. Both send errors to showLoadFailMsg.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;
import com.pelmeria.helper.mvp.me.present.IWithDrawPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class WithDrawModel {
    public void getWithdraw(String params, final IWithDrawPresentImpl listener) {
        HttpData.getInstance().getWithdraw(params, new Observer<WithdrawBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(WithdrawBean bean) {
                listener.newDatas(bean);
            }
        });
    }

    /**
     * Both requests share showLoadFailMsg for errors, so the presenter cannot tell from the
     * failure callback alone which of the two calls failed.
     */
    public void getUserWithDraw(String params, final IWithDrawPresentImpl listener) {
        HttpData.getInstance().getUserWithDraw(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(GoldBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
