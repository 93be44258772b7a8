/*
 * Callbacks for showing progress, receiving data of type T, or reporting a failure.
 */
package com.pelmeria.helper.base;

public interface BaseView<T> {
    void showProgress();

    void hideProgress();

    void newDatas(T datas);

    void showLoadFailMsg(Throwable t);
}
