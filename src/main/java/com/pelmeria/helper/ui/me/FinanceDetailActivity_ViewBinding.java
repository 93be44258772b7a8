/*
 * Connects FinanceDetailActivity's annotated view fields and back-button handler to the inflated
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each view, failing if a required view is missing or
 * has the wrong type, and sends back-button clicks through a debouncing listener to OnClick.
 * unbind clears those fields and the listener; a second call throws.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FinanceDetailActivity_ViewBinding implements Unbinder {
  private FinanceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View titleLayoutBackView;

  public FinanceDetailActivity_ViewBinding(FinanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceDetailActivity_ViewBinding(final FinanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mTodayBalance = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount, "field 'mTodayBalance'", TextView.class);
    target.mTotalBalance = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount1, "field 'mTotalBalance'", TextView.class);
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
    FinanceDetailActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail instead of
    // touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mTodayBalance = null;
    target.mTotalBalance = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
