/*
 * The constructor fills the holder's temperature, image, time and state fields from source with
 * findRequiredViewAsType, which throws IllegalStateException when an id is absent or a view has a
 * different type. unbind nulls the target before clearing the fields, so calling it twice throws,
 * and afterwards the holder keeps no references to the row's views.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

/**
 * Binds WeekAdapter.MyViewHolder's fields by view id.
 */
public class WeekAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WeekAdapter.MyViewHolder target;

  public WeekAdapter$MyViewHolder_ViewBinding(WeekAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.imageview = null;
    target.time = null;
    target.state = null;
  }
}
