/*
 * Binds the three view fields of WaterClockAdapter.MyViewHolder to views looked up by id in a row,
 * and clears them on unbind. findRequiredViewAsType throws IllegalStateException for a missing id
 * or a wrong view type. unbind nulls the target first, so a repeated call fails with the
 * already-cleared exception.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class WaterClockAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WaterClockAdapter.MyViewHolder target;

  public WaterClockAdapter$MyViewHolder_ViewBinding(WaterClockAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'mGold'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_water_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaterClockAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGold = null;
    target.mDay = null;
    target.linearLayout = null;
  }
}
