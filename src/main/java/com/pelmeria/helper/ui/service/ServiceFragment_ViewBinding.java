/*
 * Wires a fragment's views with ButterKnife. The constructor looks up each view by id in the given
 * root and assigns the fragment's fields and two ordered lists of seven day views. It also gives
 * seven day cells and seven entry views a listener that forwards to target.OnClick. The binding
 * keeps its own references to the fragment and to each click view. unbind can run only once: it
 * nulls the fragment's fields and then detaches every listener.
 */
package com.pelmeria.helper.ui.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmeria.helper.R;

/**
 * Binds ServiceFragment's views to its fields and sends the clicks on its sign-in days and entry tiles to
 * target.OnClick; unbind() reverses both.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind detects that null.
   */
  private ServiceFragment target;

  /**
   * This and the following view fields are held only so unbind can remove each listener; the
   * fragment itself has no field for most of them.
   */
  private View gold1View;

  private View goldDay2View;

  private View goldDay3View;

  private View goldDay4View;

  private View goldDay5View;

  private View goldDay6View;

  private View goldDay7View;

  private View serviceRedEnvelopeFarmLayoutView;

  private View serviceLuckyDrawLayoutView;

  private View serviceAnswerLayoutView;

  private View serviceMovementGoldLayoutView;

  private View serviceOpenRedEnvelopeLayoutView;

  private View carveGoldIvView;

  private View answerOneLayoutView;

  /**
   * source is the fragment's root view. Every lookup is required, so a missing id or a view of the
   * wrong class makes ButterKnife throw at that point, and members later in this constructor stay
   * unbound.
   */
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mWelfareRecycler = Utils.findRequiredViewAsType(source, R.id.welfare_recycler, "field 'mWelfareRecycler'", RecyclerView.class);
    target.daily_recycler = Utils.findRequiredViewAsType(source, R.id.daily_recycler, "field 'daily_recycler'", RecyclerView.class);
    target.mSingDay = Utils.findRequiredViewAsType(source, R.id.sing_day_number, "field 'mSingDay'", TextView.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.sing_tomorrow_number, "field 'tomorrow'", TextView.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
    target.task_progress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'task_progress'", TextView.class);
    // The same view is registered for clicks further down as serviceOpenRedEnvelopeLayoutView, so
    // the fragment gets both a field and OnClick calls for it.
    target.mOpenRedEnvelopeLayout = Utils.findRequiredViewAsType(source, R.id.service_open_red_envelope_layout, "field 'mOpenRedEnvelopeLayout'", LinearLayout.class);
    target.task_my_3 = Utils.findRequiredViewAsType(source, R.id.task_my_3, "field 'task_my_3'", TextView.class);
    target.task_my_3000_tv = Utils.findRequiredViewAsType(source, R.id.task_my_3000_tv, "field 'task_my_3000_tv'", TextView.class);
    // The text names the member for ButterKnife's error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.gold_1, "method 'OnClick'");
    gold1View = view;
    // DebouncingOnClickListener uses one static enabled flag for all instances. A click disables
    // it and a posted task re-enables it, so a second click on any bound view before then is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one handler serves every day cell and tile; telling them
        // apart is left to OnClick.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day2, "method 'OnClick'");
    goldDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day3, "method 'OnClick'");
    goldDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day4, "method 'OnClick'");
    goldDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day5, "method 'OnClick'");
    goldDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day6, "method 'OnClick'");
    goldDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day7, "method 'OnClick'");
    goldDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Entry tiles are bound the same way as the day cells, each forwarding to the same OnClick.
    view = Utils.findRequiredView(source, R.id.service_red_envelope_farm_layout, "method 'OnClick'");
    serviceRedEnvelopeFarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_lucky_draw_layout, "method 'OnClick'");
    serviceLuckyDrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_answer_layout, "method 'OnClick'");
    serviceAnswerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_movement_gold_layout, "method 'OnClick'");
    serviceMovementGoldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_open_red_envelope_layout, "method 'OnClick'");
    serviceOpenRedEnvelopeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_gold_iv, "method 'OnClick'");
    carveGoldIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_one_layout, "method 'OnClick'");
    answerOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Labels for days 1 to 7 in that order, so index i is day i+1. Each lookup is required, so
    // listFilteringNull finds no null to drop and the list always has seven entries.
    target.textDay = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv1, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv2, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv3, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv4, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv5, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv6, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv7, "field 'textDay'", TextView.class));
    // The same seven views that got click listeners above, collected again and cast to TextView,
    // so each must be a TextView. gold_1 is the first entry, so index 0 is the first day's cell.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day6, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day7, "field 'textViews'", TextView.class));
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // target doubles as the bound flag: nulling it first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views; fragment code that reads
    // them afterwards sees null.
    target.recyclerView = null;
    target.mWelfareRecycler = null;
    target.daily_recycler = null;
    target.mSingDay = null;
    target.tomorrow = null;
    target.more_layout = null;
    target.new_layout = null;
    target.task_progress = null;
    target.mOpenRedEnvelopeLayout = null;
    target.task_my_3 = null;
    target.task_my_3000_tv = null;
    target.textDay = null;
    target.textViews = null;

    // Each listener captures the fragment, so detaching it stops the views from keeping the
    // fragment reachable; the binding's own view references are then cleared.
    gold1View.setOnClickListener(null);
    gold1View = null;
    goldDay2View.setOnClickListener(null);
    goldDay2View = null;
    goldDay3View.setOnClickListener(null);
    goldDay3View = null;
    goldDay4View.setOnClickListener(null);
    goldDay4View = null;
    goldDay5View.setOnClickListener(null);
    goldDay5View = null;
    goldDay6View.setOnClickListener(null);
    goldDay6View = null;
    goldDay7View.setOnClickListener(null);
    goldDay7View = null;
    serviceRedEnvelopeFarmLayoutView.setOnClickListener(null);
    serviceRedEnvelopeFarmLayoutView = null;
    serviceLuckyDrawLayoutView.setOnClickListener(null);
    serviceLuckyDrawLayoutView = null;
    serviceAnswerLayoutView.setOnClickListener(null);
    serviceAnswerLayoutView = null;
    serviceMovementGoldLayoutView.setOnClickListener(null);
    serviceMovementGoldLayoutView = null;
    serviceOpenRedEnvelopeLayoutView.setOnClickListener(null);
    serviceOpenRedEnvelopeLayoutView = null;
    carveGoldIvView.setOnClickListener(null);
    carveGoldIvView = null;
    answerOneLayoutView.setOnClickListener(null);
    answerOneLayoutView = null;
  }
}
