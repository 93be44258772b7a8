/*
 * Looks up the views of NetSettingActivity's layout by id, stores them in the activity's fields,
 * and routes clicks on nine views to the activity's single OnClick(View) method. The second
 * constructor does all the work against a given root view. The first constructor uses the window's
 * decor view as that root, so it only works after the activity's content view is set. The click
 * views are kept here so that unbind() can later detach their listeners and null every field it
 * filled; after that, the binder can't be used again.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

public class NetSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null once unbind() has run, which is how a second unbind()
     * is detected.
     */
    private NetSettingActivity target;
    /**
     * Each of these views gets a click listener in the constructor. They are held only so unbind()
     * can remove those listeners again.
     */
    private View saveView;
    private View operatorInformationView;
    private View titleLayoutBackView;
    private View provinceLayoutView;
    private View cityLayoutView;
    private View cancelView;
    private View operatorLayoutView;
    private View brandLayoutView;
    private View dataPlanLayoutView;

    public NetSettingActivity_ViewBinding(NetSettingActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run or every
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public NetSettingActivity_ViewBinding(final NetSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is absent under source or the view is not the requested class. Field names need not
        // match ids, as relativeLayout is bound to re_title.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'relativeLayout'", RelativeLayout.class);
        target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
        target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
        target.used_traffic_tv = Utils.findRequiredViewAsType(source, R.id.used_traffic_tv, "field 'used_traffic_tv'", TextView.class);
        target.operator_information_layout = Utils.findRequiredViewAsType(source, R.id.operator_information_layout, "field 'operator_information_layout'", LinearLayout.class);
        target.operator_information_layout2 = Utils.findRequiredViewAsType(source, R.id.operator_information_layout2, "field 'operator_information_layout2'", ScrollView.class);
        target.NetSetting_layout = Utils.findRequiredViewAsType(source, R.id.NetSetting_layout, "field 'NetSetting_layout'", LinearLayout.class);
        target.cache_number_tv = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'cache_number_tv'", TextView.class);
        target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
        target.operator_name_tv = Utils.findRequiredViewAsType(source, R.id.operator_name_tv, "field 'operator_name_tv'", TextView.class);
        target.brand_name_tv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brand_name_tv'", TextView.class);
        // account_day_name_tv is bound as an EditText, unlike the other TextView fields, so the
        // layout must declare an EditText under that id.
        target.account_day_name_tv = Utils.findRequiredViewAsType(source, R.id.account_day_name_tv, "field 'account_day_name_tv'", EditText.class);
        target.operator_information_tv = Utils.findRequiredViewAsType(source, R.id.operator_information_tv, "field 'operator_information_tv'", TextView.class);
        target.net_gross_layout_layout = Utils.findRequiredViewAsType(source, R.id.net_gross_layout_layout, "field 'net_gross_layout_layout'", LinearLayout.class);
        target.net_gross_number_tv = Utils.findRequiredViewAsType(source, R.id.net_gross_number_tv, "field 'net_gross_number_tv'", TextView.class);
        // save is both a field and a click target. The view is found once untyped, cast for the
        // field, and the same reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        // DebouncingOnClickListener passes one click and drops further clicks until the main
        // thread runs its queued re-enable. Its flag is shared by all such listeners, so a quick
        // double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener here forwards to the same target.OnClick, which has to tell
                // the views apart by their id.
                target.OnClick(p0);
            }
        });
        target.data_plan_tv = Utils.findRequiredViewAsType(source, R.id.data_plan_tv, "field 'data_plan_tv'", TextView.class);
        // This and the following click views have no field in the activity. Only the listener is
        // bound, and the view is kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.operator_information, "method 'OnClick'");
        operatorInformationView = view;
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
        view = Utils.findRequiredView(source, R.id.province_layout, "method 'OnClick'");
        provinceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_layout, "method 'OnClick'");
        cityLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.operator_layout, "method 'OnClick'");
        operatorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brand_layout, "method 'OnClick'");
        brandLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_plan_layout, "method 'OnClick'");
        dataPlanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NetSettingActivity target = this.target;
        // A second call throws instead of doing nothing. target is cleared before any other step,
        // so this check already holds if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled, so the activity no longer references views of
        // its layout through them.
        target.relativeLayout = null;
        target.title_tv_title = null;
        target.title_iv_back = null;
        target.used_traffic_tv = null;
        target.operator_information_layout = null;
        target.operator_information_layout2 = null;
        target.NetSetting_layout = null;
        target.cache_number_tv = null;
        target.city_name_tv = null;
        target.operator_name_tv = null;
        target.brand_name_tv = null;
        target.account_day_name_tv = null;
        target.operator_information_tv = null;
        target.net_gross_layout_layout = null;
        target.net_gross_number_tv = null;
        target.save = null;
        target.data_plan_tv = null;

        // Removing the listeners drops the reference each anonymous listener holds to the activity
        // through the captured target. The view references are then dropped too.
        saveView.setOnClickListener(null);
        saveView = null;
        operatorInformationView.setOnClickListener(null);
        operatorInformationView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
        provinceLayoutView.setOnClickListener(null);
        provinceLayoutView = null;
        cityLayoutView.setOnClickListener(null);
        cityLayoutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        operatorLayoutView.setOnClickListener(null);
        operatorLayoutView = null;
        brandLayoutView.setOnClickListener(null);
        brandLayoutView = null;
        dataPlanLayoutView.setOnClickListener(null);
        dataPlanLayoutView = null;
    }
}
