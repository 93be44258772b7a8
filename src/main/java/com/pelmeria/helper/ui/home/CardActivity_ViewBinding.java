/*
 * Binds CardActivity's annotated fields and its back-button handler to views from a view tree, and
 * undoes that in unbind. The constructor looks up each id and fails if a view is missing or has
 * the wrong type. It also routes the back layout's click to CardActivity.OnClick.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.youth.banner.Banner;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View titleLayoutBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * binding.
   */
  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'banner'", Banner.class);
    target.card_iv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'card_iv'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView =
        view;
    // The debouncing wrapper filters rapid repeat clicks before passing the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // A second unbind throws because target is cleared on the first. The fields are then nulled
    // and the listener removed, so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.banner = null;
    target.card_iv = null;
    target.title_tv_title = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
