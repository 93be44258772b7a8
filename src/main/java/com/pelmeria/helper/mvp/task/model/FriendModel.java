/*
 * Runs the friend requests through HttpData and reports to an IFriendPresentImpl. The
 * invite-wakeup BaseBean goes to onSuccess, the friend list FriendBean goes to newDatas, and
 * errors from either go to showLoadFailMsg. Completion is not forwarded.
 */
package com.pelmeria.helper.mvp.task.model;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FriendBean;
import com.pelmeria.helper.mvp.task.present.IFriendPresentImpl;
import com.pelmeria.helper.netdata.httpdata.HttpData;

import rx.Observer;

public class FriendModel {
    /**
     * The argument is passed to HttpData as given, and nothing here checks it.
     */
    public void getInviteWakeup(String s, final IFriendPresentImpl listener) {
        HttpData.getInstance().getInviteWakeup(s, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            @Override
            public void onNext(BaseBean dataBean) {
                listener.onSuccess(dataBean);
            }
        });
    }

    public void getMyFriend(String s, final IFriendPresentImpl listener) {
        HttpData.getInstance().getMyFriend(s, new Observer<FriendBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable throwable) {
                listener.showLoadFailMsg(throwable);
            }

            // Each emitted FriendBean is forwarded, but the listener is not told when the stream
            // ends.
            @Override
            public void onNext(FriendBean dataBean) {
                listener.newDatas(dataBean);
            }
        });
    }
}
