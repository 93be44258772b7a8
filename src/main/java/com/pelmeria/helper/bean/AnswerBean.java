/*
 * Read-only holder of three int values: isAnswerReward, physical and coin.
 */
package com.pelmeria.helper.bean;

public class AnswerBean {
    private int isAnswerReward;
    private int physical;
    private int coin;

    public int getIsAnswerReward() {
        return isAnswerReward;
    }

    public int getPhysical() {
        return physical;
    }

    public int getCoin() {
        return coin;
    }
}
