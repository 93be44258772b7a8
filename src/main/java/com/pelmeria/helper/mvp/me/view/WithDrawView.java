/*
 * View contract for the withdraw screen, driven by WithDrawPresentImpl: progress control, withdraw
 * data, a GoldBean result and failure display.
 */
package com.pelmeria.helper.mvp.me.view;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;

public interface WithDrawView {
    void showProgress();
    void hideProgress();
    void newDatas(WithdrawBean dataBean);
    void onSuccess(GoldBean dataBean);
    void showLoadFailMsg(Throwable t);
}
