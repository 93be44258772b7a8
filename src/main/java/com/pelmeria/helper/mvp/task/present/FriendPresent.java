/*
 * Presenter between a FriendView and a FriendModel. getInviteWakeup and getMyFriend show progress
 * and then ask the model, with this presenter as the callback. The callbacks send the FriendBean,
 * BaseBean or error to the view's method with the same name and then hide progress.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FriendBean;
import com.pelmeria.helper.mvp.task.model.FriendModel;
import com.pelmeria.helper.mvp.task.view.FriendView;

/**
 * 完成相应的回调
 * 
 */

public class FriendPresent implements IFriendPresentImpl {
    FriendView friendView;
    FriendModel friendModel;
    /**
     * Builds its own FriendModel; only the view is passed in.
     */
    public FriendPresent(FriendView friendView) {
        this.friendView = friendView;
        friendModel = new FriendModel();
    }
    public void getInviteWakeup(String params){
        friendView.showProgress();
        friendModel.getInviteWakeup(params,this);
    }

    public void getMyFriend(String params){
        friendView.showProgress();
        friendModel.getMyFriend(params,this);
    }
    /**
     * Hides progress after the view has the data, so one call both updates and ends the loading
     * state.
     */
    @Override
    public void newDatas(FriendBean bean) {
        friendView.newDatas(bean);
        friendView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        friendView.onSuccess(bean);
        friendView.hideProgress();
    }
    @Override
    public void showLoadFailMsg(Throwable e) {
        friendView.showLoadFailMsg(e);
        friendView.hideProgress();
    }
}
