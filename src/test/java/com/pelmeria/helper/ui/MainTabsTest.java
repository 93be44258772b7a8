/*
 * Tests the home and tasks tabs of MainActivity, with user(true) set before every test and
 * RequestLog installed as a Robolectric shadow. Tests read logged request parameters with
 * RequestLog.last and empty the log through RequestLog.params. tap() calls StandIn.started once
 * before the click and returns the second call, so the tests treat its result as the screens that
 * click opened. Several tests lay out a RecyclerView by hand and bind one position's data into
 * another position's holder, the way recycling does, to check that rows do not keep stale state.
 */
package com.pelmeria.helper.ui;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MainActivity;
import com.pelmeria.helper.R;
import com.pelmeria.helper.RequestLog;
import com.pelmeria.helper.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendStandIn;

/** The home and task tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestLog.class)
public class MainTabsTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
    }

    private static Map<String, String> tap(Activity activity, int id) {
        // The result of this first call is discarded, so screens opened before the tap do not
        // appear in the returned map.
        StandIn.started(activity);
        StandIn.click(activity.findViewById(id));
        return StandIn.started(activity);
    }

    @Test
    public void homeTabShowsTheHomeDataAndOpensItsTools() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is ready once farm_name_tv shows the coin value 12880 from the home reply.
        StandIn.idleUntil(() -> text(activity, R.id.farm_name_tv).equals("12880"), 10_000);
        // The tools list is expected to hold three rows once the home data has loaded.
        StandIn.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3, 10_000);
        assertTrue(tap(activity, R.id.speed_layout).containsKey("SpeedNetActivity"));
        assertTrue(tap(activity, R.id.imageView9).containsKey("RedPacketActivity"));
        assertTrue(tap(activity, R.id.tv_action).containsKey("CardActivity"));
        assertTrue(tap(activity, R.id.phone_electricity_layout).containsKey("PowerSavingActivity"));

        // Without storage and phone-state permissions, the file-clean tile shows a toast and asks
        // for permissions instead of opening the screen.
        assertTrue(!tap(activity, R.id.file_clear_layout).containsKey("FileClearActivity"));
        assertEquals("无文件读取权限", ShadowToast.getTextOfLatestToast());
        assertTrue("asks for both permissions the gate checks",
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // Once both permissions the gate checks are granted, the same tap must open
        // FileClearActivity.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        assertTrue(tap(activity, R.id.file_clear_layout).containsKey("FileClearActivity"));
    }

    @Test
    public void homeBannerAdReloadsWhenTheServerTimeRunsOut() throws Exception {
        // The "adtimer" data set gives the home banner ad a server-side time limit.
        StandIn.useData("adtimer");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.farm_name_tv).equals("12880"), 10_000);
        // Counts /getAdvertising requests before the wait, so a reload shows up as a higher count.
        final long before = backend.paths().stream().filter("/getAdvertising"::equals).count();
        StandIn.click(activity.findViewById(R.id.imageView11));
        assertEquals("未到开箱子时间", ShadowToast.getTextOfLatestToast());
        // Moves the main looper clock ahead 4 s, past the server's time, so the banner reloads
        // without a real wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        StandIn.idleUntil(() -> backend.paths().stream().filter("/getAdvertising"::equals).count() > before, 10_000);

        StandIn.click(activity.findViewById(R.id.imageView11));
        // The latest logged request that has an adPlaceId key must carry 25, the box's ad place.
        assertEquals("the box opens once its countdown has ended", 25, RequestLog.last("adPlaceId").getIntValue("adPlaceId"));
    }

    @Test
    public void tasksTabSignsInClaimsAndOpensTheTaskScreens() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.ll_service));
        // The tasks tab is ready once the sign-in day count shows 2; tomorrow's reward is expected
        // to be 80.
        StandIn.idleUntil(() -> text(activity, R.id.sing_day_number).equals("2"), 10_000);
        assertEquals("80", text(activity, R.id.sing_tomorrow_number));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.daily_recycler)).getAdapter().getItemCount());
        android.view.View tasks = tasksTab(activity);

        // The tile must sit inside new_layout, so hiding that section also hides the tile.
        assertTrue("the extra-award tile hides with its section", tasks.findViewById(R.id.answer_one_layout).getParent() == tasks.findViewById(R.id.new_layout));
        RecyclerView more = tasks.findViewById(R.id.recyclerView);
        // Measuring and laying out by hand gives the list real holders, so
        // findViewHolderForAdapterPosition(2) returns one.
        more.measure(0, 0);
        more.layout(0, 0, 1080, 800);
        RecyclerView.ViewHolder inReview = more.findViewHolderForAdapterPosition(2);
        // Binding position 1's data into position 2's holder imitates recycling; the underway
        // marker must follow the data it is bound to.
        more.getAdapter().onBindViewHolder(inReview, 1);
        assertEquals("a recycled cell shows its task under way", android.view.View.VISIBLE, inReview.itemView.findViewById(R.id.is_underway_layout).getVisibility());

        // gold_1 is a day whose sign-in time has not come yet, so tapping it only shows a toast.
        StandIn.click(tasks.findViewById(R.id.gold_1));
        assertEquals("未到签到时间", ShadowToast.getTextOfLatestToast());
        // Empties the record of started screens so the wait below can only be satisfied by the
        // day-2 claim.
        StandIn.started(activity);
        StandIn.click(tasks.findViewById(R.id.gold_day2));
        // The claim must reach /getClock and then open DoubleAwardActivity.
        StandIn.idleUntil(() -> backend.paths().contains("/getClock"), 10_000);
        StandIn.idleUntil(() -> StandIn.started(activity).containsKey("DoubleAwardActivity"), 10_000);

        assertTrue(tap(activity, R.id.service_red_envelope_farm_layout).containsKey("FarmActivity"));
        assertTrue(tap(activity, R.id.service_answer_layout).containsKey("InterestingAnswerActivity"));
        assertTrue(tap(activity, R.id.carve_gold_iv).containsKey("CarveGoldActivity"));
    }

    private static android.view.View tasksTab(MainActivity activity) {
        // Searches the support fragment manager for the ServiceFragment and returns its root view,
        // failing if the tasks tab was never added.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelmeria.helper.ui.service.ServiceFragment) return f.getView();
        }
        throw new AssertionError("no tasks tab");
    }

    @Test
    public void homeAndTasksTabsWorkBeforeTheirDataArrives() throws Exception {
        // With the "down" data set the home and task replies never reach the screens, while the
        // log is emptied and permissions are granted, so a tap that does nothing can only be due
        // to the missing data.
        StandIn.useData("down");
        RequestLog.params.clear();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until both requests have been sent, so the taps below happen after the screens
        // have tried to load.
        StandIn.idleUntil(() -> backend.paths().containsAll(java.util.Arrays.asList("/getHome", "/getTask")), 10_000);
        assertTrue("one-tap clean opens without the home data", tap(activity, R.id.home_clear).containsKey("PhoneCleaningActivity"));
        android.view.View tasks = tasksTab(activity);
        StandIn.click(tasks.findViewById(R.id.gold_day2));
        StandIn.click(tasks.findViewById(R.id.answer_one_layout));
        // Without task data, neither the day-2 tap nor the answer tile may request a clock-in or
        // an ad for place 26.
        assertTrue(!backend.paths().contains("/getClock") && RequestLog.last("\"adPlaceId\":26") == null);
    }

    @Test
    public void dailyBoxCountdownRunsOnInItsOwnRow() throws Exception {
        StandIn.useData("boxcountdown");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.ll_service));
        final RecyclerView daily = activity.findViewById(R.id.daily_recycler);
        // Waits for the second /getTask reply and for row 1 to exist, so the list holds the data
        // the countdown runs on.
        StandIn.idleUntil(() -> backend.paths().stream().filter("/getTask"::equals).count() == 2 && daily.findViewHolderForAdapterPosition(1) != null, 10_000);
        // A real 300 ms sleep lets background work post its results, and the idle below then runs
        // them on the main looper.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After 30 s of looper time, row 0 is rebound; its text must start with "00:00:5", so the
        // rebind keeps the running countdown instead of restarting or dropping it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        daily.getAdapter().notifyItemChanged(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView.ViewHolder box = daily.findViewHolderForAdapterPosition(0);
        String left = text(box.itemView, R.id.item_gold);
        assertTrue("a rebind keeps the countdown: " + left, left.startsWith("00:00:5"));

        // Binding row 1's data into the box holder must replace the countdown with that row's own
        // label, so the old timer must stop updating this holder.
        daily.getAdapter().onBindViewHolder(box, 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("the row's own task, not the countdown", "立即领取", text(box.itemView, R.id.item_gold));
    }

    @Test
    public void claimedDailyBoxIgnoresATap() throws Exception {
        // The "boxclaimed" data set yields one daily row that is already claimed.
        StandIn.useData("boxclaimed");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.ll_service));
        final RecyclerView daily = activity.findViewById(R.id.daily_recycler);
        StandIn.idleUntil(() -> daily.getAdapter().getItemCount() == 1 && daily.findViewHolderForAdapterPosition(0) != null, 10_000);
        android.view.View box = daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gold);
        assertEquals("已领取", ((android.widget.TextView) box).getText().toString());
        RequestLog.params.clear();
        // Sends a raw down-up touch pair so that any touch listener on the view, not only a click
        // listener, sees the tap.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            box.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // No request for ad place 26 may be logged after tapping a claimed box.
        assertEquals("a claimed box asks for no video", null, RequestLog.last("\"adPlaceId\":26"));
    }
}
