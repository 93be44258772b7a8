/*
 * Connects WxFileClearActivity's views and its click handler the way ButterKnife's generated
 * bindings do. The constructor looks up each required view by id, stores it in the activity's
 * field, and attaches a DebouncingOnClickListener that forwards to OnClick. unbind reverses this
 * by clearing the fields and listeners, and it can succeed only once per binding.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

/**
 * Keeps the four clickable views so that unbind can still detach their listeners after the
 * activity's fields are set to null.
 */
public class WxFileClearActivity_ViewBinding implements Unbinder {
    private WxFileClearActivity target;

    private View viewWxFileNum4;
    private View viewVioceClearLayout;
    private View viewPicClearLayout;
    private View viewTitleLayoutBack;

    /**
     * Binds against the window's decor view, so the content view must already be set or the
     * required-view lookups throw.
     */
    public WxFileClearActivity_ViewBinding(WxFileClearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WxFileClearActivity_ViewBinding(final WxFileClearActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        target.file_size = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'file_size'", TextView.class);
        target.mPsize = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'mPsize'", TextView.class);
        target.cache_numer_tv2 = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv2, "field 'cache_numer_tv2'", TextView.class);
        target.wx_file_num2 = Utils.findRequiredViewAsType(source, R.id.wx_file_num2, "field 'wx_file_num2'", TextView.class);
        target.wx_file_num3 = Utils.findRequiredViewAsType(source, R.id.wx_file_num3, "field 'wx_file_num3'", TextView.class);
        // wx_file_num4 is both a field and a click target, so it is found once as a plain View,
        // then cast, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.wx_file_num4, "field 'wx_file_num4' and method 'OnClick'");
        target.wx_file_num4 = Utils.castView(view, R.id.wx_file_num4, "field 'wx_file_num4'", TextView.class);
        viewWxFileNum4 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished handling the previous one, so a quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'imageView'", ImageView.class);
        // The two category rows and the back button are click targets with no activity field, so
        // they are referenced only from this binding.
        view = Utils.findRequiredView(source, R.id.vioce_clear_layout, "method 'OnClick'");
        viewVioceClearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_clear_layout, "method 'OnClick'");
        viewPicClearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        viewTitleLayoutBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WxFileClearActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv_title = null;
        target.file_size = null;
        target.mPsize = null;
        target.cache_numer_tv2 = null;
        target.wx_file_num2 = null;
        target.wx_file_num3 = null;
        target.wx_file_num4 = null;
        target.imageView = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewWxFileNum4.setOnClickListener(null);
        viewWxFileNum4 = null;
        viewVioceClearLayout.setOnClickListener(null);
        viewVioceClearLayout = null;
        viewPicClearLayout.setOnClickListener(null);
        viewPicClearLayout = null;
        viewTitleLayoutBack.setOnClickListener(null);
        viewTitleLayoutBack = null;
    }
}
