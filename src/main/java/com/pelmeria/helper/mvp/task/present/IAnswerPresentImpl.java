/*
 * Callbacks an answer presenter receives from its model: newDatas, four numbered success methods
 * with distinct bean types, and one failure method.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;

public interface IAnswerPresentImpl {

    /**
     * Each success method takes a different bean type, so the numbered names only keep the
     * overloads apart.
     */
    void newDatas(AnswerBean bean);
    void  onSuccess(QuestionsBean bean);
    void onSuccess1(AnswerResultBean bean);
    void onSuccess2(GoldBean bean);
    void onSuccess3(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
