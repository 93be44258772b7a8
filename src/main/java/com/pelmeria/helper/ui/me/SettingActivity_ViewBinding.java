/*
 * ButterKnife binding for SettingActivity that fills four view fields and attaches a debounced
 * click listener to five views. Every listener forwards to the activity's OnClick, which switches
 * on the view id. private_agree_tv2 is both a bound field and a click target. unbind nulls the
 * fields, removes every listener, and throws if called twice.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each stored view is the one whose listener unbind clears later; losing one would leave its
   * listener pointing at the activity.
   */
  private View privateAgreeTv2View;

  private View clearCacheTvView;

  private View titleLayoutBackView;

  private View privateAgreeTvView;

  private View checkRlView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'mCheckTv'", TextView.class);
    target.mCacheNumberTv = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'mCacheNumberTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of that id.
    view = Utils.findRequiredView(source, R.id.private_agree_tv2, "field 'relativeLayout' and method 'OnClick'");
    // castView fails if the found view is not a RelativeLayout. The uncast view is still what gets
    // the listener and is kept for unbind.
    target.relativeLayout = Utils.castView(view, R.id.private_agree_tv2, "field 'relativeLayout'", RelativeLayout.class);
    privateAgreeTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'OnClick'");
    clearCacheTvView = view;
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
    view = Utils.findRequiredView(source, R.id.private_agree_tv, "method 'OnClick'");
    privateAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // check_rl is bound like the others, so its clicks reach OnClick even though that case does
    // nothing there.
    view = Utils.findRequiredView(source, R.id.check_rl, "method 'OnClick'");
    checkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target acts as the bound flag. Clearing it first makes a repeated unbind throw rather than
    // touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckTv = null;
    target.mCacheNumberTv = null;
    target.mTitle = null;
    target.relativeLayout = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding, and the nulls release the views from this binding.
    privateAgreeTv2View.setOnClickListener(null);
    privateAgreeTv2View = null;
    clearCacheTvView.setOnClickListener(null);
    clearCacheTvView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    privateAgreeTvView.setOnClickListener(null);
    privateAgreeTvView = null;
    checkRlView.setOnClickListener(null);
    checkRlView = null;
  }
}
