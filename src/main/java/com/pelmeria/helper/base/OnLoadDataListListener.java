/*
 * Load callback: onSuccess delivers data of type T, and onFailure delivers the error.
 */
package com.pelmeria.helper.base;

public interface OnLoadDataListListener<T> {
    void onSuccess(T datas);

    void onFailure(Throwable t);
}
