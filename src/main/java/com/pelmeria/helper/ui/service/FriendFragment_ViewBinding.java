/*
 * Binds FriendFragment's refresh layout and RecyclerView from the fragment's root view. It throws
 * at bind time if either id is missing or names a view of the wrong class.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again. Afterwards the
    // fragment's two view fields are null.
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
