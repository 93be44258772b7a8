/*
 * Mutable pair of strings, headimgurl and nickname, each with a getter and setter; both stay null
 * until set.
 */
package com.pelmeria.helper.bean;

/** 微信 sns/userinfo 返回 */
public class WeChatInfo {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
