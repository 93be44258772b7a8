/*
 * Holds one sports response as plain data. It has sex, image, id, time and calorie at the top
 * level, plus two lists: SportsListBean entries with image, title, desc, intro, status and id, and
 * SportsApplyListBean entries with status, id, coin and time. Fields are read through getters
 * only; the class never assigns them.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class SportsBean {
    private int sex;
    private String sportImg;
    /**
     * sportsId also appears in both entry types; nothing in these classes links entries by it.
     */
    private int sportsId;
    /**
     * Text here, while SportsApplyListBean.time is an int, so the two are not directly comparable.
     */
    private String time;
    private int calorie;
    private List<SportsListBean> sportsList;
    private List<SportsApplyListBean> sportsApplyList;

    public int getSex() {
        return sex;
    }

    public String getSportImg() {
        return sportImg;
    }

    public int getSportsId() {
        return sportsId;
    }

    public String getTime() {
        return time;
    }

    public int getCalorie() {
        return calorie;
    }

    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    public List<SportsApplyListBean> getSportsApplyList() {
        return sportsApplyList;
    }

    public static class SportsListBean {
        private String img;
        private String title;
        private String desc;
        private String intro;
        private int status;
        private int sportsId;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIntro() {
            return intro;
        }

        public int getStatus() {
            return status;
        }

        public int getSportsId() {
            return sportsId;
        }
    }

    public static class SportsApplyListBean {
        private int status;
        private int sportsId;
        private int coin;
        private int time;

        public int getStatus() {
            return status;
        }

        public int getSportsId() {
            return sportsId;
        }

        public int getCoin() {
            return coin;
        }

        public int getTime() {
            return time;
        }
    }
}
