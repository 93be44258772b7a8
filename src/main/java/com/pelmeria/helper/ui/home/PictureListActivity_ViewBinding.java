/*
 * Connects PictureListActivity's layout to its fields and click handler. The constructor looks up
 * the required views, assigns the three bound fields and routes clicks on four views to
 * target.OnClick, which tells them apart by view id. unbind undoes this, clearing fields and
 * listeners, and can succeed only once.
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

public class PictureListActivity_ViewBinding implements Unbinder {
    private PictureListActivity target;

    private View pictureCheckView;
    private View pictureCheckAllView;
    private View deleteFileView;
    private View titleLayoutBackView;

    public PictureListActivity_ViewBinding(PictureListActivity target) {
        // Uses the activity's decor view as the root in which every view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public PictureListActivity_ViewBinding(final PictureListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
        // picture_check is both a bound field and a click target, so the one lookup is cast and
        // stored in target before its listener is set.
        view = Utils.findRequiredView(source, R.id.picture_check, "field 'picture_check' and method 'OnClick'");
        target.picture_check = Utils.castView(view, R.id.picture_check, "field 'picture_check'", ImageView.class);
        pictureCheckView = view;
        // ButterKnife's DebouncingOnClickListener filters out repeated clicks that arrive
        // together, so one quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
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
        PictureListActivity target = this.target;
        // target is nulled by the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title_tv_back = null;
        target.picture_check = null;

        // Listeners are removed so the views no longer hold references back to the activity.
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
