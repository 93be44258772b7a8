/*
 * Fills the three view fields of a HomeCardAdapter.MyViewHolder from its inflated item view, and
 * clears them in unbind. The constructor runs when the holder calls ButterKnife.bind.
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

public class HomeCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeCardAdapter.MyViewHolder target;

  public HomeCardAdapter$MyViewHolder_ViewBinding(HomeCardAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from the view or
    // the view is of another type.
    target.CardIv = Utils.findRequiredViewAsType(source, R.id.item_card_iv, "field 'CardIv'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.item_card_tv, "field 'mCardName'", TextView.class);
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardAdapter.MyViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CardIv = null;
    target.mCardName = null;
    target.card_item = null;
  }
}
