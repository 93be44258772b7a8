/*
 * Butter Knife view binding for DialogInterestingAnswerActivity. It finds view_pager under source
 * and assigns it to viewPagerSlide, throwing if the id is missing. unbind nulls the field once and
 * throws if it is called again.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.pelmeria.helper.view.ViewPagerSlide;

public class DialogInterestingAnswerActivity_ViewBinding implements Unbinder {
  private DialogInterestingAnswerActivity target;

  public DialogInterestingAnswerActivity_ViewBinding(DialogInterestingAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogInterestingAnswerActivity_ViewBinding(DialogInterestingAnswerActivity target,
      View source) {
    this.target = target;

    target.viewPagerSlide = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPagerSlide'", ViewPagerSlide.class);
  }

  @Override
  public void unbind() {
    DialogInterestingAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSlide = null;
  }
}
