/*
 * Callbacks for the more-tasks flow: MoreTaskBean data, two BaseBean successes told apart by name,
 * and a failure.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.MoreTaskBean;

/**
 * 完成相应的回调处理
 */
public interface IMoreTaskpRresentImpl {

    void newDatas(MoreTaskBean bean);
    void  onSuccess(BaseBean bean);
    void  onSuccess1(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
