/*
 * Read-only page of detail entries, with an int isNextPage rather than a boolean, and today's and
 * total balances as doubles. Each DetailsListBean carries time and desc strings, an int changeType
 * and an int coin amount.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class FinanceDetailBean {
    private List<DetailsListBean> detailsList;
    private int isNextPage;
    private double todayBalance;
    private double totalBalance;

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public double getTodayBalance() {
        return todayBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public static class DetailsListBean {
        private String time;
        private String desc;
        private int changeType;
        private int coin;

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }

        public int getChangeType() {
            return changeType;
        }

        public int getCoin() {
            return coin;
        }
    }
}
