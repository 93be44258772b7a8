/*
 * Holds a user record made up of ids, URLs, an invite code and profile fields. Only nickName and
 * avatar have setters, so those two can change after the object is built; every other field is
 * read-only.
 */
package com.pelmeria.helper.bean;

/** 激活接口返回的用户信息 */
public class ActivateBean {
    private int userId;
    private int stepSwitch;
    private String baseurl;
    private String shareUrl;
    private String inviteCode;
    private String nickName;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public int getStepSwitch() {
        return stepSwitch;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
