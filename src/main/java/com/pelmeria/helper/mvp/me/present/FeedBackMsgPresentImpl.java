/*
 * Presenter that loads feedback messages for a page through FeedBackMsgMode and shows them in a
 * BaseView. index starts the progress indicator and registers this object as the callback. The
 * model's reply then reaches onSuccess or onFailure, and both hide progress after updating the
 * view.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.FeedBackMsgBean;
import com.pelmeria.helper.mvp.me.model.FeedBackMsgMode;

public class FeedBackMsgPresentImpl implements OnLoadDataListListener{
    BaseView<FeedBackMsgBean> feedBackMsgView;
    Context context;
    FeedBackMsgMode feedBackMsgModel;
    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> feedBackMsgView, Context context) {
        this.feedBackMsgView = feedBackMsgView;
        feedBackMsgModel = new FeedBackMsgMode();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        // The payload comes from a raw listener as Object, so it must be a FeedBackMsgBean or this
        // cast throws.
        feedBackMsgView.newDatas((FeedBackMsgBean) datas);
        feedBackMsgView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        feedBackMsgView.showLoadFailMsg(t);
        feedBackMsgView.hideProgress();
    }

    public void index(String page) {
        feedBackMsgView.showProgress();
        feedBackMsgModel.getFeedBackMsg(page,this);
    }
}
