/*
 * Connects PowerSavingActivity to its layout. The constructor finds each required view under the
 * source view, stores it in the activity's fields, and sends clicks on all_cache_tv and
 * title_layout_back to the activity's OnClick. unbind reverses this once: it clears the fields and
 * both click listeners and forgets the activity, so a second call fails.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class PowerSavingActivity_ViewBinding implements Unbinder {
    private PowerSavingActivity target;

    private View allCacheTvView;
    private View titleLayoutBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs.
     */
    public PowerSavingActivity_ViewBinding(PowerSavingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PowerSavingActivity_ViewBinding(final PowerSavingActivity target, View source) {
        this.target = target;

        View view;
        // The view is first taken as a plain View because it both fills a field and gets a click
        // listener; a missing id throws with this description in the message.
        view = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
        target.all_cache_tv = Utils.castView(view, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
        allCacheTvView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled. It then passes the clicked view on, so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
        target.mDeive = Utils.findRequiredView(source, R.id.deive_view, "field 'mDeive'");
        target.bg_layou = Utils.findRequiredViewAsType(source, R.id.bg_layou, "field 'bg_layou'", LinearLayout.class);
        target.power_iv = Utils.findRequiredViewAsType(source, R.id.power_iv, "field 'power_iv'", ImageView.class);
        target.power_tv = Utils.findRequiredViewAsType(source, R.id.power_tv, "field 'power_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cleaning_ex_lv, "field 'recyclerView'", RecyclerView.class);
        // The back area gets only a listener and no field; the view is kept so unbind can remove
        // that listener.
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
        PowerSavingActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.all_cache_tv = null;
        target.occupation = null;
        target.title_tv_title = null;
        target.data_layout = null;
        target.mDeive = null;
        target.bg_layou = null;
        target.power_iv = null;
        target.power_tv = null;
        target.recyclerView = null;

        allCacheTvView.setOnClickListener(null);
        allCacheTvView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}
