package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

/**
 * Binds six view fields and sends four click targets to PhoneCleaningActivity.OnClick; unbind()
 * reverses both.
 */
public class PhoneCleaningActivity_ViewBinding implements Unbinder {
    private PhoneCleaningActivity target;
    private View view7f08008b;
    private View view7f080102;
    private View view7f08042a;
    private View view7f08008a;

    public PhoneCleaningActivity_ViewBinding(PhoneCleaningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneCleaningActivity_ViewBinding(final PhoneCleaningActivity target, View source) {
        this.target = target;

        // all_cache_tv and check_box are both fields and click targets: each is looked up once,
        // cast for the field, and kept for unbind.
        view7f08008b = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
        target.all_cache_tv = Utils.castView(view7f08008b, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
        view7f08008b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cleaning_ex_lv, "field 'recyclerView'", RecyclerView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
        view7f080102 = Utils.findRequiredView(source, R.id.check_box, "field 'check_box' and method 'OnClick'");
        target.check_box = Utils.castView(view7f080102, R.id.check_box, "field 'check_box'", ImageView.class);
        view7f080102.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Click-only views are kept only so unbind can detach their listeners.
        view7f08042a = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        view7f08042a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view7f08008a = Utils.findRequiredView(source, R.id.all_cache, "method 'OnClick'");
        view7f08008a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneCleaningActivity target = this.target;
        // Unbind works once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_cache_tv = null;
        target.recyclerView = null;
        target.title_tv_title = null;
        target.ivState = null;
        target.cache_numer_tv = null;
        target.check_box = null;

        // Each listener captures target, so detaching them releases the activity from the views.
        view7f08008b.setOnClickListener(null);
        view7f08008b = null;
        view7f080102.setOnClickListener(null);
        view7f080102 = null;
        view7f08042a.setOnClickListener(null);
        view7f08042a = null;
        view7f08008a.setOnClickListener(null);
        view7f08008a = null;
    }
}
