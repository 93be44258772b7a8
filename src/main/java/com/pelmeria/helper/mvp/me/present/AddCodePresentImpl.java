package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.me.model.AddCodeModel;

/**
 * Raw listener type: the model must deliver a BaseBean, or the cast in onSuccess throws.
 */
public class AddCodePresentImpl implements OnLoadDataListListener{
    BaseView<BaseBean> splashView;
    Context context;
    AddCodeModel meModel;
    public AddCodePresentImpl(BaseView<BaseBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new AddCodeModel();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        splashView.newDatas((BaseBean) datas);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

    public void index(String code) {
        // Progress is shown before the request. onSuccess and onFailure each hide it after
        // updating the view.
        splashView.showProgress();
        meModel.getIndex(code, this);
    }
}
