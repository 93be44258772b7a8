/*
 * Fills and clears the four view fields of RedPacketActivity. The one-argument constructor
 * searches the activity's decor view. Each lookup fails if the id is missing or has the wrong view
 * type. unbind nulls the same four fields and clears the target.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
    private RedPacketActivity target;

    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
        this.target = target;

        target.mGiftRainLayout = Utils.findRequiredViewAsType(source, R.id.giftrain_view, "field 'mGiftRainLayout'", LinearLayout.class);
        target.mCountDownNumView = Utils.findRequiredViewAsType(source, R.id.iv_count_timer, "field 'mCountDownNumView'", ImageView.class);
        target.iv_count_prepare = Utils.findRequiredViewAsType(source, R.id.iv_count_prepare, "field 'iv_count_prepare'", ImageView.class);
        target.loot_gold_tv = Utils.findRequiredViewAsType(source, R.id.loot_gold_tv, "field 'loot_gold_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        // Clearing target first means a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftRainLayout = null;
        target.mCountDownNumView = null;
        target.iv_count_prepare = null;
        target.loot_gold_tv = null;
    }
}
