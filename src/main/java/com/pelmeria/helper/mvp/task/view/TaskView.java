/*
 * Callbacks that TaskPresentImpl forwards to and follows with hideProgress; the two GoldBean
 * callbacks differ only by name.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.ServiceBean;

public interface TaskView {
    void showProgress();

    void hideProgress();

    void newDatas(ServiceBean bean);

    void onSuccess(GoldBean bean);
    void onSuccess2(GoldBean bean);


    void showLoadFailMsg(Throwable e);
}
