/*
 * Connects a BaseView of MyDrawBean to a RedDrawModel. getMyDaw shows progress and asks the model,
 * and the OnLoadDataListListener callbacks hide progress before handing the bean or error to the
 * view.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.MyDrawBean;
import com.pelmeria.helper.mvp.task.model.RedDrawModel;

public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> myDrawView;
    RedDrawModel redDrawModel;

    public MyDrawPresent(BaseView<MyDrawBean> myDrawView) {
        this.myDrawView = myDrawView;
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void onSuccess(MyDrawBean bean) {
        // Unlike the other presenters here, progress is hidden before the view receives the data.
        myDrawView.hideProgress();
        myDrawView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {
        myDrawView.hideProgress();
        myDrawView.showLoadFailMsg(e);
    }

    public void getMyDaw(String par) {
        myDrawView.showProgress();
        redDrawModel.getMyDaw(par, this);
    }


}
