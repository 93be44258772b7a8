/*
 * Binds AnswerFragment's fields to the views of its inflated layout and clears them on unbind. It
 * sets no click listeners, because the fragment attaches its own checked-change listener to the
 * radio group.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  /**
   * Takes the fragment's root view as the source for every lookup.
   */
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mAnswerNumber'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.question_stem, "field 'mTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.quetion_choice_group, "field 'radioGroup'", RadioGroup.class);
    // The list keeps the order a, b, c, which the fragment relies on to pair button i with answer
    // i. All three views are required, so none is filtered out.
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ra_a, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ra_b, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ra_c, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAnswerNumber = null;
    target.mTitle = null;
    target.radioGroup = null;
    target.radioButtons = null;
  }
}
