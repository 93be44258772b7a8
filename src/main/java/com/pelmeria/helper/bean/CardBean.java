/*
 * Read-only holder of two lists and one single item, all of the nested RecTargetBean type with an
 * icon, a title and an int type. Fields that are never assigned stay null, so check the lists
 * before iterating.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class CardBean {
    private List<RecTargetBean> targetList;
    private List<RecTargetBean> bannerList;
    private RecTargetBean recTarget;

    public List<RecTargetBean> getTargetList() {
        return targetList;
    }

    public List<RecTargetBean> getBannerList() {
        return bannerList;
    }

    public RecTargetBean getRecTarget() {
        return recTarget;
    }

    public static class RecTargetBean {
        private String icon;
        private String title;
        private int type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
