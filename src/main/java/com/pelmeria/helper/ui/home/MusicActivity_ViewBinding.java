/*
 * Connects a MusicActivity to its views. The constructor fills three of its view fields and
 * attaches debouncing click listeners to four views, each forwarding to the activity's OnClick.
 * unbind reverses both steps, and a second call throws.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  private View pictureCheckView;

  private View pictureCheckAllView;

  private View deleteFileView;

  private View titleLayoutBackView;

  /**
   * Binds against the window's decor view, so every required id must be found somewhere under the
   * activity's window.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
    // picture_check is both a field and a click target, so one lookup serves both, and the view is
    // also kept for unbind.
    View view = Utils.findRequiredView(source, R.id.picture_check, "field 'picture_check' and method 'OnClick'");
    target.picture_check = Utils.castView(view, R.id.picture_check, "field 'picture_check'", ImageView.class);
    pictureCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // picture_check_all, delete_file and title_layout_back are click targets only. The activity
    // sees them only as the view passed to OnClick, which it dispatches on by id.
    view = Utils.findRequiredView(source, R.id.picture_check_all, "method 'OnClick'");
    pictureCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_file, "method 'OnClick'");
    deleteFileView = view;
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
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_tv_back = null;
    target.picture_check = null;

    // Removing the listeners drops their captured reference to the activity, so later clicks no
    // longer reach it.
    pictureCheckView.setOnClickListener(null);
    pictureCheckView = null;
    pictureCheckAllView.setOnClickListener(null);
    pictureCheckAllView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
