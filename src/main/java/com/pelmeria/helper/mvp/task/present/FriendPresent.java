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
    /**
     * Relays friend results to the view and wraps each request in show and hide progress.
     */
    FriendView splashView;
    FriendModel prenticeModel;
    public FriendPresent(FriendView loadDataView) {
        this.splashView = loadDataView;
        prenticeModel = new FriendModel();
    }
    /**
     * Both requests share one progress indicator and one failure method. An early reply from one
     * hides the indicator while the other is still pending.
     */
    public void getInviteWakeup(String params){
        splashView.showProgress();
        prenticeModel.getInviteWakeup(params,this);
    }

    public void getMyFriend(String params){
        splashView.showProgress();
        prenticeModel.getMyFriend(params,this);
    }
    @Override
    public void newDatas(FriendBean bean) {
        splashView.newDatas(bean);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        splashView.onSuccess(bean);
        splashView.hideProgress();
    }
    @Override
    public void showLoadFailMsg(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }
}
