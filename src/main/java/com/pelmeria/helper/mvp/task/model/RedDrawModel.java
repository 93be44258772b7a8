/*
 * Sends the four draw requests through the shared HttpData instance and passes each reply on to
 * the caller's listener. Each method wraps the listener in an RxJava Observer. onNext hands the
 * parsed bean to the callback for that request, and onError hands the throwable to the failure
 * callback. The first three methods report to an IReaDrawPresentImpl and pick a different callback
 * for each reply type. getMyDaw reports to a generic OnLoadDataListListener instead. The class
 * keeps no fields, so requests may be started in any order and may overlap.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.MyDrawBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;
import com.pelmeria.helper.mvp.task.present.IReaDrawPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 完成抽奖网络调用
 */

public class RedDrawModel {



    /**
     * The main draw data comes back as a RedDrawBean and goes to newDatas. onCompleted is left
     * empty, so the listener hears only onNext or onError; anything that must end a request, such
     * as hiding progress, has to happen in those two callbacks.
     */
    public void getRedDraw(String params, final IReaDrawPresentImpl listener){
        HttpData.getInstance().getRedDraw(params,new Observer<RedDrawBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(RedDrawBean bean) {
                listener.newDatas(bean);
            }
        });
    }

    /**
     * The join reply is a plain BaseBean sent to onSuccess. The presenter tells it apart from
     * other replies by which callback is invoked, not by its type.
     */
    public void getRedDrawJoin(String params, final IReaDrawPresentImpl listener){
        HttpData.getInstance().getRedDrawJoin(params,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(BaseBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
    /**
     * The detail reply goes to onSuccess1, so a presenter that serves both join and detail can
     * handle each reply separately.
     */
    public void getRedDetail(String params, final IReaDrawPresentImpl listener){
        HttpData.getInstance().getRedDetail(params,new Observer<RedDrawDetailBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(RedDrawDetailBean bean) {
                listener.onSuccess1(bean);
            }
        });
    }


    /**
     * Reports through OnLoadDataListListener<MyDrawBean>, not the presenter interface, so failures
     * arrive at onFailure instead of showLoadFailMsg.
     */
    public void getMyDaw(String params,  final OnLoadDataListListener<MyDrawBean> listener){
        HttpData.getInstance().getMyDaw(params,new Observer<MyDrawBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.onFailure(throwable);
            }

            @Override
            public void onNext(MyDrawBean bean) {
                listener.onSuccess(bean);
            }
        });
    }
}
