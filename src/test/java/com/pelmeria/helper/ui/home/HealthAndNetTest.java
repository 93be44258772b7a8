package com.pelmeria.helper.ui.home;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Flow monitor, data-plan settings, speed test, weather and the health check-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MobileUsageShadow.class)
public class HealthAndNetTest {
    /**
     * Records each request path in order; several tests compare the whole list.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
        // 150 MB this month and 10 MB today; the flow screens show these as MB figures.
        MobileUsageShadow.monthBytes = 150L * 1024 * 1024;
        MobileUsageShadow.todayBytes = 10L * 1024 * 1024;
        // Gives the app a NetworkStatsManager instance, so the screens can obtain that service
        // while MobileUsageShadow supplies the usage figures.
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(android.content.Context.NETWORK_STATS_SERVICE,
                org.robolectric.shadow.api.Shadow.newInstanceOf(android.app.usage.NetworkStatsManager.class));
    }

    @Test
    public void flowMonitorShowsUsageAgainstThePlan() {
        // On the 1st the month starts today; a settlement day of the 2nd keeps this month's usage apart from today's.
        if (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1) {
            SharedPreferenceHelper.saveNetSetting(RuntimeEnvironment.getApplication(), "day", "2");
        }
        NetManagerActivity activity = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        // 150 and 10 are the shadow's byte counts divided by 1024 * 1024.
        assertEquals("150", text(activity, R.id.flow_size_tv));
        assertEquals("10", text(activity, R.id.today_mb_tv));
        assertEquals("no plan reads as all used", "已使用100%", text(activity, R.id.have_bai));

        // With a 100 MB plan, the 150 MB used is over the limit; with 300 MB it is 150 / 300 =
        // 50%.
        SharedPreferenceHelper.saveGROSS_NUMBER(activity, 100);
        NetManagerActivity over = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        assertEquals("已使用超限", text(over, R.id.have_bai));
        SharedPreferenceHelper.saveGROSS_NUMBER(activity, 300);
        NetManagerActivity half = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        assertEquals("已使用50%", text(half, R.id.have_bai));

        // The right-hand title button opens the plan settings screen.
        StandIn.click(half.findViewById(R.id.title_layout_right));
        assertEquals(NetSettingActivity.class.getName(), shadowOf(half).getNextStartedActivity().getComponent().getClassName());

        // Setting today as the settlement day makes the billing month begin today, so the month
        // figure equals today's 10 MB.
        SharedPreferenceHelper.saveNetSetting(activity, "day", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        NetManagerActivity settled = Robolectric.buildActivity(NetManagerActivity.class).setup().get();
        assertEquals("the billing month starts on today's settlement day", "10", text(settled, R.id.flow_size_tv));
    }

    @Test
    public void dataPlanSettingsSaveThePlanAndThePickedOperator() {
        // The controller is kept so this instance can be destroyed before a second one reads the
        // saved choice back.
        org.robolectric.android.controller.ActivityController<NetSettingActivity> controller = Robolectric.buildActivity(NetSettingActivity.class).setup();
        NetSettingActivity activity = controller.get();
        // Shows the shadow's 150 MB monthly usage.
        assertEquals("本月已用150MB", text(activity, R.id.used_traffic_tv));
        StandIn.click(activity.findViewById(R.id.data_plan_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.net_gross_layout_layout).getVisibility());
        ((TextView) activity.findViewById(R.id.net_gross_number_tv)).setText("30000000000");
        // Eleven digits are entered, and the saved plan is expected to be 300000000, the first
        // nine. That value fits in an int, where 30000000000 would not.
        StandIn.click(activity.findViewById(R.id.save));
        assertEquals("the field keeps what an int holds", 300000000, SharedPreferenceHelper.getGROSS_NUMBER(activity));
        StandIn.click(activity.findViewById(R.id.data_plan_layout));
        ((TextView) activity.findViewById(R.id.net_gross_number_tv)).setText("2048");
        StandIn.click(activity.findViewById(R.id.save));
        assertEquals(2048, SharedPreferenceHelper.getGROSS_NUMBER(activity));
        // A saved plan is shown in MB, and the input panel is hidden again.
        assertEquals("2048MB", text(activity, R.id.data_plan_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.net_gross_layout_layout).getVisibility());

        StandIn.click(activity.findViewById(R.id.operator_layout));
        // Picks item 1 from the operator dialog, then item 0 from the brand dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StandIn.click(activity.findViewById(R.id.brand_layout));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("中国联通", text(activity, R.id.operator_name_tv));
        assertEquals("沃4G", text(activity, R.id.brand_name_tv));
        // Destroying the first screen before building another shows the picked operator is
        // restored for a new screen.
        controller.pause().stop().destroy();
        NetSettingActivity again = Robolectric.buildActivity(NetSettingActivity.class).setup().get();
        assertEquals("中国联通", text(again, R.id.operator_name_tv));
    }

    @Test
    public void speedTestMeasuresTheStandInsFile() throws Exception {
        SpeedNetActivity activity = Robolectric.buildActivity(SpeedNetActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.start_net));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.click(dialog.findViewById(R.id.start));
        StandIn.idleUntil(() -> "测速完成".equals(ShadowToast.getTextOfLatestToast()), 60_000);
        // A finished test sets this flag, and both speed readings end with a per-second unit.
        assertTrue(MyApplication.speed_iv);
        assertTrue(text(activity, R.id.speed_max), text(activity, R.id.speed_max).endsWith("/s"));
        assertTrue(text(activity, R.id.average_speed).endsWith("/s"));
        assertTrue(backend.paths().contains("/speedtest.bin"));
    }

    @Test
    public void weatherShowsNowTheHoursAndTheWeek() throws Exception {
        final WindpowerActivity activity = Robolectric.buildActivity(WindpowerActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.weather_city_tv).equals("深圳"), 10_000);
        assertEquals("23℃", text(activity, R.id.weather_temp_tv));
        RecyclerView hours = activity.findViewById(R.id.hourly_recycler);
        RecyclerView week = activity.findViewById(R.id.week_recycler);
        assertEquals(8, hours.getAdapter().getItemCount());
        assertEquals(7, week.getAdapter().getItemCount());
        // Lays out the hourly list so its first holder exists; the first hour carries the label
        // for the present.
        hours.measure(0, 0);
        hours.layout(0, 0, 1080, 400);
        assertEquals("现在", text(hours.findViewHolderForAdapterPosition(0).itemView, R.id.time));
    }

    @Test
    public void checkInGridOpensTheTargetsAndShowsTheBannerAndAd() throws Exception {
        // Waits for three cards and for one ad view inside the express container, since both
        // arrive from background requests.
        final CardActivity activity = Robolectric.buildActivity(CardActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.card_recycler);
        StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 3
                && ((android.widget.FrameLayout) activity.findViewById(R.id.express_container)).getChildCount() == 1, 10_000);
        assertEquals(1, ((Banner) activity.findViewById(R.id.card_banner)).getRealCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 800);
        // Clicks the first two cards; the expected string names the two screens they open.
        StandIn.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_item));
        StandIn.click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_item));
        assertEquals("{TargetCardActivity=早起打卡, WaterClockActivity=null}", StandIn.started(activity).toString());

        StandIn.useData("nobanner");
        final CardActivity bundled = Robolectric.buildActivity(CardActivity.class).setup().get();
        StandIn.idleUntil(() -> ((RecyclerView) bundled.findViewById(R.id.card_recycler)).getAdapter().getItemCount() == 3, 10_000);
        assertEquals("the bundled page stands in for an empty banner list", 1, ((Banner) bundled.findViewById(R.id.card_banner)).getRealCount());
    }

    /**
     * Builds the target check-in screen with the extras these tests share: a title and type 2.
     */
    private TargetCardActivity target() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetCardActivity.class).putExtra("title", "早起打卡").putExtra("type", 2);
        return Robolectric.buildActivity(TargetCardActivity.class, intent).setup().get();
    }

    @Test
    public void targetCheckInClocksInAndMakesUpAfterAVideo() throws Exception {
        final TargetCardActivity open = target();
        // The button reads as ready to clock in once the card has loaded.
        StandIn.idleUntil(() -> text(open, R.id.target_clock_btn).equals("立即打卡"), 10_000);
        StandIn.click(open.findViewById(R.id.target_clock_btn));
        StandIn.idleUntil(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The clock-in reloads the card; its request must be in before the paths are cleared.
        StandIn.idleUntil(() -> backend.paths().lastIndexOf("/getTargetDetail") > backend.paths().indexOf("/getTargetClock")
                && backend.paths().contains("/getTargetClock"), 10_000);

        // Switches to a card that needs a make-up and clears the paths, so the list checked below
        // covers only the new screen.
        StandIn.useData("makeup");
        backend.clearPaths();
        final TargetCardActivity makeup = target();
        StandIn.idleUntil(() -> text(makeup, R.id.target_clock_btn).equals("立即补签"), 10_000);
        StandIn.click(makeup.findViewById(R.id.target_clock_btn));
        StandIn.idleUntil(() -> "补卡成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The make-up fetches an ad before the clock-in request, then reloads the card: detail,
        // ad, clock-in, detail.
        assertEquals("[/getTargetDetail, /getAdvertising, /getTargetClock, /getTargetDetail]", backend.paths().toString());
    }

    @Test
    public void targetCheckInBeforeItsCardLoadsIsAPlainOne() throws Exception {
        // With the "down" data set, the click comes as soon as the detail request is sent, before
        // its answer fills the card, and still ends in a plain clock-in.
        StandIn.useData("down");
        final TargetCardActivity activity = target();
        StandIn.idleUntil(() -> backend.paths().contains("/getTargetDetail"), 10_000);
        StandIn.click(activity.findViewById(R.id.target_clock_btn));
        StandIn.idleUntil(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void checkInCountdownsRunOnceAndStopWithTheirScreen() throws Exception {
        StandIn.useData("countdown");
        org.robolectric.android.controller.ActivityController<WaterClockActivity> water = Robolectric.buildActivity(WaterClockActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetCardActivity.class).putExtra("title", "早起打卡").putExtra("type", 2);
        org.robolectric.android.controller.ActivityController<TargetCardActivity> target = Robolectric.buildActivity(TargetCardActivity.class, intent).setup();
        // Waits until both buttons show a countdown.
        StandIn.idleUntil(() -> text(water.get(), R.id.water_clock_btn).startsWith("距离打卡(") && text(target.get(), R.id.target_clock_btn).startsWith("距离打卡("), 10_000);
        // The water screen asks for its detail on create and on resume: two answers, one countdown.
        Thread.sleep(300);
        // The sleep and idle let both of the water screen's answers land before the target screen
        // is destroyed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        target.pause().stop().destroy();
        backend.clearPaths();
        // Runs 2.5 seconds of main-looper time after the target screen is gone; the sleep gives
        // background requests time to be recorded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        Thread.sleep(300);
        // A single detail request appears, from the water screen's countdown: one countdown
        // despite two answers, and none from the destroyed screen.
        assertEquals("[/getTargetDetail]", backend.paths().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        water.pause().stop().destroy();
        backend.clearPaths();
        // With the water screen destroyed too, 3 seconds of looper time send no requests.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Thread.sleep(300);
        assertEquals("the countdowns stop with their screens", "[]", backend.paths().toString());
    }

    @Test
    public void targetCheckInRefusedShowsTheServersMessage() throws Exception {
        // With the "refused" data set the clock-in fails, and the toast carries the server's
        // message.
        StandIn.useData("refused");
        final TargetCardActivity activity = target();
        StandIn.idleUntil(() -> text(activity, R.id.target_clock_btn).equals("立即打卡"), 10_000);
        StandIn.click(activity.findViewById(R.id.target_clock_btn));
        StandIn.idleUntil(() -> "今天已打卡".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void waterCheckInCountsDownThenClocksInAndShowsTheSchedule() throws Exception {
        StandIn.useData("countdown");
        final WaterClockActivity activity = Robolectric.buildActivity(WaterClockActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.water_clock_btn).startsWith("距离打卡("), 10_000);
        assertEquals("喝水赚金币", text(activity, R.id.water_titles));
        // Passing null switches the data set back, so when the countdown ends the card reloads as
        // ready to clock in.
        StandIn.useData(null);
        StandIn.idleUntil(() -> text(activity, R.id.water_clock_btn).equals("立即打卡"), 10_000);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.water_clock_recycler)).getAdapter().getItemCount());

        // A tap sends the clock-in request and then starts another screen.
        StandIn.click(activity.findViewById(R.id.water_clock_btn));
        StandIn.idleUntil(() -> backend.paths().contains("/getTargetClock"), 10_000);
        StandIn.idleUntil(() -> shadowOf(activity).getNextStartedActivity() != null, 10_000);

        // The schedule dialog lists the same three entries.
        StandIn.click(activity.findViewById(R.id.android_water_clock));
        RecyclerView schedule = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
        assertEquals(3, schedule.getAdapter().getItemCount());

        // Rows recycled for another entry show that entry: the timeline goes on past a middle cup, and a cup that
        // can't be made up takes no tap.
        schedule.measure(0, 0);
        schedule.layout(0, 0, 1080, 1200);
        RecyclerView.ViewHolder last = schedule.findViewHolderForAdapterPosition(2);
        // Binds position 2's holder to entry 1; as a middle entry, its top timeline line must
        // show.
        schedule.getAdapter().onBindViewHolder(last, 1);
        assertEquals(View.VISIBLE, last.itemView.findViewById(R.id.tvTopLine).getVisibility());
        RecyclerView cups = activity.findViewById(R.id.water_clock_recycler);
        cups.measure(0, 0);
        cups.layout(0, 0, 1080, 400);
        RecyclerView.ViewHolder missed = cups.findViewHolderForAdapterPosition(1);
        // Binds position 1's holder to cup 0, which cannot be made up, so its row must have no
        // click listener.
        cups.getAdapter().onBindViewHolder(missed, 0);
        assertFalse(missed.itemView.findViewById(R.id.item_water_layout).hasOnClickListeners());
    }

    @Test
    public void waterCheckInInPlainModeMakesUpWithoutAVideo() throws Exception {
        // Plain mode shows a different title, and a tap on a cup sends the clock-in directly.
        StandIn.user(false);
        final WaterClockActivity activity = Robolectric.buildActivity(WaterClockActivity.class).setup().get();
        assertEquals("每天八杯水", text(activity, R.id.water_titles));
        final RecyclerView cups = activity.findViewById(R.id.water_clock_recycler);
        StandIn.idleUntil(() -> cups.getAdapter().getItemCount() == 3, 10_000);
        cups.measure(0, 0);
        cups.layout(0, 0, 1080, 400);
        backend.clearPaths();
        StandIn.click(cups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_water_layout));
        StandIn.idleUntil(() -> backend.paths().contains("/getTargetClock"), 10_000);
        // The first path recorded after the tap is the clock-in, with no ad request before it.
        assertEquals("[/getTargetClock]", backend.paths().subList(0, 1).toString());
        // The clock-in reloads the cups before the next test starts.
        StandIn.idleUntil(() -> backend.paths().contains("/getTargetDetail"), 10_000);
    }
}
