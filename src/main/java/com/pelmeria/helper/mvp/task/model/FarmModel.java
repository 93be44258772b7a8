/*
 * Wraps the farm requests made through HttpData and routes each reply to an IFarmPresentImpl. Each
 * method passes its argument unchanged and attaches an RxJava Observer whose errors go to
 * showLoadFailMsg, whose completion is ignored, and whose onNext picks the callback. The list goes
 * to newDatas, and sow and mature both send their GoldBean to onSuccess, so those two replies
 * share one callback. Prop uses onSuccess1, gather onSuccess2 and seed onSuccess3.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.present.IFarmPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class FarmModel {
    public void getFarmList(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmList(s, new Observer<FarmBean>() {
            @Override
            public void onCompleted() { }

            // Error handling is the same in all six methods, and a failure never reaches a success
            // callback.
            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(FarmBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }

    public void getFarmSow(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSow(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // This shares onSuccess with getFarmMature, so a presenter that needs to know which
            // one answered must track which request it sent.
            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getFarmMature(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmMature(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // This uses the same callback as getFarmSow, so both GoldBean replies are handled by
            // one presenter method.
            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getFarmProp(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmProp(s, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Prop replies use onSuccess1 even though they carry the same GoldBean type as sow and
            // mature.
            @Override
            public void onNext(GoldBean dataBean) {
                listener.onSuccess1(dataBean);
            }
        });
    }

    public void getFarmGather(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmGather(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Gather and seed both return a BaseBean but use different callbacks, onSuccess2 and
            // onSuccess3.
            @Override
            public void onNext(BaseBean dataBean) {
                listener.onSuccess2(dataBean);
            }
        });
    }

    public void getFarmSeed(String s, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSeed(s, new Observer<BaseBean>() {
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
