package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.WithDrawRecordBean;
import com.pelmeria.helper.mvp.me.model.WithDrawRecordModel;

/**
 * Typed listener for withdrawal records, so the result reaches the view without a cast.
 */
public class WithDrawRecordPresentImpl implements OnLoadDataListListener<WithDrawRecordBean>{
    BaseView<WithDrawRecordBean> splashView;
    Context context;
    WithDrawRecordModel homeModel;
    public WithDrawRecordPresentImpl(BaseView<WithDrawRecordBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WithDrawRecordModel();
    }

    public void getWithDrawRecord(String s) {
        // s is handed to the model unchanged. onSuccess or onFailure hides progress after updating
        // the view.
        splashView.showProgress();
        homeModel.getWithDrawRecord(s,this);
    }
    @Override
    public void onSuccess(WithDrawRecordBean datas) {
        splashView.newDatas(datas);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        splashView.showLoadFailMsg(t);
        splashView.hideProgress();
    }


}
