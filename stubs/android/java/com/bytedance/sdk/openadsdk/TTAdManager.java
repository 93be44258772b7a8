// Stand-in for the Pangle (ByteDance) ad SDK, which can't be had here: called members only.
// Every load succeeds; callbacks arrive on the main looper in the order the SDK gives them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context context;
    private final TTAdConfig config;

    TTAdManager(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
