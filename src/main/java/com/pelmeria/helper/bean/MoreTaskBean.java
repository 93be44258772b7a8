/*
 * Read-only holder of one task: an int id, coin and status, a title, an icon and a desc. It also
 * has two string lists for steps and images, which are null if never assigned.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class MoreTaskBean {
    private int taskMoreId;
    private String title;
    private String icon;
    private int coin;
    private int status;
    private String desc;
    private List<String> stepList;
    private List<String> imgList;

    public int getTaskMoreId() {
        return taskMoreId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getStepList() {
        return stepList;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
