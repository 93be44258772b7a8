/*
 * View contract with progress control, a FriendBean data callback, a BaseBean success callback and
 * a failure hook.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FriendBean;

public interface FriendView {
    void showProgress();

    void hideProgress();

    void newDatas(FriendBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
