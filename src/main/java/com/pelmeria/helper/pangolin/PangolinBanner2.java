/*
 * A subclass that adds nothing: its constructor passes every argument straight to PangolinBanner.
 */
package com.pelmeria.helper.pangolin;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 首页和我的页面用的穿山甲 banner, 与 PangolinBanner 相同.
 */
public class PangolinBanner2 extends PangolinBanner {
    public PangolinBanner2(Activity activity, int type, FrameLayout container, String codeId) {
        super(activity, type, container, codeId);
    }
}
