/*
 * Sends the account binding request through HttpData.getBindAli and passes the result to a typed
 * listener: the BaseBean goes to onSuccess and the Throwable goes to onFailure.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class AlipayAccountModel {
    public void getBindAli(String params, final OnLoadDataListListener<BaseBean> listener) {
        HttpData.getInstance().getBindAli(params, new Observer<BaseBean>() {
            // Nothing is reported on completion, so the listener hears only from onNext or
            // onError.
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(BaseBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
