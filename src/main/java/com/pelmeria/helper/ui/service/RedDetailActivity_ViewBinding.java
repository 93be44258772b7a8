/*
 * Butter Knife binding for RedDetailActivity: it looks up the eight bound views in the given root,
 * writes them into the activity's fields, and attaches debouncing click listeners to the state
 * button, the title bar and the share control, each forwarding to OnClick. The one-argument
 * constructor binds against the window's decor view. unbind nulls the fields and detaches the
 * listeners, and may run once.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View redDetailStateView;

  private View titleLayoutView;

  private View redDetailShareView;

  @UiThread
  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
    this.target = target;

    View view;
    // The state button is both a field and a click target, so it is found once and then cast to
    // TextView, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.red_detail_state, "field 'mRedDetailState' and method 'OnClick'");
    target.mRedDetailState = Utils.castView(view, R.id.red_detail_state, "field 'mRedDetailState'", TextView.class);
    redDetailStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRedDetailNumber = Utils.findRequiredViewAsType(source, R.id.red_detail_number, "field 'mRedDetailNumber'", TextView.class);
    target.mLotteryPrize = Utils.findRequiredViewAsType(source, R.id.lottery_prize, "field 'mLotteryPrize'", TextView.class);
    target.mLotteryNumber = Utils.findRequiredViewAsType(source, R.id.lottery_number, "field 'mLotteryNumber'", TextView.class);
    target.mLotteryTime = Utils.findRequiredViewAsType(source, R.id.lottery_time, "field 'mLotteryTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.red_state = Utils.findRequiredViewAsType(source, R.id.red_state, "field 'red_state'", TextView.class);
    target.red_time = Utils.findRequiredViewAsType(source, R.id.red_time, "field 'red_time'", TextView.class);
    // The title bar has no field; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_detail_share, "method 'OnClick'");
    redDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    target.mRedDetailState = null;
    target.mRedDetailNumber = null;
    target.mLotteryPrize = null;
    target.mLotteryNumber = null;
    target.mLotteryTime = null;
    target.recyclerView = null;
    target.red_state = null;
    target.red_time = null;

    // Removing the listeners drops their references to the activity.
    redDetailStateView.setOnClickListener(null);
    redDetailStateView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    redDetailShareView.setOnClickListener(null);
    redDetailShareView = null;
  }
}
