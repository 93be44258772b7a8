/*
 * Attaches the four view fields of TextAdapter.ViewHolder to views found by id in a row and
 * detaches them again. The constructor assigns each field with findRequiredViewAsType, which
 * throws IllegalStateException when an id is absent or the view has another type. unbind nulls the
 * fields and the target, and a second call throws.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class TextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextAdapter.ViewHolder target;

  public TextAdapter$ViewHolder_ViewBinding(TextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_file_state, "field 'mTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCheckBox = null;
    target.tv_source = null;
    target.cache_numer_tv = null;
  }
}
