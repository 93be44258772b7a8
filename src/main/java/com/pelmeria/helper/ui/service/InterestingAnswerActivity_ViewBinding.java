/*
 * Binds InterestingAnswerActivity's views: each annotated field is looked up by id in the source
 * view and cast to its declared type, and the four clickable views get a debouncing listener that
 * forwards to OnClick. Those four views are kept in private fields so unbind can detach their
 * listeners; unbind nulls every bound field and may run only once.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class InterestingAnswerActivity_ViewBinding implements Unbinder {
  private InterestingAnswerActivity target;

  public InterestingAnswerActivity_ViewBinding(InterestingAnswerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InterestingAnswerActivity_ViewBinding(InterestingAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.interesting_answer_bg, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'textView'", TextView.class);
    target.mEnergyValue = Utils.findRequiredViewAsType(source, R.id.energy_value, "field 'mEnergyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_red_package, "field 'mRedPackage' and method 'OnClick'");
    target.mRedPackage = Utils.castView(view, R.id.answer_red_package, "field 'mRedPackage'", ImageView.class);
    redPackageView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, before OnClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.interesting_answer_iv = Utils.findRequiredViewAsType(source, R.id.interesting_answer_iv, "field 'interesting_answer_iv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.answer_head, "field 'mHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_challenge, "method 'OnClick'");
    startChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_energy_layout, "method 'OnClick'");
    energyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestingAnswerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.mEnergyValue = null;
    target.mRedPackage = null;
    target.mTitle = null;
    target.explain_tv = null;
    target.explain = null;
    target.interesting_answer_iv = null;
    target.mHeadIv = null;

    // Removing the listeners stops these views from holding the activity through the OnClick
    // forwarding.
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    startChallengeView.setOnClickListener(null);
    startChallengeView = null;
    energyLayoutView.setOnClickListener(null);
    energyLayoutView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }

  private View redPackageView;
  private View startChallengeView;
  private View energyLayoutView;
  private View titleBackView;
}
