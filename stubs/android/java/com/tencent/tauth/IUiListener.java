// Stand-in for the QQ open SDK (sign-in and share service), which can't be had here: called members only.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
