/*
 * ButterKnife binding for AccelerateDetailsActivity: it stores the recycler, the count label and
 * the title in the activity's fields and routes clicks on the back and start buttons to its
 * OnClick. unbind clears those fields and listeners and may run only once.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AccelerateDetailsActivity_ViewBinding implements Unbinder {
    private AccelerateDetailsActivity target;

    private View titleLayoutBackView;

    private View allCacheTvView;

    @UiThread
    public AccelerateDetailsActivity_ViewBinding(AccelerateDetailsActivity target) {
        // Binds against the window's decor view, so the content view must be set first; a missing
        // id throws during the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccelerateDetailsActivity_ViewBinding(final AccelerateDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.accelerate_rl, "field 'mRecyclerView'", RecyclerView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The start button gets only a listener and no field; the view is kept so that unbind can
        // remove that listener.
        view = Utils.findRequiredView(source, R.id.all_cache_tv, "method 'OnClick'");
        allCacheTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccelerateDetailsActivity target = this.target;
        // target is set to null at the end, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.mRecyclerView = null;
        target.title_tv_title = null;

        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
        allCacheTvView.setOnClickListener(null);
        allCacheTvView = null;

        this.target = null;
    }
}
