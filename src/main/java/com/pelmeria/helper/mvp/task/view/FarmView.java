/*
 * View contract with progress control, a FarmBean data callback and four success callbacks. Two
 * take GoldBean and two take BaseBean, so callers tell them apart only by method name.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.GoldBean;

public interface FarmView {
    void showProgress();

    void hideProgress();

    void newDatas(FarmBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess1(GoldBean bean);

    void onSuccess2(BaseBean bean);

    void onSuccess3(BaseBean bean);



    void showLoadFailMsg(Throwable e);


}
