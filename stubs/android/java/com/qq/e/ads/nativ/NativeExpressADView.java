// Stand-in for Tencent's GDT ad SDK, which can't be had here: called members only.
// Every load succeeds; callbacks arrive on the main looper in the order the SDK gives them.
// The ad view is a plain placeholder that shows "AD".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD ad;

    NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF455A64);
        label.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void render() {
        ad.rendered(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
