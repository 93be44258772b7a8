/*
 * ButterKnife binding that sets RelationActivity's three text fields and wires both the back
 * layout and clear_cache_tv to the one OnClick method, which switches on the view id. unbind
 * clears the fields and both listeners.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  /**
   * The two clickable views are stored only so that unbind can remove their listeners.
   */
  private View titleLayoutBackView;

  private View clearCacheTvView;

  public RelationActivity_ViewBinding(RelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is absent or of the wrong type makes binding fail at construction,
    // naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.one_tv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
    target.business_tv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'business_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The same local variable is reused for each clickable view; the field assignment just above
    // keeps the earlier one for unbind.
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'OnClick'");
    clearCacheTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelationActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.one_tv = null;
    target.business_tv = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    clearCacheTvView.setOnClickListener(null);
    clearCacheTvView = null;
  }
}
