package com.pelmeria.helper.mvp.home.present;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * 红包雨领取金币
 */
public class RedPacketPresent {
    BaseView<GoldBean> splashView;

    public RedPacketPresent(BaseView<GoldBean> splashView) {
        this.splashView = splashView;
    }

    public void getRedPacket(String params) {
        splashView.showProgress();
        HttpData.getInstance().getRedPacket(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable throwable) {
                splashView.hideProgress();
                splashView.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(GoldBean bean) {
                splashView.hideProgress();
                splashView.newDatas(bean);
            }
        });
    }
}
