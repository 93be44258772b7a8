package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FeedBackMsgBean;
import com.pelmeria.helper.mvp.me.model.FeedBackMsgMode;

/**
 * Raw listener type: the model must deliver a FeedBackMsgBean, or the cast in onSuccess throws.
 */
public class FeedBackMsgPresentImpl implements OnLoadDataListListener{
    BaseView<FeedBackMsgBean> splashView;
    Context context;
    FeedBackMsgMode meModel;
    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> splashView, Context context) {
        this.splashView = splashView;
        meModel = new FeedBackMsgMode();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        splashView.newDatas((FeedBackMsgBean) datas);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }

    public void index(String page) {
        // page is passed through as a string. Progress is hidden by whichever callback fires.
        splashView.showProgress();
        meModel.getFeedBackMsg(page,this);
    }
}
