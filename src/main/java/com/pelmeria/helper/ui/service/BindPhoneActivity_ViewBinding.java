/*
 * Connects BindPhoneActivity to its layout. The send button, the two inputs, the title and the
 * bind button go into the page's fields. Taps on send, bind and back all go to the page's OnClick,
 * which tells them apart by id. unbind clears the fields and the three listeners.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendVerifyTvView;

  private View bingPhoneView;

  private View titleLayoutBackView;

  /**
   * Looks up views from the window's decor view, so the content view must be set first.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast; the cast fails
    // with the field named if the type does not match.
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'mSendVerifyTv' and method 'OnClick'");
    target.mSendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'mSendVerifyTv'", TextView.class);
    sendVerifyTvView = view;
    // Debouncing drops a rapid repeat tap, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bing_phone, "field 'bing_phone' and method 'OnClick'");
    target.bing_phone = Utils.castView(view, R.id.bing_phone, "field 'bing_phone'", TextView.class);
    bingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The back view is only a click target, so it has no field on the page.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendVerifyTv = null;
    target.mMobileEt = null;
    target.mCodeEt = null;
    target.title_tv_title = null;
    target.bing_phone = null;

    // The listeners are removed so the views no longer call into the page after unbind.
    sendVerifyTvView.setOnClickListener(null);
    sendVerifyTvView = null;
    bingPhoneView.setOnClickListener(null);
    bingPhoneView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
