package com.pelmeria.helper.bean;

import java.util.List;

public class FriendBean {
    private List<InviteFriendsListBean> inviteFriendsList;
    private int isNextPage;

    public List<InviteFriendsListBean> getInviteFriendsList() {
        return inviteFriendsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public static class InviteFriendsListBean {
    }
}
