/*
 * Connects MeFragment to its inflated layout. The constructor finds each view by id, stores it in
 * the fragment's fields with a checked cast, and gives the eight clickable views a debouncing
 * listener that forwards to MeFragment.OnClick. The clickable views are also kept here, including
 * the four the fragment has no field for, so unbind can detach their listeners. unbind is meant to
 * run once after construction: it nulls the fragment's view fields and clears every listener, and
 * a second call throws.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private MeFragment target;

  /**
   * Clickable views are remembered only so unbind can remove their listeners.
   */
  private View withdrawBalanceView;

  private View meAddCodeView;

  private View myInviteFriendsLayoutView;

  private View myPermissionLayoutView;

  private View mySettingLayoutView;

  private View myServiceLayoutView;

  private View financeDetailLayoutView;

  private View myFeedbackLayoutView;

  /**
   * source is the fragment's root view. Every lookup is required, so a layout missing any of these
   * ids fails here, and the quoted text names the field or method in the error.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.me_id_tv, "field 'mID'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.me_invitation_code_tv, "field 'mCode'", TextView.class);
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.withdrawBalance, "field 'withdrawBalance' and method 'OnClick'");
    target.withdrawBalance = Utils.castView(view, R.id.withdrawBalance, "field 'withdrawBalance'", TextView.class);
    withdrawBalanceView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the earlier one has
    // been handled. Each listener passes the view to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.todayCoin = Utils.findRequiredViewAsType(source, R.id.todayCoin, "field 'todayCoin'", TextView.class);
    target.receiveCoin = Utils.findRequiredViewAsType(source, R.id.receiveCoin, "field 'receiveCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_add_code, "field 'mAddCode' and method 'OnClick'");
    target.mAddCode = Utils.castView(view, R.id.me_add_code, "field 'mAddCode'", TextView.class);
    meAddCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.receiveCoin_layout = Utils.findRequiredViewAsType(source, R.id.receiveCoin_layout, "field 'receiveCoin_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    myInviteFriendsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.me_picture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'me_picture'", ImageView.class);
    target.current_integral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'current_integral'", TextView.class);
    target.Score_points_today = Utils.findRequiredViewAsType(source, R.id.Score_points_today, "field 'Score_points_today'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    target.mRedCountTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'mRedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_permission_layout, "field 'my_permission_layout' and method 'OnClick'");
    target.my_permission_layout = Utils.castView(view, R.id.my_permission_layout, "field 'my_permission_layout'", RelativeLayout.class);
    myPermissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.audit_layout1 = Utils.findRequiredViewAsType(source, R.id.audit_layout1, "field 'audit_layout1'", LinearLayout.class);
    // This view and the next three are click targets only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    mySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    myServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_detail_layout, "method 'OnClick'");
    financeDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    myFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before any clearing, so a repeat call
    // reaches the exception instead of clearing twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be freed; after this those fields
    // read as null.
    target.mName = null;
    target.mID = null;
    target.mCode = null;
    target.my_gold = null;
    target.smartRefreshLayout = null;
    target.withdrawBalance = null;
    target.todayCoin = null;
    target.receiveCoin = null;
    target.mAddCode = null;
    target.receiveCoin_layout = null;
    target.my_invite_friends_layout = null;
    target.me_picture = null;
    target.current_integral = null;
    target.Score_points_today = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;
    target.mRedCountTv = null;
    target.my_permission_layout = null;
    target.audit_layout1 = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the fragment.
    withdrawBalanceView.setOnClickListener(null);
    withdrawBalanceView = null;
    meAddCodeView.setOnClickListener(null);
    meAddCodeView = null;
    myInviteFriendsLayoutView.setOnClickListener(null);
    myInviteFriendsLayoutView = null;
    myPermissionLayoutView.setOnClickListener(null);
    myPermissionLayoutView = null;
    mySettingLayoutView.setOnClickListener(null);
    mySettingLayoutView = null;
    myServiceLayoutView.setOnClickListener(null);
    myServiceLayoutView = null;
    financeDetailLayoutView.setOnClickListener(null);
    financeDetailLayoutView = null;
    myFeedbackLayoutView.setOnClickListener(null);
    myFeedbackLayoutView = null;
  }
}
