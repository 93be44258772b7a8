/*
 * Callbacks for the withdraw flows: WithdrawBean data, a GoldBean result, or a failure.
 */
package com.pelmeria.helper.mvp.me.present;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.WithdrawBean;

public interface IWithDrawPresentImpl {
    void newDatas(WithdrawBean dataBean);
    void onSuccess(GoldBean dataBean);
    void showLoadFailMsg(Throwable t);
}
