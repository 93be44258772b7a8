/*
 * Connects WaterClockActivity's annotated fields to views found by id in a given root view. It
 * routes clicks from four views to the activity's OnClick through ButterKnife's
 * DebouncingOnClickListener. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind also clears the activity's view fields and may run only once.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class WaterClockActivity_ViewBinding implements Unbinder {
  private WaterClockActivity target;

  private View androidWaterClockView;

  private View waterClockBtnView;

  private View titleLayoutRightView;

  private View titleLayoutBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public WaterClockActivity_ViewBinding(WaterClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterClockActivity_ViewBinding(final WaterClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is missing, naming the field or
    // method from the description string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mWaterClockRecycler = Utils.findRequiredViewAsType(source, R.id.water_clock_recycler, "field 'mWaterClockRecycler'", RecyclerView.class);
    // Each clickable view is looked up once and serves both as the activity's field and as the
    // listener's owner.
    view = Utils.findRequiredView(source, R.id.water_clock_btn, "field 'mWaterClock' and method 'OnClick'");
    target.mWaterClock = Utils.castView(view, R.id.water_clock_btn, "field 'mWaterClock'", TextView.class);
    waterClockBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'relativeLayout' and method 'OnClick'");
    target.relativeLayout = Utils.castView(view, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    titleLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'mTitleIv'", ImageView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.water_titles, "field 'titles'", TextView.class);
    // android_water_clock and title_layout_back get only a listener, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.android_water_clock, "method 'OnClick'");
    androidWaterClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterClockActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWaterClockRecycler = null;
    target.mWaterClock = null;
    target.relativeLayout = null;
    target.mTitleIv = null;
    target.titles = null;

    // Listeners are removed so these views no longer reach the activity through them.
    waterClockBtnView.setOnClickListener(null);
    waterClockBtnView = null;
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
    androidWaterClockView.setOnClickListener(null);
    androidWaterClockView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
