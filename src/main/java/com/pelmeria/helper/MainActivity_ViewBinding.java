/*
 * Connects MainActivity's view fields and its OnClick handler to views found in the layout, in the
 * Butter Knife binding pattern. The constructor looks up each required view by id and casts it to
 * the field's type. For the four tab layouts it also keeps the view in a private field and
 * attaches a debouncing click listener that forwards to target.OnClick. unbind reverses this by
 * clearing the target's fields and the listeners, and it can succeed only once per binding.
 */
package com.pelmeria.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.view.ViewPagerSlide;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View categoryView;
  private View serviceView;
  private View mineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerSlide, "field 'viewPager'", ViewPagerSlide.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    // The binding keeps its own reference because unbind nulls target.llHome before removing the
    // listener.
    homeView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been dispatched, so a
    // rapid double tap on a tab reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'OnClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'OnClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'OnClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.audit_iv = Utils.findRequiredViewAsType(source, R.id.audit_iv, "field 'audit_iv'", ImageView.class);
    target.audit_tv = Utils.findRequiredViewAsType(source, R.id.audit_tv, "field 'audit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llHome = null;
    target.llCategory = null;
    target.ll_service = null;
    target.llMine = null;
    target.audit_iv = null;
    target.audit_tv = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable.
    homeView.setOnClickListener(null);
    homeView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
