/*
 * Binds the container field of AppManagerAdapter.QQCustomViewHolder to the express_ad_container
 * view by an optional lookup, which leaves it null if that view is absent. unbind nulls it again.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AppManagerAdapter$QQCustomViewHolder_ViewBinding implements Unbinder {
    private AppManagerAdapter.QQCustomViewHolder target;

    public AppManagerAdapter$QQCustomViewHolder_ViewBinding(AppManagerAdapter.QQCustomViewHolder target, View source) {
        this.target = target;

        target.container = Utils.findOptionalViewAsType(source, R.id.express_ad_container, "field 'container'", ViewGroup.class);
    }

    public void unbind() {
        AppManagerAdapter.QQCustomViewHolder target = this.target;
        // Throws on a second unbind, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
