/*
 * Read-only profile holder: a nickname, its own and a from-invite code, int coin and todayCoin
 * counts, and a withdrawBalance kept as a String. It also holds qq, avatar and businessContacts
 * strings and two ints, isRead and advertTime. There are no setters, so callers cannot change
 * values through this class.
 */
package com.pelmeria.helper.bean;

public class MeBean {
    private String nickName;
    private String inviteCode;
    private int coin;
    private int todayCoin;
    private String withdrawBalance;
    private String fromInviteCode;
    private String qq;
    private String avatar;
    private int isRead;
    private int advertTime;
    private String businessContacts;

    public String getNickName() {
        return nickName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getCoin() {
        return coin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public String getFromInviteCode() {
        return fromInviteCode;
    }

    public String getQq() {
        return qq;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getAdvertTime() {
        return advertTime;
    }

    public String getBusinessContacts() {
        return businessContacts;
    }
}
