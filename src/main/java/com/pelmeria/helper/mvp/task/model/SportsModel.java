/*
 * Starts the four sports requests through the shared HttpData instance and routes each reply to a
 * SportsPresentImpl passed in by the caller. Each call builds an RxJava Observer whose onNext
 * forwards the bean to a callback chosen by request, and whose onError forwards the throwable to
 * showLoadFailMsg. Two requests both return BaseBean, so the presenter tells their replies apart
 * only by callback name. There are no fields, so calls do not depend on each other.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.SportsBean;
import com.pelmeria.helper.mvp.task.present.SportsPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 完成网络调用
 */
public class SportsModel {

    /**
     * The sports data reply goes to newDatas. The parameter is the concrete SportsPresentImpl, not
     * an interface, so only that presenter can receive these replies.
     */
    public void getSports(String params, final SportsPresentImpl sportsPresent){
        HttpData.getInstance().getSports(params ,new Observer<SportsBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                sportsPresent.showLoadFailMsg(throwable);
            }
            @Override
            public void onNext(SportsBean bean) {
                sportsPresent.newDatas(bean);
            }
        });
    }


    /**
     * Sends the sex update; its BaseBean reply goes to onSuccess.
     */
    public void getUpdateSex(String params, final SportsPresentImpl sportsPresent){
        HttpData.getInstance().getUpdateSex(params ,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                sportsPresent.showLoadFailMsg(throwable);
            }
            @Override
            public void onNext(BaseBean bean) {
                sportsPresent.onSuccess(bean);
            }
        });
    }



    /**
     * The apply reply is also a BaseBean but goes to onSuccess1, which keeps it apart from the sex
     * update reply.
     */
    public void getSportsApply(String params,  final SportsPresentImpl sportsPresent){
        HttpData.getInstance().getSportsApply(params,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
               sportsPresent.showLoadFailMsg(throwable);
            }
            @Override
            public void onNext(BaseBean bean) {
                sportsPresent.onSuccess1(bean);
            }
        });
    }


    /**
     * The gather reply carries a GoldBean and goes to onSuccess2. Every error from the four
     * requests goes to the same showLoadFailMsg, so the failure does not show which request it
     * came from.
     */
    public void getSportsGather(String params,  final SportsPresentImpl sportsPresent){
        HttpData.getInstance().getSportsGather(params,new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                sportsPresent.showLoadFailMsg(throwable);
            }
            @Override
            public void onNext(GoldBean bean) {
                sportsPresent.onSuccess2(bean);
            }
        });
    }

}
