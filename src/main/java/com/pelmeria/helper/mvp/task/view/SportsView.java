/*
 * Callbacks that SportsPresent forwards to. onSuccess and onSuccess1 share BaseBean, so the view
 * must rely on which method fires to tell those replies apart.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.SportsBean;

public interface SportsView {
    void showProgress();

    void hideProgress();

    void newDatas(SportsBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);

    void onSuccess2(GoldBean bean);


    void showLoadFailMsg(Throwable e);


}
