/*
 * Holds a list of questions. Each QuestionsListBean has a title, a string questionsId and a list
 * of options, each option being an ident string and the answer text. Both nested classes implement
 * Serializable, which lets them be put in an Intent or Bundle, while the outer QuestionsBean does
 * not. Serializing a question succeeds only if its runtime answer list is itself serializable.
 */
package com.pelmeria.helper.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean {
    private List<QuestionsListBean> questionsList;

    public List<QuestionsListBean> getQuestionsList() {
        return questionsList;
    }

    public static class QuestionsListBean implements Serializable {
        private String title;
        private String questionsId;
        private List<QuestionsAnswerListBean> questionsAnswerList;

        public String getTitle() {
            return title;
        }

        public String getQuestionsId() {
            return questionsId;
        }

        public List<QuestionsAnswerListBean> getQuestionsAnswerList() {
            return questionsAnswerList;
        }
    }

    public static class QuestionsAnswerListBean implements Serializable {
        private String ident;
        private String answer;

        public String getIdent() {
            return ident;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
