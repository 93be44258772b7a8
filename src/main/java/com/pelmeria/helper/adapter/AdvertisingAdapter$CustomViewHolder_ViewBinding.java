/*
 * Wires the six fields of AdvertisingAdapter.CustomViewHolder to views found by id under the row's
 * root view, and clears them again on unbind. Every lookup is optional, so an id absent from the
 * inflated layout leaves its field null instead of throwing.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AdvertisingAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind sets it to null, and that null is what marks the
     * bindings as cleared.
     */
    private AdvertisingAdapter.CustomViewHolder target;

    public AdvertisingAdapter$CustomViewHolder_ViewBinding(AdvertisingAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.app_icon = Utils.findOptionalViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
        target.tv_child = Utils.findOptionalViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
        target.cache_numer_tv = Utils.findOptionalViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
        target.mCheckBox = Utils.findOptionalViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
        target.firstInstallTime = Utils.findOptionalViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
        target.container = Utils.findOptionalViewAsType(source, R.id.express_ad_container, "field 'container'", ViewGroup.class);
    }

    public void unbind() {
        AdvertisingAdapter.CustomViewHolder target = this.target;
        // A second unbind finds target already null and throws here, rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_icon = null;
        target.tv_child = null;
        target.cache_numer_tv = null;
        target.mCheckBox = null;
        target.firstInstallTime = null;
        target.container = null;
    }
}
