/*
 * Fills the temperature, icon and time views of an HourlyAdapter.MyViewHolder from its item view
 * when the holder binds, and clears them again in unbind.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class HourlyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HourlyAdapter.MyViewHolder target;

  public HourlyAdapter$MyViewHolder_ViewBinding(HourlyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the item view or the view found is not a
    // TextView.
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyAdapter.MyViewHolder target = this.target;
    // A repeated unbind ends here, because the first call set target to null before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.imageview = null;
    target.time = null;
  }
}
