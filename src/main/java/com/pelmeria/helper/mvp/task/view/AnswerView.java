/*
 * View contract with progress show and hide, a newDatas for AnswerBean, four numbered success
 * methods each typed to its own bean, and a failure hook taking the Throwable.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.QuestionsBean;

public interface AnswerView {
    void showProgress();

    void hideProgress();

    void newDatas(AnswerBean  bean);

    void onSuccess(QuestionsBean bean);

    void onSuccess1(AnswerResultBean bean);

    void onSuccess2(GoldBean bean);

    void onSuccess3(BaseBean bean);


    void showLoadFailMsg(Throwable e);


}
