/*
 * Read-only holder of two int coin values and coinToBalance, kept as a String.
 */
package com.pelmeria.helper.bean;

public class GoldBean {
    private int getCoin;
    private int coin;
    private String coinToBalance;

    public int getGetCoin() {
        return getCoin;
    }

    public int getCoin() {
        return coin;
    }

    public String getCoinToBalance() {
        return coinToBalance;
    }
}
