/*
 * Issues the answer-task requests through HttpData and routes each reply to an IAnswerPresentImpl
 * callback. Every method builds an RxJava Observer whose onError goes to showLoadFailMsg and whose
 * onNext goes to a callback chosen by result. AnswerBean goes to newDatas and QuestionsBean to
 * onSuccess, while the result, reward and physical calls use onSuccess1, onSuccess2 and
 * onSuccess3. onCompleted is empty, so a stream that completes without emitting leaves the
 * listener uncalled.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.mvp.task.present.IAnswerPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class AnswerModel {
    /**
     * The listener is final so the anonymous Observer can capture it.
     */
    public void getAnswer(String s,final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswer(s, new Observer<AnswerBean>() {
            // Nothing is forwarded on completion, so the presenter learns of the outcome only
            // through onNext or onError.
            @Override
            public void onCompleted() { }

            // In RxJava an error ends the stream, so no onNext or onCompleted follows this call.
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(AnswerBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }

    public void getAnswerData(String s, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerData(s, new Observer<QuestionsBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Questions go to onSuccess rather than newDatas, so the presenter can tell this reply
            // apart from getAnswer's.
            @Override
            public void onNext(QuestionsBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getAnswerResult(String s, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerResult(s, new Observer<AnswerResultBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Each reply type has its own numbered callback, so the presenter never needs to
            // inspect the bean to know which request it answers.
            @Override
            public void onNext(AnswerResultBean dataBean) {
                listener.onSuccess1(dataBean);
            }
        });
    }

    public void getAnswerReward(String s, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerReward(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess2(dataBean);
            }
        });
    }

    public void getAnswerPhysical(String s, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerPhysical(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(BaseBean dataBean) {
                listener.onSuccess3(dataBean);
            }
        });
    }
}
