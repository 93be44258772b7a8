/*
 * Presenter that binds an account through AlipayAccountModel and reports the result to a
 * BaseView<BaseBean>. getBindAli shows progress and passes the given string, unchecked, with this
 * object as the typed callback. The model then calls onSuccess or onFailure, and each forwards to
 * the view and hides progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.me.model.AlipayAccountModel;

public class IAlipayAccountPresentImpl implements OnLoadDataListListener<BaseBean>{
    BaseView<BaseBean> alipayAccountView;
    Context context;
    AlipayAccountModel alipayAccountModel;
    public IAlipayAccountPresentImpl(BaseView<BaseBean> alipayAccountView, Context context) {
        this.alipayAccountView = alipayAccountView;
        alipayAccountModel = new AlipayAccountModel();
        this.context = context;
    }

    public void getBindAli(String datas) {
        alipayAccountView.showProgress();
        alipayAccountModel.getBindAli(datas,this);
    }

    @Override
    public void onSuccess(BaseBean datas) {
        alipayAccountView.newDatas(datas);
        alipayAccountView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        // Progress is hidden on failure as well, so the indicator does not stay up after an error.
        alipayAccountView.showLoadFailMsg(t);
        alipayAccountView.hideProgress();
    }

}
