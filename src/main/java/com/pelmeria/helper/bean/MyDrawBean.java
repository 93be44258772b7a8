package com.pelmeria.helper.bean;

public class MyDrawBean {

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
