/*
 * Connects the five view fields of SportsAdapter.MyViewHolder to views in a row layout and later
 * releases them. The constructor looks up each field by id in the given source view. unbind clears
 * every field and the target so the holder no longer references those views, and it may run only
 * once.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class SportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.MyViewHolder target;

  public SportsAdapter$MyViewHolder_ViewBinding(SportsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the requested class, and the quoted field name appears in that message.
    target.item_exercise_iv = Utils.findRequiredViewAsType(source, R.id.item_exercise_iv, "field 'item_exercise_iv'", ImageView.class);
    target.item_item = Utils.findRequiredViewAsType(source, R.id.item_item, "field 'item_item'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.item_calorie = Utils.findRequiredViewAsType(source, R.id.item_calorie, "field 'item_calorie'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.copy2, "field 'mBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_exercise_iv = null;
    target.item_item = null;
    target.title_tv = null;
    target.item_calorie = null;
    target.mBtn = null;
  }
}
