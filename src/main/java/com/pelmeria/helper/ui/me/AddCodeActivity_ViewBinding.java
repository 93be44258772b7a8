/*
 * Connects AddCodeActivity's annotated fields and its OnClick method to views found under a root
 * view, and undoes this in unbind. The title, code field and ad container are only looked up. The
 * submit and back views also get DebouncingOnClickListener instances, which ignore quick repeat
 * clicks and forward to target.OnClick. Those two views are kept in fields so unbind can remove
 * their listeners.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.pelmeria.helper.view.CodeEditText;

public class AddCodeActivity_ViewBinding implements Unbinder {
  private AddCodeActivity target;

  private View addSubmitView;
  private View titleLayoutBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below throw.
   */
  public AddCodeActivity_ViewBinding(AddCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCodeActivity_ViewBinding(final AddCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.add_code, "field 'codeEditText'", CodeEditText.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    View view;
    // One lookup serves both the textView field and the submit click, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.add_submit, "field 'textView' and method 'OnClick'");
    target.textView = Utils.castView(view, R.id.add_submit, "field 'textView'", TextView.class);
    addSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    AddCodeActivity target = this.target;
    // A second unbind call throws. Clearing target first means a failure later in this method
    // still leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.codeEditText = null;
    target.mExpressContainer = null;
    target.textView = null;

    // Removing the listeners drops their references to the activity held through target.
    addSubmitView.setOnClickListener(null);
    addSubmitView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
