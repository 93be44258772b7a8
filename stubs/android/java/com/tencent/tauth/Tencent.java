// Stand-in for the QQ open SDK (sign-in and share service), which can't be had here: called members only.
// There is no QQ app here: a share is taken as sent and reports onComplete on the main looper.
// QQ's activity results never arrive, so onActivityResultData and handleResultData find nothing to report.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (params.getString("imageLocalUrl") == null && params.getString("targetUrl") == null) {
                    listener.onError(new UiError(-6, "nothing to share", null));
                } else {
                    listener.onComplete(new JSONObject());
                }
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return requestCode == REQUEST_QQ_SHARE && data != null && handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
