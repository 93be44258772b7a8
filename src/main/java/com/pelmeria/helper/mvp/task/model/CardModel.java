/*
 * Requests home card data through HttpData and passes the CardBean to the ICardImpl listener's
 * newDatas, or any error to showLoadFailMsg; completion is not reported.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.mvp.task.present.ICardImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class CardModel {
    public void getHomeCard(String s, final ICardImpl listener) {
        HttpData.getInstance().getHomeCard(s, new Observer<CardBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // This runs once per emitted CardBean, and each one is forwarded as it arrives.
            @Override
            public void onNext(CardBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }
}
