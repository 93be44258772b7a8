/*
 * Starts the task-screen requests through the shared HttpData instance and sends the results to an
 * ITaskPresentImpl. The home data reply goes to newDatas. Clock and gather both return GoldBean,
 * so they go to onSuccess and onSuccess2 so the presenter can tell them apart. Every error goes to
 * showLoadFailMsg, and onCompleted is ignored.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.mvp.task.present.ITaskPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 完成功能的调用
 */
public class TaskMode {


    /**
     * Calls HttpData.getTask even though the method is named getHomeData; the ServiceBean reply
     * goes to newDatas.
     */
    public void getHomeData(String params, final ITaskPresentImpl listener){
        HttpData.getInstance().getTask(params,new Observer<ServiceBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(ServiceBean bean) {
                listener.newDatas(bean);
            }
        });
    }

    /**
     * The clock reward reply goes to onSuccess.
     */
    public void getClock(String params, final ITaskPresentImpl listener){
        HttpData.getInstance().getClock(params,new Observer<GoldBean>() {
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
    /**
     * Uses onSuccess2, not onSuccess, because its GoldBean reply has the same type as the clock
     * reply.
     */
    public void getTaskGather(String params, final ITaskPresentImpl listener){
        HttpData.getInstance().getTaskGather(params,new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }
            @Override
            public void onNext(GoldBean bean) {
                listener.onSuccess2(bean);
            }
        });
    }
}
