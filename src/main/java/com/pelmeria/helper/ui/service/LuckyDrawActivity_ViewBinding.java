/*
 * Binds LuckyDrawActivity's annotated view fields to views in its layout and routes clicks on the
 * back, rule and invite views to the activity's OnClick method. Every lookup is required, so
 * binding must happen after the content view is set. unbind reverses the binding by nulling the
 * fields and removing the click listeners, and it may run only once.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
    private LuckyDrawActivity target;

    private View titleLayoutRightView;
    private View titleLayoutBackView;
    private View luckyDrawInviteIvView;

    /**
     * Uses the window's decor view as the root, so every id is searched for in the whole activity
     * layout.
     */
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
        target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel_view, "field 'luckyPanelView'", LuckyPanelView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        // One view serves both the mRightTitle field and the click route, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'mRightTitle' and method 'OnClick'");
        target.mRightTitle = Utils.castView(view, R.id.title_layout_right, "field 'mRightTitle'", RelativeLayout.class);
        titleLayoutRightView = view;
        // DebouncingOnClickListener ignores further clicks on the bound views until a reset it
        // posts to the view's queue has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.lucky_draw_invite_iv, "method 'OnClick'");
        luckyDrawInviteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LuckyDrawActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textBannerView = null;
        target.luckyPanelView = null;
        target.mTitle = null;
        target.mRightTitle = null;
        target.mTitleTv = null;

        // The listeners are cleared before the view references are dropped, so these views no
        // longer call back into the activity.
        titleLayoutRightView.setOnClickListener(null);
        titleLayoutRightView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
        luckyDrawInviteIvView.setOnClickListener(null);
        luckyDrawInviteIvView = null;
    }
}
