package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

/**
 * Butter Knife view binding for Description2Activity. It assigns mTitle and sends back-button
 * clicks to target.OnClick through a debouncing listener, so a quick double tap finishes once.
 * unbind clears the field and the listener and throws if it is called a second time.
 */
public class Description2Activity_ViewBinding implements Unbinder {
  private Description2Activity target;

  private View titleLayoutBackView;

  public Description2Activity_ViewBinding(Description2Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Description2Activity_ViewBinding(final Description2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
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
    Description2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
