/*
 * Presenter between a CardView and a CardModel for the home card data. getHomeCard shows progress
 * and asks the model to load, with this presenter as the callback. The callbacks hide progress
 * before passing the result to the view, which is the reverse of the order used by the other
 * presenters here.
 */
package com.pelmeria.helper.mvp.task.present;

import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.mvp.task.model.CardModel;
import com.pelmeria.helper.mvp.task.view.CardView;

/**
 * 完成首页的功能的调用
 *
 */
public class CardPresentImpl implements ICardImpl {
    CardView cardView;
    CardModel cardModel;

    public CardPresentImpl(CardView cardView) {
        this.cardView = cardView;
        cardModel = new CardModel();
    }
    public void getHomeCard(String params){
        cardView.showProgress();
        cardModel.getHomeCard(params,this);
    }
    /**
     * Progress is hidden before the view gets the data, so the view handles the bean with the
     * indicator already gone.
     */
    @Override
    public void newDatas(CardBean bean) {
        cardView.hideProgress();
        cardView.newDatas(bean);
    }

    @Override
    public void onSuccess(GoldBean bean) {
        cardView.hideProgress();
        cardView.onSuccess(bean);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        cardView.hideProgress();
        cardView.showLoadFailMsg(e);
    }

    public void getTargetPerfect(String params){

    }
}
