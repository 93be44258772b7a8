/*
 * Holds one response as plain data. It has a sign-clock block with its own day list, three task
 * lists of different shapes, coin figures, task counters, app credentials and several int flags.
 * SignClockDataBean nests DayListBean entries, while the three lists hold MoreTaskListBean,
 * NewTaskListBean and TaskListBean items. The outer class never assigns its fields and has getters
 * only, so it is read as filled; MoreTaskListBean is the one nested type callers can change.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class ServiceBean {
    /**
     * A single nested object, not a list; its days and tomoCoin values sit beside the per-day
     * entries in dayList.
     */
    private SignClockDataBean signClockData;
    private List<MoreTaskListBean> moreTaskList;
    private List<NewTaskListBean> newTaskList;
    private List<TaskListBean> taskList;
    /**
     * Whole-number coin count, while coinToBalance below is text, so this class never computes one
     * from the other.
     */
    private int coin;
    private String coinToBalance;
    /**
     * taskNum and taskTotalNum are independent ints; nothing here keeps taskNum at or below
     * taskTotalNum.
     */
    private int taskNum;
    private int taskTotalNum;
    private String appID;
    private String appSecret;
    /**
     * Kept as int rather than boolean, so whatever number arrives is passed through unchanged.
     */
    private int isJoinMoreTask;
    private int isExtraAward;
    private int time;

    public SignClockDataBean getSignClockData() {
        return signClockData;
    }

    public List<MoreTaskListBean> getMoreTaskList() {
        return moreTaskList;
    }

    public List<NewTaskListBean> getNewTaskList() {
        return newTaskList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getCoin() {
        return coin;
    }

    public String getCoinToBalance() {
        return coinToBalance;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTaskTotalNum() {
        return taskTotalNum;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getIsJoinMoreTask() {
        return isJoinMoreTask;
    }

    public int getIsExtraAward() {
        return isExtraAward;
    }

    public int getTime() {
        return time;
    }

    /**
     * days and tomoCoin are plain ints with no link enforced to dayList's size or to its coin
     * values.
     */
    public static class SignClockDataBean {
        private int days;
        private int tomoCoin;
        private List<DayListBean> dayList;

        public int getDays() {
            return days;
        }

        public int getTomoCoin() {
            return tomoCoin;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }
    }

    /**
     * Declared directly inside ServiceBean rather than inside SignClockDataBean, though only
     * dayList uses it here.
     */
    public static class DayListBean {
        private int isToday;
        private int isClock;
        private int coin;
        private int day;

        public int getIsToday() {
            return isToday;
        }

        public int getIsClock() {
            return isClock;
        }

        public int getCoin() {
            return coin;
        }

        public int getDay() {
            return day;
        }
    }

    /**
     * The only nested type with setters, so an entry such as its status can be updated in place
     * without rebuilding the list.
     */
    public static class MoreTaskListBean {
        private int taskMoreId;
        private String icon;
        private String title;
        private int status;
        private int coin;

        public int getTaskMoreId() {
            return taskMoreId;
        }

        public void setTaskMoreId(int taskMoreId) {
            this.taskMoreId = taskMoreId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }

    /**
     * Same fields as TaskListBean except that it has no desc.
     */
    public static class NewTaskListBean {
        private String icon;
        private String title;
        private int coin;
        private int status;
        private int type;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }
    }

    public static class TaskListBean {
        private String icon;
        private String title;
        private String desc;
        private int coin;
        private int type;
        private int status;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getCoin() {
            return coin;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskId() {
            return taskId;
        }
    }
}
