// Replacement for QuietOkHttp (com.xwdz.http), which no registry here serves: called members only, own code.
// A multipart POST of files through OkHttp; the callback runs on the main thread.
package com.xwdz.http.callback;

import okhttp3.Call;

public abstract class StringCallBack {
    /** Hands the response to onSuccess (called by QuietOkHttp on the main thread). */
    public final void success(Call call, String response) {
        onSuccess(call, response);
    }

    protected abstract void onSuccess(Call call, String response);

    public abstract void onFailure(Call call, Exception e);
}
