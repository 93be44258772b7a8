/*
 * Butter Knife view binding for MyDrawFragment: the constructor looks up the refresh layout and
 * the recycler view inside the given root view and writes them into the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDrawFragment_ViewBinding implements Unbinder {
  private MyDrawFragment target;

  @UiThread
  public MyDrawFragment_ViewBinding(MyDrawFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrawFragment target = this.target;
    // Because target is cleared first, a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
