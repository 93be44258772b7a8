/*
 * Callbacks used by the task model: ServiceBean home data, clock GoldBean to onSuccess, gather
 * GoldBean to onSuccess2, and errors.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.ServiceBean;

public interface ITaskPresentImpl {

    void newDatas(ServiceBean bean);
    void  onSuccess(GoldBean bean);
    void  onSuccess2(GoldBean  bean);
    void showLoadFailMsg(Throwable e);
}
