package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FinanceDetailBean;
import com.pelmeria.helper.mvp.me.model.FinanceDetailModel;

/**
 * The listener is typed to FinanceDetailBean, so onSuccess needs no cast, unlike the raw-typed
 * presenters.
 */
public class FinanceDetailPresentImpl implements OnLoadDataListListener<FinanceDetailBean> {
    BaseView<FinanceDetailBean> splashView;
    Context context;
    FinanceDetailModel meModel;
    public FinanceDetailPresentImpl(BaseView<FinanceDetailBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new FinanceDetailModel();
        this.context = context;
    }

    @Override
    public void onSuccess(FinanceDetailBean datas) {
        splashView.newDatas(datas);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

    public void index(String page) {
        // Every request shows progress. It is hidden only through onSuccess or onFailure, each
        // after the view has been told.
        splashView.showProgress();
        meModel.getAccountDetails(page,this);
    }
}
