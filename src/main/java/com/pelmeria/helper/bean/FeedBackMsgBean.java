/*
 * Read-only list of feedback entries, each made of a time string and a content string. The list is
 * null if it is never assigned.
 */
package com.pelmeria.helper.bean;

import java.util.List;

public class FeedBackMsgBean {
    private List<FeedbackListBean> feedbackList;

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public static class FeedbackListBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
