/*
 * Connects the views of one DialogScheduleAdapter row to its MyViewHolder fields. The constructor
 * looks up each view by id and assigns it, and unbind clears the fields again. The field names
 * differ from the ids they hold, so mNumber holds tvAcceptTime and mIv holds tvDot.
 */
package com.pelmeria.helper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class DialogScheduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DialogScheduleAdapter.MyViewHolder target;

  public DialogScheduleAdapter$MyViewHolder_ViewBinding(DialogScheduleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the row has no view with this id, or the view is not a TextView, findRequiredViewAsType
    // throws an IllegalStateException that names the field.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'mNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptStation, "field 'mTime'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'mLine'", TextView.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.tvTopLine1, "field 'mLine1'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'mIv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogScheduleAdapter.MyViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mTime = null;
    target.mLine = null;
    target.mLine1 = null;
    target.mIv = null;
  }
}
