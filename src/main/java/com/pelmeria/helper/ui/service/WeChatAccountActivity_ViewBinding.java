/*
 * Connects WeChatAccountActivity's views and clicks. The constructor finds the title and name
 * views by id and stores them in the activity's fields, then sets debounced listeners on the back
 * and submit views that both route to the activity's OnClick. unbind clears the fields and
 * listeners exactly once and throws if called again.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class WeChatAccountActivity_ViewBinding implements Unbinder {
  private WeChatAccountActivity target;

  private View titleLayoutBackView;

  private View submitTvView;

  /**
   * Looks views up from the window's decor view, so the layout must be in place first. A missing
   * required view makes the lookup throw.
   */
  public WeChatAccountActivity_ViewBinding(WeChatAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatAccountActivity_ViewBinding(final WeChatAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // Debounced, so a rapid second tap on submit does not send a second auth request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
