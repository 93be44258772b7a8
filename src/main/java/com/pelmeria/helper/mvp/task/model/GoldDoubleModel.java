/*
 * Makes the two doubling requests through HttpData and reports through the generic
 * OnLoadDataListListener rather than a dedicated presenter interface. Both methods forward a
 * GoldBean to onSuccess and errors to onFailure, so one listener serving both cannot tell which
 * request a reply belongs to.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class GoldDoubleModel {
    /**
     * The listener is a raw type, so an implementation bound to another bean type would fail its
     * cast when a GoldBean arrives.
     */
    public void getGoldDouble(String s, final OnLoadDataListListener listener) {
        HttpData.getInstance().getGoldDouble(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getSigninDouble(String s, final OnLoadDataListListener listener) {
        HttpData.getInstance().getSigninDouble(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }
}
