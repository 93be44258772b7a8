/*
 * Callbacks for the home card flow: the CardBean data, a GoldBean success and a failure.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.GoldBean;

/**
 * 完成网络数据
 *
 */
public interface ICardImpl {

    void newDatas(CardBean bean);
    void  onSuccess(GoldBean bean);
    void showLoadFailMsg(Throwable e);
}
