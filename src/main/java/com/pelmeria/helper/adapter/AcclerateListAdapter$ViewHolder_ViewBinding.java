/*
 * Fills an AcclerateListAdapter.ViewHolder's view fields from its item view and clears them again
 * on unbind. Four of the views are required, and the constructor throws when one is missing or has
 * another type. firstInstallTime is optional and stays null when the layout has no
 * R.id.firstInstallTime. ButterKnife.bind in the ViewHolder constructor locates and invokes this
 * constructor.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AcclerateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcclerateListAdapter.ViewHolder target;

  @UiThread
  public AcclerateListAdapter$ViewHolder_ViewBinding(AcclerateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    // Optional lookup: returns null rather than throwing when the id is absent.
    target.firstInstallTime = Utils.findOptionalViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcclerateListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
    target.firstInstallTime = null;
  }
}
