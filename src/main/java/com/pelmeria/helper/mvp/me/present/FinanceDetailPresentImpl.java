/*
 * Presenter that fetches account detail pages through FinanceDetailModel and shows them in a
 * BaseView. It implements OnLoadDataListListener typed to FinanceDetailBean, so onSuccess receives
 * the bean directly with no cast. index shows progress first, and both callbacks hide it after
 * updating the view.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FinanceDetailBean;
import com.pelmeria.helper.mvp.me.model.FinanceDetailModel;

public class FinanceDetailPresentImpl implements OnLoadDataListListener<FinanceDetailBean> {
    BaseView<FinanceDetailBean> financeDetailView;
    Context context;
    FinanceDetailModel financeDetailModel;
    public FinanceDetailPresentImpl(BaseView<FinanceDetailBean> financeDetailView, Context context) {
        this.financeDetailView = financeDetailView;
        financeDetailModel = new FinanceDetailModel();
        this.context = context;
    }

    @Override
    public void onSuccess(FinanceDetailBean datas) {
        financeDetailView.newDatas(datas);
        financeDetailView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        financeDetailView.showLoadFailMsg(t);
        financeDetailView.hideProgress();
    }

    public void index(String page) {
        financeDetailView.showProgress();
        // The page string goes to the model unchanged, and nothing here checks it for null or
        // empty values.
        financeDetailModel.getAccountDetails(page,this);
    }
}
