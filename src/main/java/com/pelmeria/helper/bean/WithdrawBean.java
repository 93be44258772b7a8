/*
 * Holds withdraw page data: two int binding flags, a coin count, a balance string, app credentials
 * and a list of WithdrawListBean options. Each option has a coin amount and a withdraw id. The
 * outer fields have getters only.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class WithdrawBean {
    private int isBindAli;
    private int isBindWx;
    private int coin;
    private String withdrawBalance;
    private List<WithdrawListBean> withdrawList;
    private String appID;
    private String appSecret;

    public int getIsBindAli() {
        return isBindAli;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public int getCoin() {
        return coin;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public static class WithdrawListBean {
        /**
         * The only settable field, so callers can mark an option chosen in place; a new entry
         * starts false.
         */
        private boolean selected;
        private int coin;
        private int withdrawId;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCoin() {
            return coin;
        }

        public int getWithdrawId() {
            return withdrawId;
        }
    }
}
