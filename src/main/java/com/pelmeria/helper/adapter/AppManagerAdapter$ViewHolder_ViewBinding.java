/*
 * Connects the five views of an AppManagerAdapter.ViewHolder row to its fields and releases them
 * on unbind. Unlike the optional lookups used for the ad holders, each lookup here is required. A
 * layout missing any of these ids makes the constructor throw, and the message names the field.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AppManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppManagerAdapter.ViewHolder target;

    public AppManagerAdapter$ViewHolder_ViewBinding(AppManagerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
        target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
        target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
        target.firstInstallTime = Utils.findRequiredViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
    }

    public void unbind() {
        AppManagerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second call fails the check above instead of
        // running again.
        this.target = null;

        target.app_icon = null;
        target.tv_child = null;
        target.cache_numer_tv = null;
        target.mCheckBox = null;
        target.firstInstallTime = null;
    }
}
