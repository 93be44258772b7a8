/*
 * Loads account detail records through HttpData.getAccountDetails and hands the FinanceDetailBean
 * to the typed listener's onSuccess, or the Throwable to onFailure.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FinanceDetailBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class FinanceDetailModel {
    public void getAccountDetails(String params, final OnLoadDataListListener<FinanceDetailBean> listener) {
        HttpData.getInstance().getAccountDetails(params, new Observer<FinanceDetailBean>() {
            // onCompleted stays empty, so each outcome reaches the listener only through onNext or
            // onError, with no separate end signal.
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(FinanceDetailBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
