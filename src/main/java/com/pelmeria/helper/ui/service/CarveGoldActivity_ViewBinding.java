/*
 * Butter Knife view binding for CarveGoldActivity. The constructor looks up views under source and
 * assigns the title text view and the two five-element lists. It sends clicks on the back button
 * and the five tiles to target.OnClick through debouncing listeners. It keeps each clicked view so
 * that unbind can remove the listeners and null the activity's fields. unbind works once; a second
 * call throws.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class CarveGoldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and the null value there marks the bindings as already released.
   */
  private CarveGoldActivity target;

  /**
   * Kept, like the five tile fields below, only so unbind can remove the click listener.
   */
  private View titleLayoutBackView;

  private View carveOneLayoutView;

  private View carveTwoLayoutView;

  private View carveThreeLayoutView;

  private View carveFourLayoutView;

  private View carveFiveLayoutView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view.
   */
  public CarveGoldActivity_ViewBinding(CarveGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarveGoldActivity_ViewBinding(final CarveGoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source, naming
    // the field or method given in the description string.
    target.title_iv_right = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'title_iv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls OnClick once and not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each tile layout is both a click target here and an element of linearLayouts below; both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.carve_one_layout, "method 'OnClick'");
    carveOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_two_layout, "method 'OnClick'");
    carveTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_three_layout, "method 'OnClick'");
    carveThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_four_layout, "method 'OnClick'");
    carveFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_five_layout, "method 'OnClick'");
    carveFiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The argument order sets the list indexes that getCarveGold and OnClick rely on. Every view
    // is required, so the null filter removes nothing and each list has five elements.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_two_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_three_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_four_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_five_layout, "field 'linearLayouts'", LinearLayout.class));
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_two_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_three_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_four_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_five_iv, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    CarveGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_right = null;
    target.linearLayouts = null;
    target.imageViews = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    carveOneLayoutView.setOnClickListener(null);
    carveOneLayoutView = null;
    carveTwoLayoutView.setOnClickListener(null);
    carveTwoLayoutView = null;
    carveThreeLayoutView.setOnClickListener(null);
    carveThreeLayoutView = null;
    carveFourLayoutView.setOnClickListener(null);
    carveFourLayoutView = null;
    carveFiveLayoutView.setOnClickListener(null);
    carveFiveLayoutView = null;
  }
}
