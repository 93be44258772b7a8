/*
 * Holds one red-draw detail record as plain data. It has counters, prize and end-time text, an int
 * status and time, three share strings, and a list of coupons, each a CouponsListBean of code,
 * source and time strings. The class never assigns its fields and readers get them through
 * getters. getCouponsList hands back the stored list itself, not a copy.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class RedDrawDetailBean {
    private int joinNum;
    private String prize;
    private int number;
    private String endTime;
    /**
     * Stays null unless filled from outside the class, so iterate only after a null check.
     */
    private List<CouponsListBean> couponsList;
    private int status;
    private int time;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public int getJoinNum() {
        return joinNum;
    }

    public String getPrize() {
        return prize;
    }

    public int getNumber() {
        return number;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class CouponsListBean {
        private String code;
        private String source;
        private String time;

        public String getCode() {
            return code;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }
    }
}
