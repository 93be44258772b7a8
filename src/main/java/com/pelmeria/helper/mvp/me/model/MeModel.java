/*
 * Loads the MeBean index data through HttpData.getMeIndex and passes the bean to the listener's
 * onSuccess, or the error to onFailure.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.MeBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class MeModel {
    public void getMeIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getMeIndex(params, new Observer<MeBean>() {
            // Completion is ignored, so the listener is called once for each onNext or onError
            // that HttpData delivers.
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(MeBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
