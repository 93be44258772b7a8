package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.me.model.FeedBackMode;

/**
 * Raw listener type, so any result other than a BaseBean makes the cast in onSuccess throw.
 */
public class FeedBackPresentImpl implements OnLoadDataListListener{
    BaseView<BaseBean> splashView;
    Context context;
    FeedBackMode meModel;
    public FeedBackPresentImpl(BaseView<BaseBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new FeedBackMode();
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

    public void index(String content) {
        // Progress stays visible until onSuccess or onFailure hides it, after the view is updated.
        splashView.showProgress();
        meModel.getIndex(content, this);
    }
}
