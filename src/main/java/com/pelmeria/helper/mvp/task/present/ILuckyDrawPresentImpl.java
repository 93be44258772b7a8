/*
 * Callbacks for the lucky draw flow: LuckyBean data, a DialBeginBean success, a GoldBean success
 * and one failure method.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.LuckyBean;

/**
 * 完成幸运抽奖回调处理
 *
 */
public interface ILuckyDrawPresentImpl {
    void newDatas(LuckyBean bean);
    void onSuccess(DialBeginBean bean);
    void onSuccess1(GoldBean bean);
    void showLoadFailMsg(Throwable e);
}
