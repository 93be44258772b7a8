/*
 * Holds an int award id and a voucher string; code outside its package can set them but cannot
 * read them.
 */
package com.pelmeria.helper.giftrain;

/**
 * 红包雨里的一个红包.
 */
public class BoxInfo {
    int awardId;
    String voucher;

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
