/*
 * Connects the reward screen's fields to the views of its layout and routes taps on three of them
 * to the screen's OnClick. Each lookup requires its view to exist and be of the given type, so a
 * layout change that drops or retypes one of these ids fails at binding rather than later. unbind
 * undoes every assignment and listener and may run only once.
 */
package com.pelmeria.helper.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class DoubleAwardActivity_ViewBinding implements Unbinder {
  private DoubleAwardActivity target;

  private View drawGoldView;

  private View abandonView;

  private View closeView;

  /**
   * Looks the views up in the window's decor view, so the screen's layout must already be set.
   */
  public DoubleAwardActivity_ViewBinding(DoubleAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoubleAwardActivity_ViewBinding(final DoubleAwardActivity target, View source) {
    this.target = target;

    View view;
    target.coinToBalance = Utils.findRequiredViewAsType(source, R.id.coinToBalance, "field 'coinToBalance'", TextView.class);
    target.my_gold_layout = Utils.findRequiredViewAsType(source, R.id.my_gold_layout, "field 'my_gold_layout'", LinearLayout.class);
    // The abandon view is both stored in a field and clickable, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.abandon, "field 'abandon' and method 'OnClick'");
    target.abandon = Utils.castView(view, R.id.abandon, "field 'abandon'", TextView.class);
    abandonView = view;
    // DebouncingOnClickListener ignores further clicks within the same frame, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_gold, "field 'draw_gold' and method 'OnClick'");
    target.draw_gold = Utils.castView(view, R.id.draw_gold, "field 'draw_gold'", TextView.class);
    drawGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.double_layout = Utils.findRequiredViewAsType(source, R.id.double_layout, "field 'double_layout'", RelativeLayout.class);
    target.share_double_layout = Utils.findRequiredViewAsType(source, R.id.share_double_layout, "field 'share_double_layout'", LinearLayout.class);
    target.award_gold_numebr_tv = Utils.findRequiredViewAsType(source, R.id.award_gold_numebr_tv, "field 'award_gold_numebr_tv'", TextView.class);
    target.award_gold_type = Utils.findRequiredViewAsType(source, R.id.award_gold_type, "field 'award_gold_type'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    // The close view is only clickable and has no field, so it is kept solely to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleAwardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinToBalance = null;
    target.my_gold_layout = null;
    target.abandon = null;
    target.draw_gold = null;
    target.mExpressContainer = null;
    target.double_layout = null;
    target.share_double_layout = null;
    target.award_gold_numebr_tv = null;
    target.award_gold_type = null;
    target.gold = null;

    // Detaching listeners lets the views stop referring to the screen through the anonymous
    // listeners.
    abandonView.setOnClickListener(null);
    abandonView = null;
    drawGoldView.setOnClickListener(null);
    drawGoldView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
