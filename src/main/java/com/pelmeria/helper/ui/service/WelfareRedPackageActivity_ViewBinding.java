/*
 * Finds the activity's views by id and assigns them to its bound fields, then sends clicks on four
 * views to its single OnClick method. The back button, the right title action and the draw layout
 * are bound only for clicks. The draw counter is bound both as a field and for clicks. unbind
 * clears the fields, detaches the listeners and may run only once.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

public class WelfareRedPackageActivity_ViewBinding implements Unbinder {
  private WelfareRedPackageActivity target;

  private View luckyDrawTodayNumberView;

  private View titleIvBackView;

  private View myDrawLayoutView;

  private View titleTvRightView;

  public WelfareRedPackageActivity_ViewBinding(WelfareRedPackageActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareRedPackageActivity_ViewBinding(final WelfareRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTitleTb = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitleTb'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_red_package_recycler, "field 'recyclerView'", RecyclerView.class);
    // The counter view keeps its own reference so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number' and method 'OnClick'");
    target.lucky_draw_today_number = Utils.castView(view, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number'", TextView.class);
    luckyDrawTodayNumberView = view;
    // The debouncing listener drops a click that arrives before the previous one has been fully
    // handled, so a double tap starts only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.every_12_hours = Utils.findRequiredViewAsType(source, R.id.every_12_hours, "field 'every_12_hours'", TextView.class);
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'OnClick'");
    titleIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_draw_layout, "method 'OnClick'");
    myDrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'OnClick'");
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WelfareRedPackageActivity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mTitleTb = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.lucky_draw_today_number = null;
    target.every_12_hours = null;
    target.textBannerView = null;

    // Detaching listeners before dropping the view references stops the views from keeping the
    // activity reachable through their callbacks.
    luckyDrawTodayNumberView.setOnClickListener(null);
    luckyDrawTodayNumberView = null;
    titleIvBackView.setOnClickListener(null);
    titleIvBackView = null;
    myDrawLayoutView.setOnClickListener(null);
    myDrawLayoutView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
  }
}
