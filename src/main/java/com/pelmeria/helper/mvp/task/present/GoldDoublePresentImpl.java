/*
 * Presenter for reward doubling that implements the generic OnLoadDataListListener<GoldBean>.
 * getGoldDouble and getSigninDouble each show progress and then ask the GoldDoubleModel, with this
 * presenter as the listener. Both requests report back through the same onSuccess and onFailure.
 * The view therefore gets newDatas or showLoadFailMsg without knowing which request produced it.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.model.GoldDoubleModel;

/**
 * 完成金币翻倍
 */

public class GoldDoublePresentImpl implements OnLoadDataListListener<GoldBean> {
    BaseView<GoldBean> goldDoubleView;
    GoldDoubleModel goldDoubleModel;

    public GoldDoublePresentImpl(BaseView<GoldBean> goldDoubleView) {
        this.goldDoubleView = goldDoubleView;
        goldDoubleModel = new GoldDoubleModel();
    }

    /**
     * Hides progress before passing the GoldBean to the view's newDatas.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        goldDoubleView.hideProgress();
        goldDoubleView.newDatas(bean);
    }

    /**
     * On failure, progress is hidden first and then the error is shown.
     */
    @Override
    public void onFailure(Throwable e) {
        goldDoubleView.hideProgress();
        goldDoubleView.showLoadFailMsg(e);
    }

    /**
     * If both requests are in flight at once, their replies cannot be told apart here.
     */
    public void getGoldDouble(String params){
        goldDoubleView.showProgress();
        goldDoubleModel.getGoldDouble(params,this);
    }
    public void getSigninDouble(String params){
        goldDoubleView.showProgress();
        goldDoubleModel.getSigninDouble(params,this);
    }
}
