/*
 * Read-only detail record: an int status and time, an image string and a list of DrinkListBean
 * entries. Each entry carries a title, a clockTime kept as a string, and int status, coin and num
 * values. The outer and inner status fields are separate values.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class CardDetailBean {
    private int status;
    private int time;
    private String img;
    private List<DrinkListBean> drinkList;

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public String getImg() {
        return img;
    }

    public List<DrinkListBean> getDrinkList() {
        return drinkList;
    }

    public static class DrinkListBean {
        private String title;
        private String clockTime;
        private int status;
        private int coin;
        private int num;

        public String getTitle() {
            return title;
        }

        public String getClockTime() {
            return clockTime;
        }

        public int getStatus() {
            return status;
        }

        public int getCoin() {
            return coin;
        }

        public int getNum() {
            return num;
        }
    }
}
