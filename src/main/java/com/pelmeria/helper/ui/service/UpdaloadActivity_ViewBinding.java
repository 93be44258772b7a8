/*
 * Connects UpdaloadActivity's views and clicks. The constructor looks up the recycler and the ID
 * field by id and stores them in the activity's fields, then gives the close and upload views
 * debounced listeners that both call the activity's OnClick. unbind undoes all of this once and
 * throws on a second call.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class UpdaloadActivity_ViewBinding implements Unbinder {
  private UpdaloadActivity target;

  private View closeView;

  private View uploadView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs. A required view that is missing makes the lookup throw.
   */
  public UpdaloadActivity_ViewBinding(UpdaloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdaloadActivity_ViewBinding(final UpdaloadActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_user_id, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on upload calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'OnClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdaloadActivity target = this.target;
    // The cleared target doubles as the marker that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.editText = null;

    // The listeners are removed and the view references dropped, so the views no longer point back
    // to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
