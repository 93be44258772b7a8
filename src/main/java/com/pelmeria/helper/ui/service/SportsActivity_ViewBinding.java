/*
 * Connects SportsActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks each id up in the source view, by default the window's decor view, and throws
 * if a required view is missing. It gives six views a DebouncingOnClickListener that forwards to
 * the activity's OnClick. unbind nulls every bound field and detaches the listeners, and a second
 * call throws IllegalStateException.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class SportsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private SportsActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View goldLayout1;
  private View goldLayout2;
  private View goldLayout3;
  private View sportsRule;
  private View sportsInviteFriends;
  private View titleLayout;

  public SportsActivity_ViewBinding(SportsActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv, "field 'gifImageView'", ImageView.class);

    target.gifImageView2 = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv2, "field 'gifImageView2'", ImageView.class);

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sports_recycler, "field 'recyclerView'", RecyclerView.class);

    target.sports_calorie_tv = Utils.findRequiredViewAsType(source, R.id.sports_calorie_tv, "field 'sports_calorie_tv'", TextView.class);

    View view;
    // The gold slot views are found twice: here for clicks, and again below for relativeLayouts,
    // so the same view forwards taps and is shown or hidden by newDatas.
    view = Utils.findRequiredView(source, R.id.gold_layout_1, "method 'OnClick'");
    goldLayout1 = view;
    // The debouncing listener lets one click through and drops clicks that arrive right after it,
    // so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_2, "method 'OnClick'");
    goldLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_3, "method 'OnClick'");
    goldLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_rule, "method 'OnClick'");
    sportsRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_invite_friends, "method 'OnClick'");
    sportsInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    titleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // The three lookups are gathered in order, so list index 0, 1 and 2 matches slot 1, 2 and 3 in
    // the activity.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_layout_1, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.gold_layout_2, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.gold_layout_3, "field 'relativeLayouts'", RelativeLayout.class));

    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_3, "field 'textViews'", TextView.class));

    target.mTimes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_time_1, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_time_2, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_time_3, "field 'mTimes'", TextView.class));
  }

  @Override
  public void unbind() {
    SportsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.gifImageView = null;

    target.gifImageView2 = null;

    target.time = null;

    target.recyclerView = null;

    target.sports_calorie_tv = null;

    target.relativeLayouts = null;

    target.textViews = null;

    target.mTimes = null;

    // Listeners are removed so that these views stop holding the activity through the forwarding
    // callbacks.
    goldLayout1.setOnClickListener(null);
    goldLayout1 = null;
    goldLayout2.setOnClickListener(null);
    goldLayout2 = null;
    goldLayout3.setOnClickListener(null);
    goldLayout3 = null;
    sportsRule.setOnClickListener(null);
    sportsRule = null;
    sportsInviteFriends.setOnClickListener(null);
    sportsInviteFriends = null;
    titleLayout.setOnClickListener(null);
    titleLayout = null;
  }
}
