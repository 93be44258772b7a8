/*
 * Asks HttpData for a gold result with the given params and reports back to the BaseView. Progress
 * is shown first and hidden on error or on data, and then the error or the GoldBean is handed to
 * the view.
 */
package com.pelmeria.helper.mvp.home.present;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 红包雨领取金币
 */
public class RedPacketPresent {
    BaseView<GoldBean> redPacketView;

    public RedPacketPresent(BaseView<GoldBean> redPacketView) {
        this.redPacketView = redPacketView;
    }

    public void getRedPacket(String params) {
        redPacketView.showProgress();
        HttpData.getInstance().getRedPacket(params, new Observer<GoldBean>() {
            // Nothing happens on completion, because progress is already hidden in onNext or
            // onError.
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                redPacketView.hideProgress();
                redPacketView.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(GoldBean bean) {
                redPacketView.hideProgress();
                redPacketView.newDatas(bean);
            }
        });
    }
}
