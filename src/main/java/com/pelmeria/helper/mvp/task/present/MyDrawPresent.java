package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.MyDrawBean;
import com.pelmeria.helper.mvp.task.model.RedDrawModel;

/**
 * Unlike the other presenters here, this one hides progress before delivering data or the error.
 * The view therefore renders with progress already gone.
 */
public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> splashView;
    RedDrawModel redDrawModel;

    public MyDrawPresent(BaseView<MyDrawBean> splashView) {
        this.splashView = splashView;
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void onSuccess(MyDrawBean version) {
        splashView.hideProgress();
        splashView.newDatas(version);
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.hideProgress();
        splashView.showLoadFailMsg(e);
    }

    public void getMyDaw(String par) {
        splashView.showProgress();
        redDrawModel.getMyDaw(par, this);
    }


}
