/*
 * Sends phone-binding requests through HttpData and reports to an IBingPhonePresentImpl. getCode
 * delivers its BaseBean to onSuccess and getData delivers its BaseBean to newDatas, so the
 * presenter tells the two replies apart by callback rather than by type. Errors from either method
 * go to showLoadFailMsg.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.task.present.IBingPhonePresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class BingPhoneModel {
    public void getCode(String s, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getCode(s, new Observer<BaseBean>() {
            // Completion is ignored, and only onNext and onError reach the listener.
            @Override
            public void onCompleted() {

            }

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

    public void getData(String s, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getBingPhone(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(BaseBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }
}
