/*
 * Binds PhoneCleaningActivity's views by id into its fields and sends clicks on four views, two of
 * which are also fields, to the activity's OnClick(View). Each click view is kept so unbind() can
 * detach its listener. unbind() also nulls the six view fields, and a second unbind() throws.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class PhoneCleaningActivity_ViewBinding implements Unbinder {
    private PhoneCleaningActivity target;
    private View allCacheTvView;
    private View checkBoxView;
    private View titleLayoutBackView;
    private View allCacheView;

    public PhoneCleaningActivity_ViewBinding(PhoneCleaningActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneCleaningActivity_ViewBinding(final PhoneCleaningActivity target, View source) {
        this.target = target;

        // all_cache_tv and check_box are each looked up once, cast into the field and kept as
        // click views. A missing id or wrong class makes the lookup throw IllegalStateException
        // naming the quoted field.
        allCacheTvView = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
        target.all_cache_tv = Utils.castView(allCacheTvView, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
        // The debouncing listener passes one click and drops any that follow until the main thread
        // re-enables clicks, so a double tap on the clean button opens the dialog once.
        allCacheTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cleaning_ex_lv, "field 'recyclerView'", RecyclerView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
        checkBoxView = Utils.findRequiredView(source, R.id.check_box, "field 'check_box' and method 'OnClick'");
        target.check_box = Utils.castView(checkBoxView, R.id.check_box, "field 'check_box'", ImageView.class);
        checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // title_layout_back and all_cache have no fields in the activity, so only their click
        // listeners are bound.
        titleLayoutBackView = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        allCacheView = Utils.findRequiredView(source, R.id.all_cache, "method 'OnClick'");
        allCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneCleaningActivity target = this.target;
        // target is cleared first, so a repeated unbind() fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_cache_tv = null;
        target.recyclerView = null;
        target.title_tv_title = null;
        target.ivState = null;
        target.cache_numer_tv = null;
        target.check_box = null;

        // Detaching the listeners drops the anonymous listeners, which hold the activity through
        // the captured target.
        allCacheTvView.setOnClickListener(null);
        allCacheTvView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
        allCacheView.setOnClickListener(null);
        allCacheView = null;
    }
}
