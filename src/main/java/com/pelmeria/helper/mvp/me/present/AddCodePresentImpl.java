/*
 * Presenter that submits a code through AddCodeModel and relays the reply to a BaseView. index
 * shows progress and passes this object as the callback, and onSuccess or onFailure then update
 * the view and hide progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.me.model.AddCodeModel;

public class AddCodePresentImpl implements OnLoadDataListListener{
    BaseView<BaseBean> addCodeView;
    Context context;
    AddCodeModel addCodeModel;
    public AddCodePresentImpl(BaseView<BaseBean> addCodeView, Context context) {
        this.addCodeView = addCodeView;
        addCodeModel = new AddCodeModel();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        // The listener is a raw type, so the payload arrives as Object; anything other than a
        // BaseBean makes this cast throw.
        addCodeView.newDatas((BaseBean) datas);
        addCodeView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        addCodeView.showLoadFailMsg(t);
        addCodeView.hideProgress();
    }

    public void index(String code) {
        addCodeView.showProgress();
        addCodeModel.getIndex(code, this);
    }
}
