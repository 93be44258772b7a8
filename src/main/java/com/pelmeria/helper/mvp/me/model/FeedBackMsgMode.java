/*
 * Fetches feedback messages through HttpData.getFeedBackMsg and passes the FeedBackMsgBean to the
 * listener's onSuccess, or the Throwable to its onFailure.
 */
package com.pelmeria.helper.mvp.me.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FeedBackMsgBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class FeedBackMsgMode {
    public void getFeedBackMsg(String params, final OnLoadDataListListener listener) {
        // Completion is not reported; only onNext and onError reach the listener.
        HttpData.getInstance().getFeedBackMsg(params, new Observer<FeedBackMsgBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(FeedBackMsgBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
