/*
 * ButterKnife binding for AccelerateActivity: the constructor finds each annotated view in the
 * source view, casts it and stores it in the activity's field, and gives the details link, the
 * start button and the back button a click listener that forwards to the activity's OnClick.
 * unbind reverses this by clearing every field and listener, so the activity must not touch those
 * views afterwards.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.pelmeria.helper.view.WaveView;

public class AccelerateActivity_ViewBinding implements Unbinder {
    private AccelerateActivity target;

    private View titleLayoutBackView;

    private View allCacheTvView;

    private View viewDetailsView;

    /**
     * Uses the window's decor view as the source, so the activity's content view must already be
     * set before binding.
     */
    @UiThread
    public AccelerateActivity_ViewBinding(AccelerateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccelerateActivity_ViewBinding(final AccelerateActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, if the id is absent from
        // the source, so a layout change that drops one of these ids fails at bind time.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.accelerate_rl, "field 'recyclerView'", RecyclerView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.speed_tip, "field 'mTip'", TextView.class);
        // The view is looked up once and used both for the field and for the click listener; it is
        // kept in viewDetailsView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.view_details, "field 'view_details' and method 'OnClick'");
        target.view_details = Utils.castView(view, R.id.view_details, "field 'view_details'", TextView.class);
        viewDetailsView = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a quick double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.number_cv, "field 'constraintLayout'", ConstraintLayout.class);
        target.xiao_rocket_iv = Utils.findRequiredViewAsType(source, R.id.xiao_rocket_iv, "field 'xiao_rocket_iv'", ImageView.class);
        target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
        target.mWaveView = Utils.findRequiredViewAsType(source, R.id.textWatchers, "field 'mWaveView'", WaveView.class);
        target.anim_iv = Utils.findRequiredViewAsType(source, R.id.anim_iv, "field 'anim_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
        target.all_cache_tv = Utils.castView(view, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
        allCacheTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        // The back button has no field; only its listener is bound.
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
    @CallSuper
    public void unbind() {
        AccelerateActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.recyclerView = null;
        target.mTip = null;
        target.view_details = null;
        target.constraintLayout = null;
        target.xiao_rocket_iv = null;
        target.phone_number = null;
        target.mWaveView = null;
        target.anim_iv = null;
        target.all_cache_tv = null;
        target.app_name = null;
        target.title_tv_title = null;

        // Listeners are removed as well as references, so the views no longer call into the
        // activity.
        viewDetailsView.setOnClickListener(null);
        viewDetailsView = null;
        allCacheTvView.setOnClickListener(null);
        allCacheTvView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;

        this.target = null;
    }
}
