/*
 * Binds FileClearActivity's six text fields, routes clicks from four layouts to its OnClick, and
 * releases them all in unbind. Each lookup fails if the id is missing or the view has the wrong
 * type. Each clickable view is kept in a field here so unbind can clear its listener. All four
 * listeners forward to the same OnClick, which tells them apart by view id.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class FileClearActivity_ViewBinding implements Unbinder {
  private FileClearActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View picClearLayoutView;

  private View vioceClearLayoutView;

  private View musicClearLayoutView;

  private View titleLayoutBackView;

  public FileClearActivity_ViewBinding(FileClearActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FileClearActivity_ViewBinding(final FileClearActivity target, View source) {
    this.target = target;

    View view;
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.cache_numer_tv2 = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv2, "field 'cache_numer_tv2'", TextView.class);
    target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
    target.cache_numer_tv3 = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv3, "field 'cache_numer_tv3'", TextView.class);
    target.installed_percent_tv = Utils.findRequiredViewAsType(source, R.id.installed_percent_tv, "field 'installed_percent_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_clear_layout, "method 'OnClick'");
    picClearLayoutView =
        view;
    // Debounced so rapid repeat taps on a layout do not each open a screen; the same wrapper is
    // used for the other three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vioce_clear_layout, "method 'OnClick'");
    vioceClearLayoutView =
        view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_clear_layout, "method 'OnClick'");
    musicClearLayoutView =
        view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView =
        view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileClearActivity target = this.target;
    // Clearing target first makes a second unbind throw. The fields are then nulled and each of
    // the four listeners removed, so views kept alive elsewhere no longer call into the finished
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupation = null;
    target.cache_numer_tv = null;
    target.cache_numer_tv2 = null;
    target.title_tv_back = null;
    target.cache_numer_tv3 = null;
    target.installed_percent_tv = null;

    picClearLayoutView.setOnClickListener(null);
    picClearLayoutView = null;
    vioceClearLayoutView.setOnClickListener(null);
    vioceClearLayoutView = null;
    musicClearLayoutView.setOnClickListener(null);
    musicClearLayoutView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
