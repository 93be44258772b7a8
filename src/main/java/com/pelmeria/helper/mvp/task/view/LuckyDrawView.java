/*
 * View contract with progress control, a LuckyBean data callback, success callbacks for
 * DialBeginBean and GoldBean replies, and a failure hook.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.LuckyBean;

public interface LuckyDrawView {
    void showProgress();

    void hideProgress();

    void newDatas(LuckyBean bean);

    void onSuccess(DialBeginBean bean);

    void onSuccess1(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
