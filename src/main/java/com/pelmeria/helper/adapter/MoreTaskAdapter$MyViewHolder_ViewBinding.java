/*
 * Fills the icon, status layout, title and reward text views of a MoreTaskAdapter.MyViewHolder
 * from its item view when the holder binds. unbind clears them again.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class MoreTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskAdapter.MyViewHolder target;

  public MoreTaskAdapter$MyViewHolder_ViewBinding(MoreTaskAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from the item view or the view
    // found is of another type.
    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.is_underway_layout = Utils.findRequiredViewAsType(source, R.id.is_underway_layout, "field 'is_underway_layout'", LinearLayout.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.is_underway_layout = null;
    target.app_name = null;
    target.item_gold = null;
  }
}
