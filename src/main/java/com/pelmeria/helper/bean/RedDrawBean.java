/*
 * Read-only holder of an int drawTimes, a title, a list of win notice strings, a list of red
 * envelopes and three share strings. Each RedEnvelopeListBean has an int redEnvelopeId, title and
 * img strings, and int joinNum, status and time values. Both lists stay null if they are never
 * assigned, so check them before iterating.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class RedDrawBean {
    private int drawTimes;
    private String title;
    private List<String> winNoticeList;
    private List<RedEnvelopeListBean> redEnvelopeList;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public int getDrawTimes() {
        return drawTimes;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getWinNoticeList() {
        return winNoticeList;
    }

    public List<RedEnvelopeListBean> getRedEnvelopeList() {
        return redEnvelopeList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class RedEnvelopeListBean {
        private int redEnvelopeId;
        private String title;
        private String img;
        private int joinNum;
        private int status;
        private int time;

        public int getRedEnvelopeId() {
            return redEnvelopeId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public int getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }
    }
}
