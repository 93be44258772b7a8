/*
 * Callbacks that RedDrawPresent forwards its model replies to, each followed by hideProgress;
 * detail replies come through onSuccess1 as RedDrawDetailBean.
 */
package com.pelmeria.helper.mvp.task.view;

import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;

public interface RedDrawView {
    void showProgress();

    void hideProgress();

    void newDatas(RedDrawBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(RedDrawDetailBean bean);

    void showLoadFailMsg(Throwable e);


}
