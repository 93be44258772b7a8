/*
 * Issues the task-list requests through HttpData for an IMoreTaskpRresentImpl. getMoreTask
 * delivers a MoreTaskBean to newDatas. getMoreTaskDetail and getUpdateTask both receive a BaseBean
 * but report through onSuccess and onSuccess1, so the callback rather than the type tells the
 * presenter which request answered. Errors go to showLoadFailMsg.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.MoreTaskBean;
import com.pelmeria.helper.mvp.task.present.IMoreTaskpRresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class MoreTaskModel {
    public void getMoreTask(String s, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTask(s, new Observer<MoreTaskBean>() {
            // Completion is not passed on, so the listener hears only data or errors.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(MoreTaskBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }

    public void getMoreTaskDetail(String s, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTaskDetail(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // All three requests share the same error path, so a failure does not say which call
            // raised it.
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(BaseBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getUpdateTask(String s, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getUpdateTask(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // onSuccess1 separates update replies from detail replies, which share the BaseBean
            // type.
            @Override
            public void onNext(BaseBean dataBean) {
                listener.onSuccess1(dataBean);
            }
        });
    }
}
