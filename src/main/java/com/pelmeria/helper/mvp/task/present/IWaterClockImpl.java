/*
 * Callbacks used by the water clock model: CardDetailBean detail, GoldBean clock-in result, and
 * errors.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.GoldBean;

public interface IWaterClockImpl {
    void newDatas(CardDetailBean bean);
    void  onSuccess(GoldBean bean);
    void showLoadFailMsg(Throwable e);
}
