/*
 * View contract with progress control, two BaseBean callbacks and a failure hook taking the
 * Throwable.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;

public interface BingPhoneView {
    void showProgress();

    void hideProgress();

    void newDatas(BaseBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
