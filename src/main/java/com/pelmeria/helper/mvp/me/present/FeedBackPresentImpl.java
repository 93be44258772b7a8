/*
 * Presenter that sends feedback text through FeedBackMode and reports the reply to a BaseView.
 * index shows progress before the model call, and the model answers through onSuccess or
 * onFailure, which each pass the result on and then hide progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.mvp.me.model.FeedBackMode;

public class FeedBackPresentImpl implements OnLoadDataListListener{
    BaseView<BaseBean> feedBackView;
    Context context;
    FeedBackMode feedBackModel;
    public FeedBackPresentImpl(BaseView<BaseBean> feedBackView, Context context) {
        this.feedBackView = feedBackView;
        feedBackModel = new FeedBackMode();
        this.context = context;
    }

    @Override
    public void onSuccess(Object datas) {
        // The payload comes from the raw listener as Object, so one that is not a BaseBean throws
        // here.
        feedBackView.newDatas((BaseBean) datas);
        feedBackView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        feedBackView.showLoadFailMsg(t);
        feedBackView.hideProgress();
    }

    public void index(String content) {
        feedBackView.showProgress();
        feedBackModel.getIndex(content, this);
    }
}
