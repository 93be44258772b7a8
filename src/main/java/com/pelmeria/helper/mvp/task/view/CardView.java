/*
 * View contract with progress control, a CardBean data callback, a GoldBean success callback and a
 * failure hook.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.GoldBean;

public interface CardView {
    void showProgress();

    void hideProgress();

    void newDatas(CardBean bean);

    void onSuccess(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
