/*
 * Drives the lucky-draw requests through HttpData for an ILuckyDrawPresentImpl. getLucky sends its
 * LuckyBean to newDatas, getLuckyData sends a DialBeginBean to onSuccess, and getLuckyExtra sends
 * a GoldBean to onSuccess1, so each reply type has its own callback. Errors from all three go to
 * showLoadFailMsg, and completion is ignored.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.LuckyBean;
import com.pelmeria.helper.mvp.task.present.ILuckyDrawPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class LuckyDrawModel {
    public void getLucky(String s, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLucky(s, new Observer<LuckyBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(LuckyBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }

    public void getLuckyData(String s, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyData(s, new Observer<DialBeginBean>() {
            @Override
            public void onCompleted() { }

            // A failed draw start is reported the same way as a failed list load, so the
            // presenter's error path cannot tell them apart.
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(DialBeginBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getLuckyExtra(String s, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyExtra(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Only onNext forwards data, so if no value is emitted, onSuccess1 is never called.
            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess1(dataBean);
            }
        });
    }
}
