/*
 * Callbacks that MoreTaskPresent forwards to, each followed by hideProgress; onSuccess and
 * onSuccess1 both take BaseBean.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.MoreTaskBean;

public interface MoreTaskView   {
    void showProgress();

    void hideProgress();

    void newDatas(MoreTaskBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);

    void showLoadFailMsg(Throwable e);


}
