/*
 * Callbacks for the friend flow: FriendBean data, a BaseBean success and a failure.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FriendBean;

public interface IFriendPresentImpl {

    void newDatas(FriendBean bean);
    void  onSuccess(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
