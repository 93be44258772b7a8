/*
 * Read-only holder of int values, several of them is-prefixed flags stored as ints rather than
 * booleans, plus two lists. The banner list uses the nested class targetBanner, with its lowercase
 * name as declared, which holds an int type and an icon string. The task list reuses an element
 * type declared in ServiceBean, so changes to that class change this list's items too.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class HomeBean {
    private int time;
    private int lastRedPacketTime;
    private int isLottery;
    private int isRandom;
    private int isSpeedAward;
    private int status;
    private int taskId;
    private int coin;
    private List<targetBanner> targetBannerList;
    private List<ServiceBean.MoreTaskListBean> moreTaskList;

    public int getTime() {
        return time;
    }

    public int getLastRedPacketTime() {
        return lastRedPacketTime;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public int getIsSpeedAward() {
        return isSpeedAward;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getCoin() {
        return coin;
    }

    public List<targetBanner> getTargetBannerList() {
        return targetBannerList;
    }

    public List<ServiceBean.MoreTaskListBean> getMoreTaskList() {
        return moreTaskList;
    }

    public static class targetBanner {
        private int type;
        private String icon;

        public int getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }
    }
}
