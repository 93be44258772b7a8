/*
 * Binds SpeedNetActivity's gauge, result labels and title views from the source view. Clicks on
 * start_net and title_layout_back go to OnClick through debouncing listeners. unbind works once:
 * it clears the six fields and both listeners and forgets the activity, and a second call throws.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.tools.speedlib.views.PointerSpeedView;

public class SpeedNetActivity_ViewBinding implements Unbinder {
    private SpeedNetActivity target;

    private View startNetView;
    private View titleLayoutBackView;

    /**
     * Searches from the window's decor view, so the layout must be set before this constructor is
     * called.
     */
    public SpeedNetActivity_ViewBinding(SpeedNetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpeedNetActivity_ViewBinding(final SpeedNetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // message names the field.
        target.pointerSpeedView = Utils.findRequiredViewAsType(source, R.id.speedometer, "field 'pointerSpeedView'", PointerSpeedView.class);
        target.max_net = Utils.findRequiredViewAsType(source, R.id.speed_max, "field 'max_net'", TextView.class);
        target.min_net = Utils.findRequiredViewAsType(source, R.id.speed_min, "field 'min_net'", TextView.class);
        target.average_speed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'average_speed'", TextView.class);
        target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        // start_net has no field, only a listener; the view is kept so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.start_net, "method 'OnClick'");
        startNetView = view;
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
        SpeedNetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.pointerSpeedView = null;
        target.max_net = null;
        target.min_net = null;
        target.average_speed = null;
        target.title_iv_back = null;
        target.title_tv_title = null;
        // Removing the listeners drops their reference to the activity, which each one holds as
        // the final target.
        startNetView.setOnClickListener(null);
        startNetView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}
