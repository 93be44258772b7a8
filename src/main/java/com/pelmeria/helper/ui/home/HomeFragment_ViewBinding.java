/*
 * Wires a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given root by id and stores most of them into
 * fields of the fragment. It also attaches a debouncing click listener to sixteen views, and each
 * listener forwards the click to the fragment's OnClick with the clicked view. The views that
 * carry listeners are also kept in this object's own fields so that unbind can detach those
 * listeners. unbind clears both the fragment's view fields and the listeners, and a second call
 * throws.
 */
package com.pelmeria.helper.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Views holding click listeners are kept here as well as on the fragment, because thirteen of
   * them (home_clear, the layout containers, tv_action and imageView9 to imageView11) are never
   * stored into the fragment, yet their listeners must still be removed in unbind.
   */
  private View homeCarveView;

  private View homeRandomView;

  private View imageView7View;

  private View phoneAccelerateLayoutView;

  private View homeClearView;

  private View fileClearLayoutView;

  private View wxClearLayoutView;

  private View phoneElectricityLayoutView;

  private View speedLayoutView;

  private View phoneCoolLayoutView;

  private View flowMonitoringLayoutView;

  private View windpowerLayoutView;

  private View tvActionView;

  private View imageView10View;

  private View imageView9View;

  private View imageView11View;

  /**
   * source is the root view of the fragment's layout. Every lookup here is a required one and
   * fails with the quoted description, naming the field or method, when the id is absent under
   * source. Removing a view from the layout without removing its lookup here therefore breaks
   * binding.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class, so if home_bg_1 becomes a different widget
    // type in the layout, binding fails here with the description rather than later in the
    // fragment.
    target.home_bg_1 = Utils.findRequiredViewAsType(source, R.id.home_bg_1, "field 'home_bg_1'", ImageView.class);
    target.home_bg_2 = Utils.findRequiredViewAsType(source, R.id.home_bg_2, "field 'home_bg_2'", ImageView.class);
    target.app_size = Utils.findRequiredViewAsType(source, R.id.app_size, "field 'app_size'", TextView.class);
    target.home_title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", TextView.class);
    target.home_accelerate = Utils.findRequiredViewAsType(source, R.id.home_accelerate, "field 'home_accelerate'", ImageView.class);
    target.file_clear = Utils.findRequiredViewAsType(source, R.id.file_clear, "field 'file_clear'", ImageView.class);
    target.wx_clear = Utils.findRequiredViewAsType(source, R.id.wx_clear, "field 'wx_clear'", ImageView.class);
    target.phone_electricity = Utils.findRequiredViewAsType(source, R.id.phone_electricity, "field 'phone_electricity'", ImageView.class);
    target.speed_iv = Utils.findRequiredViewAsType(source, R.id.speed_iv, "field 'speed_iv'", ImageView.class);
    target.phone_cool = Utils.findRequiredViewAsType(source, R.id.phone_cool, "field 'phone_cool'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.farm_name_tv = Utils.findRequiredViewAsType(source, R.id.farm_name_tv, "field 'farm_name_tv'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast
    // for the field. The same object therefore receives the listener and is held in homeCarveView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.home_carve, "field 'home_carve' and method 'OnClick'");
    target.home_carve = Utils.castView(view, R.id.home_carve, "field 'home_carve'", ImageView.class);
    homeCarveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on any of these views reaches OnClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same OnClick, so the fragment tells them apart only from
        // the view passed in.
        target.OnClick(p0);
      }
    });
    target.farm_name_layout = Utils.findRequiredViewAsType(source, R.id.farm_name_layout, "field 'farm_name_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_random, "field 'home_random' and method 'OnClick'");
    target.home_random = Utils.castView(view, R.id.home_random, "field 'home_random'", ImageView.class);
    homeRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'OnClick'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    imageView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field names mExpressContainer and mExpressContainer2 differ from their ids
    // express_container and express_container2, and the quoted descriptions use the field names.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    target.audit_layout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'audit_layout'", LinearLayout.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // From here on the views get only a click listener and no fragment field, so the fragment can
    // reach them only as the argument passed to OnClick.
    view = Utils.findRequiredView(source, R.id.phone_accelerate_layout, "method 'OnClick'");
    phoneAccelerateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clear, "method 'OnClick'");
    homeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_clear_layout, "method 'OnClick'");
    fileClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_clear_layout, "method 'OnClick'");
    wxClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_electricity_layout, "method 'OnClick'");
    phoneElectricityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_layout, "method 'OnClick'");
    speedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_cool_layout, "method 'OnClick'");
    phoneCoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_monitoring_layout, "method 'OnClick'");
    flowMonitoringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windpower_layout, "method 'OnClick'");
    windpowerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'OnClick'");
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView10, "method 'OnClick'");
    imageView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView9, "method 'OnClick'");
    imageView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView11, "method 'OnClick'");
    imageView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: it marks this object as cleared, nulls every view field
   * it set on the fragment, and then removes each listener and drops the held view.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a repeated call still reports the
    // bindings as cleared.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.home_bg_1 = null;
    target.home_bg_2 = null;
    target.app_size = null;
    target.home_title = null;
    target.home_accelerate = null;
    target.file_clear = null;
    target.wx_clear = null;
    target.phone_electricity = null;
    target.speed_iv = null;
    target.phone_cool = null;
    target.banner = null;
    target.farm_name_tv = null;
    target.home_carve = null;
    target.farm_name_layout = null;
    target.home_random = null;
    target.imageView7 = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;
    target.audit_layout = null;
    target.more_layout = null;
    target.recyclerView = null;

    // Each anonymous listener captures the fragment. Without removing the listeners, a view that
    // outlived this binding would keep calling OnClick on that fragment.
    homeCarveView.setOnClickListener(null);
    homeCarveView = null;
    homeRandomView.setOnClickListener(null);
    homeRandomView = null;
    imageView7View.setOnClickListener(null);
    imageView7View = null;
    phoneAccelerateLayoutView.setOnClickListener(null);
    phoneAccelerateLayoutView = null;
    homeClearView.setOnClickListener(null);
    homeClearView = null;
    fileClearLayoutView.setOnClickListener(null);
    fileClearLayoutView = null;
    wxClearLayoutView.setOnClickListener(null);
    wxClearLayoutView = null;
    phoneElectricityLayoutView.setOnClickListener(null);
    phoneElectricityLayoutView = null;
    speedLayoutView.setOnClickListener(null);
    speedLayoutView = null;
    phoneCoolLayoutView.setOnClickListener(null);
    phoneCoolLayoutView = null;
    flowMonitoringLayoutView.setOnClickListener(null);
    flowMonitoringLayoutView = null;
    windpowerLayoutView.setOnClickListener(null);
    windpowerLayoutView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    imageView10View.setOnClickListener(null);
    imageView10View = null;
    imageView9View.setOnClickListener(null);
    imageView9View = null;
    imageView11View.setOnClickListener(null);
    imageView11View = null;
  }
}
