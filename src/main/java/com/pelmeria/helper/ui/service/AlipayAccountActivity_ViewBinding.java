/*
 * Wires AlipayAccountActivity to its layout. It looks up the title and the two input fields by id
 * and routes taps on the back and submit views to the page's OnClick; unbind undoes all of it. The
 * click views are kept in fields so that unbind can detach their listeners.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  private View submitTvView;

  private View titleLayoutBackView;

  /**
   * Uses the window's decor view as the root for every lookup, so the content view must already be
   * set when this runs.
   */
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountActivity_ViewBinding(final AlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mAlipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'mAlipayAccountEt'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not submit
    // twice.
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
    AlipayAccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAlipayAccountEt = null;
    target.mName = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
