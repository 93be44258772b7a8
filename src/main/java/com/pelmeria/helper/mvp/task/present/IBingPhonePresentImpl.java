/*
 * Callbacks for the phone flow: two success methods, both taking BaseBean, and one failure method.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;

public interface IBingPhonePresentImpl {
    void newDatas(BaseBean bean);
    void  onSuccess(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
