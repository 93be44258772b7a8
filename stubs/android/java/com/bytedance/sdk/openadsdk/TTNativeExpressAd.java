// Stand-in for the Pangle (ByteDance) ad SDK, which can't be had here: called members only.
// Every load succeeds; callbacks arrive on the main looper in the order the SDK gives them.
// The express ad view is a plain placeholder that shows "AD".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF607D8B);
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinHeight((int) ((adSlot.expressHeight > 0 ? adSlot.expressHeight : 60) * density));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        final ExpressAdInteractionListener l = listener;
        if (l == null) return;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onRenderSuccess(view, view.getWidth(), view.getHeight());
                l.onAdShow(view, 0);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
