/*
 * Wires FarmActivity to its layout: the constructor looks up every required view, stores the typed
 * ones on the activity's fields, collects the plot views into three lists, and routes taps on
 * twenty-four views to the activity's single OnClick(View) method. Each clickable view is also
 * kept in a field of this class so that unbind can remove its listener later. Any missing id makes
 * a lookup throw, so the layout must already be present under the source view when the binding is
 * built. unbind clears both the activity's fields and the listeners, and it may run only once for
 * each binding.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;
import com.pelmeria.helper.view.CountdownTextView;

public class FarmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private FarmActivity target;

  /**
   * This field and the twenty-three that follow keep each clickable view only so that unbind can
   * detach the listener set on it. Nothing else in this class reads them.
   */
  private View viewWithdraw;

  private View viewDialogRule;

  private View viewCrop3Plate;

  private View viewCrop2Plate;

  private View viewCrop1Plate;

  private View viewCrop4Plate;

  private View viewCrop5Plate;

  private View viewCrop6Plate;

  private View viewCrop9Plate;

  private View viewCrop8Plate;

  private View viewCrop7Plate;

  private View viewImageView4;

  private View viewCattleAccelerate;

  private View viewImageView11;

  private View viewImageView;

  private View viewImageView2;

  private View viewImageView14;

  private View viewImageView5;

  private View viewImageView7;

  private View viewImageView13;

  private View viewImageView6;

  private View viewImageView12;

  private View viewSeed;

  private View viewGather;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public FarmActivity_ViewBinding(FarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target receives all the bound fields and every
   * click.
   */
  public FarmActivity_ViewBinding(final FarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, when the id is
    // absent or the view is not of the given class. A layout change therefore fails here at bind
    // time instead of showing up later as a null.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.farm_name_head, "field 'mHeadIv'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.farm_name_tv, "field 'mName'", TextView.class);
    // This view both fills mWithDraw and receives a click listener, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'mWithDraw' and method 'OnClick'");
    target.mWithDraw = Utils.castView(view, R.id.withdraw, "field 'mWithDraw'", TextView.class);
    viewWithdraw = view;
    // DebouncingOnClickListener drops clicks on any such listener until a runnable posted on the
    // clicked view has run, so a quick double tap calls OnClick once. Every listener passes the
    // view itself, which lets OnClick tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mGoldNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_rule_iv, "field 'dialog_rule_iv' and method 'OnClick'");
    target.dialog_rule_iv = Utils.castView(view, R.id.dialog_rule_iv, "field 'dialog_rule_iv'", ImageView.class);
    viewDialogRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The nine crop plates get only click handlers here. Their ImageView references reach the
    // activity through mCropIvList below, by a second lookup of the same ids.
    view = Utils.findRequiredView(source, R.id.crop_3_iv_plate, "method 'OnClick'");
    viewCrop3Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_2_iv_plate, "method 'OnClick'");
    viewCrop2Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_1_iv_plate, "method 'OnClick'");
    viewCrop1Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_4_iv_plate, "method 'OnClick'");
    viewCrop4Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_5_iv_plate, "method 'OnClick'");
    viewCrop5Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_6_iv_plate, "method 'OnClick'");
    viewCrop6Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_9_iv_plate, "method 'OnClick'");
    viewCrop9Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_8_iv_plate, "method 'OnClick'");
    viewCrop8Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_7_iv_plate, "method 'OnClick'");
    viewCrop7Plate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // imageView4 and farm_cattle_accelerate only forward clicks and appear in none of the lists.
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'OnClick'");
    viewImageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_cattle_accelerate, "method 'OnClick'");
    viewCattleAccelerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The nine land views registered from here to imageView12 are the same ids that are collected
    // into mLandList, and in the same order.
    view = Utils.findRequiredView(source, R.id.imageView11, "method 'OnClick'");
    viewImageView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'OnClick'");
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'OnClick'");
    viewImageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView14, "method 'OnClick'");
    viewImageView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'OnClick'");
    viewImageView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "method 'OnClick'");
    viewImageView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView13, "method 'OnClick'");
    viewImageView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "method 'OnClick'");
    viewImageView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView12, "method 'OnClick'");
    viewImageView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // farm_seed and farm_gather likewise only forward their clicks and fill no activity field.
    view = Utils.findRequiredView(source, R.id.farm_seed, "method 'OnClick'");
    viewSeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_gather, "method 'OnClick'");
    viewGather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // listFilteringNull drops null entries, but each element comes from a required lookup that
    // throws instead of returning null. Every list therefore holds exactly nine views, and code in
    // the activity indexes them by list position, not by the number in the id.
    target.mLandList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'mLandList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'mLandList'", ImageView.class));
    // mCropStateList and mCropIvList use the same plot order 3,2,1,4,5,6,9,8,7, so index i in one
    // list matches index i in the other. For example, index 0 pairs crop_3_tv with
    // crop_3_iv_plate, and index 6 pairs crop_9_tv with crop_9_iv_plate. Reordering only one list
    // would pair one plot's countdown with another plot's image.
    target.mCropStateList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.crop_3_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_2_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_1_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_4_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_5_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_6_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_9_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_8_tv, "field 'mCropStateList'", CountdownTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_7_tv, "field 'mCropStateList'", CountdownTextView.class));
    // These are the same plate views that got click listeners above, so a plate passed to OnClick
    // is also an element of this list.
    target.mCropIvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.crop_3_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_2_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_1_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_4_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_5_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_6_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_9_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_8_iv_plate, "field 'mCropIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.crop_7_iv_plate, "field 'mCropIvList'", ImageView.class));
  }

  /**
   * Takes and clears target first, so a second call finds null and throws IllegalStateException
   * instead of touching fields that are already cleared.
   */
  @Override
  public void unbind() {
    FarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that runs on the activity sees null in these view fields and
    // lists.
    target.mHeadIv = null;
    target.mName = null;
    target.mWithDraw = null;
    target.mGoldNumber = null;
    target.dialog_rule_iv = null;
    target.mLandList = null;
    target.mCropStateList = null;
    target.mCropIvList = null;

    // Each listener is removed because its inner class refers to target, and the view would
    // otherwise keep the activity reachable.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewDialogRule.setOnClickListener(null);
    viewDialogRule = null;
    viewCrop3Plate.setOnClickListener(null);
    viewCrop3Plate = null;
    viewCrop2Plate.setOnClickListener(null);
    viewCrop2Plate = null;
    viewCrop1Plate.setOnClickListener(null);
    viewCrop1Plate = null;
    viewCrop4Plate.setOnClickListener(null);
    viewCrop4Plate = null;
    viewCrop5Plate.setOnClickListener(null);
    viewCrop5Plate = null;
    viewCrop6Plate.setOnClickListener(null);
    viewCrop6Plate = null;
    viewCrop9Plate.setOnClickListener(null);
    viewCrop9Plate = null;
    viewCrop8Plate.setOnClickListener(null);
    viewCrop8Plate = null;
    viewCrop7Plate.setOnClickListener(null);
    viewCrop7Plate = null;
    viewImageView4.setOnClickListener(null);
    viewImageView4 = null;
    viewCattleAccelerate.setOnClickListener(null);
    viewCattleAccelerate = null;
    viewImageView11.setOnClickListener(null);
    viewImageView11 = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewImageView2.setOnClickListener(null);
    viewImageView2 = null;
    viewImageView14.setOnClickListener(null);
    viewImageView14 = null;
    viewImageView5.setOnClickListener(null);
    viewImageView5 = null;
    viewImageView7.setOnClickListener(null);
    viewImageView7 = null;
    viewImageView13.setOnClickListener(null);
    viewImageView13 = null;
    viewImageView6.setOnClickListener(null);
    viewImageView6 = null;
    viewImageView12.setOnClickListener(null);
    viewImageView12 = null;
    viewSeed.setOnClickListener(null);
    viewSeed = null;
    viewGather.setOnClickListener(null);
    viewGather = null;
  }
}
