/*
 * Read-only holder of four int values. getGetCoin is the getter for the field named getCoin.
 */
package com.pelmeria.helper.bean;

public class DialBeginBean {
    private int dialId;
    private int times;
    private int type;
    private int getCoin;

    public int getDialId() {
        return dialId;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getGetCoin() {
        return getCoin;
    }
}
