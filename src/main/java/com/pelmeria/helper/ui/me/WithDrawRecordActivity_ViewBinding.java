/*
 * Binds WithDrawRecordActivity's four view fields and its back button's click handler, and clears
 * them in unbind. Each lookup throws if its id is missing or the view has the wrong type. Only the
 * back view gets a DebouncingOnClickListener forwarding to OnClick, kept in titleLayoutBackView so
 * unbind can remove it; unbind works once and throws if called again.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  private View titleLayoutBackView;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(final WithDrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mGlodNmber = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount, "field 'mGlodNmber'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // Only the click handler is bound to this view; no activity field holds it.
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
  @CallSuper
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mGlodNmber = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitle = null;

    // Removing the listener drops its reference to the activity.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
