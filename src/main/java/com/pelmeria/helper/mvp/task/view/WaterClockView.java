/*
 * Callbacks that WaterClockImpl invokes only after hiding progress, carrying a CardDetailBean, a
 * GoldBean or an error.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.GoldBean;

public interface WaterClockView {
    void showProgress();

    void hideProgress();

    void newDatas(CardDetailBean bean);

    void onSuccess(GoldBean bean);


    void showLoadFailMsg(Throwable e);
}
