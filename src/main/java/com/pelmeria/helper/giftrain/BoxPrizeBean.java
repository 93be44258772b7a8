/*
 * Carries one coin amount in a public, mutable int field.
 */
package com.pelmeria.helper.giftrain;

/**
 * 点开一个红包得到的金币.
 */
public class BoxPrizeBean {
    public int amount;

    public BoxPrizeBean(int amount) {
        this.amount = amount;
    }
}
