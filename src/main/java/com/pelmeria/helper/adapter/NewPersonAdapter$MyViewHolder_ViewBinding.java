/*
 * Fills the icon, name and action-button fields of a NewPersonAdapter row holder by looking up
 * each id in the inflated row, failing at once if one is absent; unbind nulls all three.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class NewPersonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewPersonAdapter.MyViewHolder target;

  public NewPersonAdapter$MyViewHolder_ViewBinding(NewPersonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPersonAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.app_name = null;
    target.item_gold = null;
  }
}
