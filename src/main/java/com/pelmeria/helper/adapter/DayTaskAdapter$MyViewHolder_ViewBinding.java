/*
 * Connects the views of one DayTaskAdapter row to the fields of its MyViewHolder. The constructor
 * looks up each view by id in the row and assigns it to the holder, and unbind clears those fields
 * again. The holder's constructor calls ButterKnife.bind, which creates this object, so the fields
 * are filled before onBindViewHolder ever runs.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class DayTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DayTaskAdapter.MyViewHolder target;

  public DayTaskAdapter$MyViewHolder_ViewBinding(DayTaskAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field from the description
    // string when the row has no view with this id or the view is not of the given class.
    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.item_tip = Utils.findRequiredViewAsType(source, R.id.item_tip, "field 'item_tip'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
    target.item_coin = Utils.findRequiredViewAsType(source, R.id.item_coin, "field 'item_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    DayTaskAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.item_title = null;
    target.item_tip = null;
    target.item_gold = null;
    target.item_coin = null;
  }
}
