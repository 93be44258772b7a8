/*
 * Presenter that loads withdraw records through WithDrawRecordModel into a
 * BaseView<WithDrawRecordBean>. It implements OnLoadDataListListener typed to WithDrawRecordBean,
 * so results need no cast. getWithDrawRecord shows progress and passes the argument with this
 * object as the callback, and each callback updates the view and hides progress.
 */
package com.pelmeria.helper.mvp.me.present;

import android.content.Context;

import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.base.OnLoadDataListListener;
import com.pelmeria.helper.bean.WithDrawRecordBean;
import com.pelmeria.helper.mvp.me.model.WithDrawRecordModel;

public class WithDrawRecordPresentImpl implements OnLoadDataListListener<WithDrawRecordBean>{
    BaseView<WithDrawRecordBean> withDrawRecordView;
    Context context;
    WithDrawRecordModel withDrawRecordModel;
    public WithDrawRecordPresentImpl(BaseView<WithDrawRecordBean> withDrawRecordView, Context context) {
        this.withDrawRecordView = withDrawRecordView;
        this.context = context;
        withDrawRecordModel = new WithDrawRecordModel();
    }

    public void getWithDrawRecord(String s) {
        withDrawRecordView.showProgress();
        // The argument is passed through unchanged, and the model decides what it means.
        withDrawRecordModel.getWithDrawRecord(s,this);
    }
    @Override
    public void onSuccess(WithDrawRecordBean datas) {
        withDrawRecordView.newDatas(datas);
        withDrawRecordView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        withDrawRecordView.showLoadFailMsg(t);
        withDrawRecordView.hideProgress();
    }


}
