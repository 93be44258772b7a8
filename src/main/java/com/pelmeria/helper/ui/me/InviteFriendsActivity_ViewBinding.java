/*
 * Connects InviteFriendsActivity's two text fields and six clickable views to the inflated layout.
 * Each clickable view is looked up, kept in a field and given a debouncing listener that forwards
 * the view to OnClick, which switches on its id. The one-argument constructor searches the
 * window's decor view. unbind nulls the text fields, removes each listener and drops the stored
 * views, and throws if it is called a second time. The my_friends view is not bound here;
 * InviteFriendsActivity attaches that listener itself in initData.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private InviteFriendsActivity target;

  private View titleLayoutBackView;

  private View copyView;

  private View shareQqLayoutView;

  private View wxShareLayoutView;

  private View wxShareLayout2View;

  private View wxSharePyqLayoutView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail if a required view is missing or has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mCodeNumber = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeNumber'", TextView.class);
    // Every bound view forwards to the same OnClick, which tells the actions apart by view id.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'OnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_layout, "method 'OnClick'");
    shareQqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view and wx_share_layout2 get separate listeners, but OnClick handles both the same
    // way.
    view = Utils.findRequiredView(source, R.id.wx_share_layout, "method 'OnClick'");
    wxShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share_layout2, "method 'OnClick'");
    wxShareLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The timeline share button, kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.wx_share_pyq_layout, "method 'OnClick'");
    wxSharePyqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // After the first unbind, target is null, so a second call stops here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCodeNumber = null;

    // Removing each listener stops a click arriving after unbind from calling OnClick on the
    // released activity.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareQqLayoutView.setOnClickListener(null);
    shareQqLayoutView = null;
    wxShareLayoutView.setOnClickListener(null);
    wxShareLayoutView = null;
    wxShareLayout2View.setOnClickListener(null);
    wxShareLayout2View = null;
    wxSharePyqLayoutView.setOnClickListener(null);
    wxSharePyqLayoutView = null;
  }
}
