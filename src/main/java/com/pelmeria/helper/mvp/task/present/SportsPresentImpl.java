/*
 * Callback set that SportsPresent implements and passes to its model, with success methods for
 * SportsBean, BaseBean and GoldBean replies plus showLoadFailMsg for errors.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.SportsBean;

public interface SportsPresentImpl {
    void newDatas(SportsBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);

    void onSuccess2(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
