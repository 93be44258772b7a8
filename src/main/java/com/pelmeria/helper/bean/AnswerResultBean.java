/*
 * Read-only answer result. getGetCoin is the getter for the field named getCoin, and isTrue and
 * trueNum are ints rather than booleans.
 */
package com.pelmeria.helper.bean;

public class AnswerResultBean {
    private int isTrue;
    private String ident;
    private int trueNum;
    private int getCoin;
    private String nickName;

    public int getIsTrue() {
        return isTrue;
    }

    public String getIdent() {
        return ident;
    }

    public int getTrueNum() {
        return trueNum;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public String getNickName() {
        return nickName;
    }
}
