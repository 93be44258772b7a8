/*
 * Fills the three text fields of a MyDrawAdapter row holder, which show title, code and prize. The
 * constructor finds each one by id in the inflated row, failing if one is missing, and unbind
 * clears them.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class MyDrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDrawAdapter.MyViewHolder target;

  public MyDrawAdapter$MyViewHolder_ViewBinding(MyDrawAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDrawAdapter.MyViewHolder target = this.target;
    // Unbinding again throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_time = null;
    target.time_state = null;
    target.item_type = null;
  }
}
