/*
 * Holds one page of withdraw records, an int isNextPage value and a float money figure. Each
 * record has time and status text and its own float money. The class has getters only, so it is
 * read as filled.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class WithDrawRecordBean {
    private List<WithdRawRecordListBean> withdrawRecordList;
    private int isNextPage;
    private float money;

    public List<WithdRawRecordListBean> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public float getMoney() {
        return money;
    }

    public static class WithdRawRecordListBean {
        private String time;
        private String status;
        private float money;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public float getMoney() {
            return money;
        }
    }
}
