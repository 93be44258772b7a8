/*
 * Connects the time, description and amount views of one FinanceDetailAdapter row to its
 * MyViewHolder fields, and unbind clears them again. mState holds the time_state view.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class FinanceDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FinanceDetailAdapter.MyViewHolder target;

  public FinanceDetailAdapter$MyViewHolder_ViewBinding(FinanceDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing or the view is not a TextView.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'mState'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceDetailAdapter.MyViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mState = null;
    target.item_type = null;
  }
}
