/*
 * Binds the two image views of a MoreTaskDetailAdapter row holder: the constructor finds each by
 * id in the inflated row, failing at once if either is missing, and stores it in the holder, while
 * unbind clears both fields.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class MoreTaskDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskDetailAdapter.MyViewHolder target;

  public MoreTaskDetailAdapter$MyViewHolder_ViewBinding(
      MoreTaskDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_icon2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'more_icon2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreTaskDetailAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_icon2 = null;
  }
}
