/*
 * Binds TargetCardActivity's clock button, two image views and title. Clicks on the clock button
 * and on title_layout_back go to OnClick through debouncing listeners. unbind may run once: it
 * clears those fields and both listeners.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class TargetCardActivity_ViewBinding implements Unbinder {
    private TargetCardActivity target;

    private View targetClockBtnView;
    private View titleLayoutBackView;

    public TargetCardActivity_ViewBinding(TargetCardActivity target) {
        // The search root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TargetCardActivity_ViewBinding(final TargetCardActivity target, View source) {
        this.target = target;

        View view;
        // The clock button is both a field and a click target, so it is found once as a View and
        // then cast, which throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.target_clock_btn, "field 'mClockTv' and method 'OnClick'");
        target.mClockTv = Utils.castView(view, R.id.target_clock_btn, "field 'mClockTv'", TextView.class);
        targetClockBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mAllIv = Utils.findRequiredViewAsType(source, R.id.target_all_iv, "field 'mAllIv'", ImageView.class);
        target.mCenterIv = Utils.findRequiredViewAsType(source, R.id.target_center_iv, "field 'mCenterIv'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TargetCardActivity target = this.target;
        // target is nulled right after this check, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClockTv = null;
        target.mAllIv = null;
        target.mCenterIv = null;
        target.mTitle = null;

        // Detaching the listeners drops the references they hold to the activity.
        targetClockBtnView.setOnClickListener(null);
        targetClockBtnView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}
