/*
 * Callbacks used by the draw model: RedDrawBean data to newDatas, the join BaseBean to onSuccess,
 * the RedDrawDetailBean to onSuccess1, and errors to showLoadFailMsg.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;

/**
 * 完成相应的回调处理
 *
 */
public interface IReaDrawPresentImpl {

    void newDatas(RedDrawBean bean);
    void  onSuccess(BaseBean bean);
    void  onSuccess1(RedDrawDetailBean bean);
    void showLoadFailMsg(Throwable e);
}
