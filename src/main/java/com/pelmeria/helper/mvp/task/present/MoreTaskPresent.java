/*
 * Connects a MoreTaskView to a MoreTaskModel. Each request method shows the view's progress
 * indicator, then passes its parameter string and this presenter to the model. The overridden
 * callbacks forward the bean or error to the view method of the same name and only then hide the
 * indicator.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.MoreTaskBean;
import com.pelmeria.helper.mvp.task.model.MoreTaskModel;
import com.pelmeria.helper.mvp.task.view.MoreTaskView;

public class MoreTaskPresent implements IMoreTaskpRresentImpl {

    MoreTaskView moreTaskView;
    MoreTaskModel moreTaskModel;

    public MoreTaskPresent(MoreTaskView moreTaskView) {
        this.moreTaskView = moreTaskView;
        // The model is built here, not injected, so each presenter has its own model instance.
        moreTaskModel = new MoreTaskModel();
    }

    @Override
    public void newDatas(MoreTaskBean bean) {
        moreTaskView.newDatas(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        moreTaskView.onSuccess(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        moreTaskView.onSuccess1(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        moreTaskView.showLoadFailMsg(e);
        moreTaskView.hideProgress();
    }

    public void index(String par) {
        moreTaskView.showProgress();
        // This presenter is passed as the listener, so the model's reply can reach only the
        // callbacks above.
        moreTaskModel.getMoreTask(par, this);
    }

    public void getMoreTaskDetail(String par) {
        moreTaskView.showProgress();
        moreTaskModel.getMoreTaskDetail(par, this);
    }


    public void getUpdateTask(String par) {
        moreTaskView.showProgress();
        moreTaskModel.getUpdateTask(par, this);
    }

}
