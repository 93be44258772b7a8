/*
 * Read-only page of invited friends, with an int isNextPage value. Each InviteFriendsListBean
 * holds a friendId kept as a String, an avatar, a nickName, a time string and an int coin amount.
 * The list is null if it is never assigned.
 */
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
        private String friendId;
        private String avatar;
        private String nickName;
        private String time;
        private int coin;

        public String getFriendId() {
            return friendId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }

        public int getCoin() {
            return coin;
        }
    }
}
