/*
 * Drives a TaskView from a TaskMode. index, getClock and getTaskGather each show the progress
 * indicator and pass their parameter string and this presenter to the model. The callbacks forward
 * a ServiceBean, a GoldBean or an error to the view's method of the same name and then hide the
 * indicator.
 */
package com.pelmeria.helper.mvp.task.present;

import android.content.Context;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.mvp.task.model.TaskMode;
import com.pelmeria.helper.mvp.task.view.TaskView;

public class TaskPresentImpl implements ITaskPresentImpl {

    TaskView taskView;
    TaskMode taskMode;
    Context context;

    public TaskPresentImpl(TaskView taskView, Context context) {
        this.taskView = taskView;
        taskMode = new TaskMode();
        this.context = context;
    }

    @Override
    public void newDatas(ServiceBean bean) {
        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean bean) {
        taskView.onSuccess(bean);
        taskView.hideProgress();
    }
    /**
     * onSuccess and onSuccess2 both carry GoldBean, so the view tells them apart by method, not by
     * type.
     */
    @Override
    public void onSuccess2(GoldBean bean) {
        taskView.onSuccess2(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }


        public void index(String par) {
        taskView.showProgress();
        // index maps to the model's getHomeData; it is the one request whose name differs from its
        // model call.
        taskMode.getHomeData(par, this);
    }

    public void getClock(String par) {
        taskView.showProgress();
        taskMode.getClock(par, this);
    }


    public void getTaskGather(String par) {
        taskView.showProgress();
        taskMode.getTaskGather(par, this);
    }


}
