/*
 * Carries an int message and an AnswerResultBean, both fixed at construction and read through
 * getters; the bean is stored as given.
 */
package com.pelmeria.helper.event;

import com.pelmeria.helper.bean.AnswerResultBean;

public class AnswerEvent {
    private int message;
    private AnswerResultBean trueNum;

    public AnswerEvent(int message, AnswerResultBean trueNum) {
        this.message = message;
        this.trueNum = trueNum;
    }

    public int getMessage() {
        return message;
    }

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }
}
