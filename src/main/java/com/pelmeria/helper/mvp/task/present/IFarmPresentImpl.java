/*
 * Callbacks for the farm flow: one FarmBean data method, four numbered success methods and a
 * failure method shared by every request.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.GoldBean;

public interface IFarmPresentImpl {
    void newDatas(FarmBean bean);
    /**
     * Success methods come in pairs by bean type, GoldBean and then BaseBean.
     */
    void  onSuccess(GoldBean bean);
    void onSuccess1(GoldBean bean);
    void onSuccess2(BaseBean bean);

    void onSuccess3(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
