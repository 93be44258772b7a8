/*
 * Binds NetManagerActivity's annotated view fields and click handler to views in its layout. The
 * constructor finds each required view by id and stores it in the activity's field. It also wraps
 * the two title-bar areas in debouncing listeners that call OnClick. unbind reverses this by
 * nulling the fields and removing the listeners.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.pelmeria.helper.view.CircleProgressBarView;

public class NetManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what marks the binding as cleared.
   */
  private NetManagerActivity target;

  /**
   * Kept so unbind can detach the listeners it installed.
   */
  private View titleLayoutBackView;
  private View titleLayoutRightView;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public NetManagerActivity_ViewBinding(NetManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetManagerActivity_ViewBinding(final NetManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.title_iv_right = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'title_iv_right'", ImageView.class);
    target.circleProgressBarView = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgressBarView'", CircleProgressBarView.class);
    target.flow_size_tv = Utils.findRequiredViewAsType(source, R.id.flow_size_tv, "field 'flow_size_tv'", TextView.class);
    target.today_mb_tv = Utils.findRequiredViewAsType(source, R.id.today_mb_tv, "field 'today_mb_tv'", TextView.class);
    target.have_bai = Utils.findRequiredViewAsType(source, R.id.have_bai, "field 'have_bai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Rapid taps therefore do not start NetSettingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_right, "method 'OnClick'");
    titleLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NetManagerActivity target = this.target;
    // A second unbind call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_back = null;
    target.title_tv_title = null;
    target.title_iv_right = null;
    target.circleProgressBarView = null;
    target.flow_size_tv = null;
    target.today_mb_tv = null;
    target.have_bai = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
  }
}
