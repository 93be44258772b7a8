/*
 * Presenter that loads profile data for a page through MeModel and hands it to a BaseView<MeBean>.
 * index shows progress and registers this object as the callback, and onSuccess and onFailure each
 * update the view and then hide progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.MeBean;
import com.pelmeria.helper.mvp.me.model.MeModel;

public class MePresentImpl implements OnLoadDataListListener{
    BaseView<MeBean> meView;
    Context context;
    MeModel meModel;
    public MePresentImpl(BaseView<MeBean> meView, Context context) {
        this.meView = meView;
        meModel = new MeModel();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        // The raw listener delivers an Object, which must be a MeBean or this cast throws.
        meView.newDatas((MeBean) datas);
        meView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        meView.showLoadFailMsg(t);
        meView.hideProgress();
    }

    public void index(String page) {
        meView.showProgress();
        meModel.getMeIndex(page,this);
    }
}
