/*
 * Read-only holder of an int coin value and a list of users, each given by an avatar string and an
 * int uid.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class CarveBean {
    private List<CarveUserBean> carveUserList;
    private int coin;

    public List<CarveUserBean> getCarveUserList() {
        return carveUserList;
    }

    public int getCoin() {
        return coin;
    }

    public static class CarveUserBean {
        private String avatar;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public int getUid() {
            return uid;
        }
    }
}
