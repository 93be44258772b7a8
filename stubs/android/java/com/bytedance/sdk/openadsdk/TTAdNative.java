// Stand-in for the Pangle (ByteDance) ad SDK, which can't be had here: called members only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }
}
