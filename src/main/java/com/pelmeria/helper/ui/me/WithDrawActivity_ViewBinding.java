/*
 * Wires WithDrawActivity's annotated fields and click handler to views in its layout, and undoes
 * that wiring in unbind. The constructor looks up each id under the source view, casts it to the
 * field's type and assigns it. Seven views also get a DebouncingOnClickListener that forwards the
 * clicked view to target.OnClick, and those views are kept in fields so unbind can detach the
 * listeners. unbind nulls every bound field and listener, and a second call throws.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private WithDrawActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View wechatRlView;
  private View noBindWxView;
  private View alipayRlView;
  private View noBindZfbView;
  private View titleTvRightView;
  private View immediateWithdrawalView;
  private View titleLayoutBackView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method from this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.wechat_rl, "field 'mWxChatLayout' and method 'OnClick'");
    // castView throws if the found view is not a RelativeLayout.
    target.mWxChatLayout = Utils.castView(view, R.id.wechat_rl, "field 'mWxChatLayout'", RelativeLayout.class);
    wechatRlView = view;
    // The debouncing listener ignores clicks that come in quick succession, then passes the
    // clicked view to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain field bindings find and cast in one step and get no listener.
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_wx, "field 'mNoBindWx' and method 'OnClick'");
    target.mNoBindWx = Utils.castView(view, R.id.no_bind_wx, "field 'mNoBindWx'", RelativeLayout.class);
    noBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'mAlipayLayout' and method 'OnClick'");
    target.mAlipayLayout = Utils.castView(view, R.id.alipay_rl, "field 'mAlipayLayout'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfb = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'mZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_zfb, "field 'mNoBindzfb' and method 'OnClick'");
    target.mNoBindzfb = Utils.castView(view, R.id.no_bind_zfb, "field 'mNoBindzfb'", RelativeLayout.class);
    noBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfbBindTv = Utils.findRequiredViewAsType(source, R.id.zfb_no_account_tv, "field 'mZfbBindTv'", TextView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.with_gold_number, "field 'mGoldNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.with_name, "field 'mName'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'mTitleRight' and method 'OnClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_tv_right, "field 'mTitleRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal' and method 'OnClick'");
    target.Immediate_withdrawal = Utils.castView(view, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal'", TextView.class);
    immediateWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view binds only the click handler; no field in the activity holds it.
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
    WithDrawActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.mWxChatLayout = null;
    target.mWxTv = null;
    target.mNoBindWx = null;
    target.mAlipayLayout = null;
    target.mZfb = null;
    target.mNoBindzfb = null;
    target.mZfbBindTv = null;
    target.mContentRv = null;
    target.mGoldNumber = null;
    target.mName = null;
    target.mHeadIv = null;
    target.mTitle = null;
    target.relativeLayout = null;
    target.mTitleRight = null;
    target.Immediate_withdrawal = null;

    // Each listener holds target, so removing it stops the views from referencing the activity.
    wechatRlView.setOnClickListener(null);
    wechatRlView = null;
    noBindWxView.setOnClickListener(null);
    noBindWxView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    noBindZfbView.setOnClickListener(null);
    noBindZfbView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    immediateWithdrawalView.setOnClickListener(null);
    immediateWithdrawalView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
