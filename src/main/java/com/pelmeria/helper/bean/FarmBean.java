/*
 * Read-only holder of a nickname, an avatar, int coin and fertilizer counts, a balance kept as a
 * String rather than a number, and a list of land entries. Each LandListBean has an int landId,
 * status and time plus a cropImg string. The list is null if it is never assigned.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class FarmBean {
    private String nickName;
    private String avatar;
    private int coin;
    private String balance;
    private int fertilizer;
    private List<LandListBean> landList;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public String getBalance() {
        return balance;
    }

    public int getFertilizer() {
        return fertilizer;
    }

    public List<LandListBean> getLandList() {
        return landList;
    }

    public static class LandListBean {
        private int landId;
        private int status;
        private String cropImg;
        private int time;

        public int getLandId() {
            return landId;
        }

        public int getStatus() {
            return status;
        }

        public String getCropImg() {
            return cropImg;
        }

        public int getTime() {
            return time;
        }
    }
}
