/*
 * Holds an int coin amount and a list of tasks, each with an int type, taskId and status. status
 * is the only value with a setter, so a task's status can be changed in place on an existing
 * object.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class PermissionBean {
    private List<TaskListBean> taskList;
    private int coin;

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public int getCoin() {
        return coin;
    }

    public static class TaskListBean {
        private int type;
        private int taskId;
        private int status;

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
