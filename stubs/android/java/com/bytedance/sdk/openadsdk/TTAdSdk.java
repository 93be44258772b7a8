// Stand-in for the Pangle (ByteDance) ad SDK, which can't be had here: called members only.
// Every load succeeds; callbacks arrive on the main looper in the order the SDK gives them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (manager == null) manager = new TTAdManager(context.getApplicationContext(), config);
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
