/*
 * Loads a target's detail and records a clock-in for it through the shared HttpData instance, and
 * reports to an IWaterClockImpl. The detail reply, a CardDetailBean, goes to newDatas. The
 * clock-in reply, a GoldBean, goes to onSuccess. Errors from both go to showLoadFailMsg.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.present.IWaterClockImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 完成喝水打卡网络调用
 *
 */

public class WaterClockModel {


    /**
     * Only onNext and onError reach the listener; the empty onCompleted adds no extra signal.
     */
    public void getTargetDetail(String params, final IWaterClockImpl listener){
        HttpData.getInstance().getTargetDetail(params,new Observer<CardDetailBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(CardDetailBean bean) {
                listener.newDatas(bean);
            }
        });
    }


    /**
     * Because the reply types differ, the listener needs only one success callback besides
     * newDatas.
     */
    public void getTargetClock(String params, final IWaterClockImpl listener){
        HttpData.getInstance().getTargetClock(params,new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }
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
