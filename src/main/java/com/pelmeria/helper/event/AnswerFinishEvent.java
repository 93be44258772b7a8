/*
 * Carries a finish flag and an AnswerResultBean, both set once by the constructor; readers get the
 * bean through getTrueNum.
 */
package com.pelmeria.helper.event;

import com.pelmeria.helper.bean.AnswerResultBean;

public class AnswerFinishEvent {
    private boolean finish;
    private AnswerResultBean trueNum;

    public AnswerFinishEvent(boolean finish, AnswerResultBean trueNum) {
        this.finish = finish;
        this.trueNum = trueNum;
    }

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }
}
