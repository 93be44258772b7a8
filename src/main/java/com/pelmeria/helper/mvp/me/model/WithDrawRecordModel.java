/*
 * Fetches withdrawal records through HttpData.getWithDrawRecord and passes the WithDrawRecordBean
 * to the typed listener's onSuccess, or the Throwable to onFailure.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.WithDrawRecordBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class WithDrawRecordModel {
    public void getWithDrawRecord(String params, final OnLoadDataListListener<WithDrawRecordBean> listener) {
        HttpData.getInstance().getWithDrawRecord(params, new Observer<WithDrawRecordBean>() {
            // No completion callback reaches the listener. It hears only from onNext or onError,
            // so any loading state must be cleared in both.
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(WithDrawRecordBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
