/*
 * Read-only page of draw entries, with an int isNextPage value. Each DrawListBean holds a title,
 * an int code and a prize string.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class MyDrawBean {
    private List<DrawListBean> drawList;
    private int isNextPage;

    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public static class DrawListBean {
        private String title;
        private int code;
        private String prize;

        public String getTitle() {
            return title;
        }

        public int getCode() {
            return code;
        }

        public String getPrize() {
            return prize;
        }
    }
}
