/*
 * ButterKnife binding that fills PermissionActivity's five annotated view fields from a view tree
 * and routes taps on the title back layout to its OnClick. The one-argument constructor uses the
 * activity window's decor view as the source. unbind nulls the fields and detaches the listener.
 * Calling unbind a second time throws IllegalStateException, because target is already null.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View titleLayoutBackView;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is missing from the tree or has a different
    // view type, so the layout must contain all five ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.permission_recycler, "field 'recyclerView'", RecyclerView.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.list_size = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'list_size'", TextView.class);
    target.permission_coin = Utils.findRequiredViewAsType(source, R.id.permission_coin, "field 'permission_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_iv_back = null;
    target.title_tv_title = null;
    target.list_size = null;
    target.permission_coin = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
