/*
 * Tests the phone-tool screens: speed-up and cool-down in AccelerateActivity, the details list,
 * one-tap cache clean, power saving and the result page. setUp installs two packages and resets
 * three static MyApplication flags, which would otherwise keep values set by an earlier test in
 * the same process. userApps() counts FeedRecycler.runningApps, and the expected row counts and
 * labels are derived from it. StandIn.user picks reward or plain mode, and backend.paths() and
 * StandIn.started show what each run requested and opened.
 */
package com.pelmeria.helper.ui.home;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.RequestLog;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.event.FileClearEvent;
import com.pelmeria.helper.ui.AdvertisingActivity;
import com.pelmeria.helper.ui.DoubleAwardActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Speed-up, cool-down, details, one-tap cache clean, power saving and the result pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestLog.class)
public class AppToolsTest {
    private BackendStandIn backend;
    /**
     * FileClearEvents delivered to this object; only the cache-clean test registers it on the bus.
     */
    private final List<FileClearEvent> cleared = new ArrayList<>();

    @Subscribe
    public void onFileClearEvent(FileClearEvent event) {
        cleared.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        // Two extra installed packages give the scans and the cache clean some apps to find.
        StandIn.installApp("com.example.game", "Game");
        StandIn.installApp("com.example.music", "Music");
        // The speed-up and power-saving tests assert that their flag becomes true, so each test
        // must start from false.
        MyApplication.home_accelerate = false;
        MyApplication.phone_cool = false;
        MyApplication.phone_electricity = false;
    }

    @After
    public void tearDown() {
        // The isRegistered check is needed because only one test registers this object.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }


    private static int userApps() {
        // The count that the screens' row numbers and "有N款…" labels are compared against.
        return com.pelmeria.helper.pangolin.FeedRecycler.runningApps(RuntimeEnvironment.getApplication()).size();
    }

    private static void idleFor(long millis) {
        // Moves the main looper clock forward without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void speedUpInRewardModeClaimsCoinsAndOpensResultAndDoubleAward() throws Exception {
        StandIn.user(true);
        final AccelerateActivity activity = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
        assertEquals("一键加速", text(activity, R.id.title_tv_title));
        // Appending "" turns the count into the string the TextView holds.
        assertEquals(userApps() + "", text(activity, R.id.textView));

        StandIn.click(activity.findViewById(R.id.all_cache_tv));
        assertEquals("正在加速", text(activity, R.id.title_tv_title));
        // The activity finishes once its scan ends and the next screens have been started.
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);

        RecyclerView rows = activity.findViewById(R.id.accelerate_rl);
        assertEquals(userApps(), rows.getAdapter().getItemCount());
        // By the end, the progress text reads 100%.
        assertEquals("100%", text(activity, R.id.app_name));
        assertTrue(backend.paths().contains("/getClearGold"));
        assertTrue(MyApplication.home_accelerate);
        java.util.Map<String, String> screens = StandIn.started(activity);
        // The map's values hold the title each started screen was given, so the result page must
        // be titled "加速成功".
        assertEquals("加速成功", screens.get("AdvertisingActivity"));
        assertTrue(screens.containsKey("DoubleAwardActivity"));
    }

    @Test
    public void coolDownInPlainModeGoesStraightToTheResultPage() throws Exception {
        StandIn.user(false);
        // The "title" extra switches the same activity into the cool-down variant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccelerateActivity.class).putExtra("title", "手机降温");
        final AccelerateActivity activity = Robolectric.buildActivity(AccelerateActivity.class, intent).setup().get();
        assertEquals("手机降温", text(activity, R.id.title_tv_title));

        StandIn.click(activity.findViewById(R.id.all_cache_tv));
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);
        RecyclerView rows = activity.findViewById(R.id.accelerate_rl);
        // A width above 0 means the row was laid out with the app name filled in, not left blank.
        assertTrue("a scanned row shows the app's name", rows.getChildAt(0).findViewById(R.id.tv_child).getWidth() > 0);

        assertFalse(backend.paths().contains("/getClearGold"));
        // Exactly one screen is started: plain mode opens the result page and skips both the coin
        // request and the double award.
        assertEquals("{AdvertisingActivity=加速成功}", StandIn.started(activity).toString());
    }

    @Test
    public void detailsListAppsInPlainModeAndMixAdsInRewardMode() throws Exception {
        StandIn.user(false);
        AccelerateDetailsActivity plain = Robolectric.buildActivity(AccelerateDetailsActivity.class).setup().get();
        assertEquals("有" + userApps() + "款应用可加速", text(plain, R.id.textViews));
        assertEquals(userApps(), ((RecyclerView) plain.findViewById(R.id.accelerate_rl)).getAdapter().getItemCount());

        StandIn.user(true);
        final AccelerateDetailsActivity reward = Robolectric.buildActivity(AccelerateDetailsActivity.class).setup().get();
        // In reward mode, ads are mixed into the list, so the item count rises above the number of
        // apps.
        StandIn.idleUntil(() -> ((RecyclerView) reward.findViewById(R.id.accelerate_rl)).getAdapter().getItemCount() > userApps(), 10_000);
        assertEquals("有" + userApps() + "款应用可加速", text(reward, R.id.textViews));
        assertTrue(backend.paths().contains("/getAdvertising"));

        RecyclerView list = reward.findViewById(R.id.accelerate_rl);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Finds the first ad row, view type 2; the list is expected to contain at least one.
        int ad = 0;
        while (list.getAdapter().getItemViewType(ad) != 2) ad++;
        // A fresh holder bound to the ad position must take over the ad view, so its container
        // ends up with exactly one child.
        RecyclerView.ViewHolder recycled = list.getAdapter().onCreateViewHolder(list, 2);
        list.getAdapter().onBindViewHolder(recycled, ad);
        assertEquals("an ad moves to the row that now shows it", 1,
                ((android.view.ViewGroup) recycled.itemView.findViewById(R.id.express_ad_container)).getChildCount());
    }

    @Test
    public void speedUpFromDetailsRunsTheScreenBelow() throws Exception {
        StandIn.user(true);
        // The speed-up screen is created first, so the tap on the details screen has an existing
        // screen below to drive.
        ActivityController<AccelerateActivity> below = Robolectric.buildActivity(AccelerateActivity.class).setup();
        AccelerateDetailsActivity details = Robolectric.buildActivity(AccelerateDetailsActivity.class).setup().get();
        // Tapping speed-up on the details screen finishes it and starts the scan on the screen
        // below, which then finishes on its own.
        StandIn.click(details.findViewById(R.id.all_cache_tv));
        assertTrue(details.isFinishing());
        assertEquals("正在加速", text(below.get(), R.id.title_tv_title));
        StandIn.idleUntil(() -> below.get().isFinishing(), 10_000);
    }

    private File cacheFile(String pkg, int bytes) throws Exception {
        // A package context for the installed package gives its external cache directory, where a
        // file of the given size is written as fake cache.
        File dir = RuntimeEnvironment.getApplication().createPackageContext(pkg, 0).getExternalCacheDir();
        dir.mkdirs();
        File f = new File(dir, "junk.tmp");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void cacheCleanSelectsAndDeletesTheCheckedCaches() throws Exception {
        StandIn.user(true);
        // 3 MiB plus 1 MiB gives 4 MiB, which the labels show as "4.00MB".
        File game = cacheFile("com.example.game", 3 * 1024 * 1024);
        File music = cacheFile("com.example.music", 1024 * 1024);
        EventBus.getDefault().register(this);
        final PhoneCleaningActivity activity = Robolectric.buildActivity(PhoneCleaningActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.cleaning_ex_lv);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 10_000);
        assertEquals("4.00MB", text(activity, R.id.cache_numer_tv));
        assertEquals("一键清理（4.00MB）", text(activity, R.id.all_cache_tv));

        // The select-all box starts checked, so the first tap clears every row and the second tap
        // selects them all again.
        StandIn.click(activity.findViewById(R.id.check_box));
        assertEquals("unselect all is the first tap", "一键清理（0 B）", text(activity, R.id.all_cache_tv));
        StandIn.click(activity.findViewById(R.id.check_box));
        assertEquals("一键清理（4.00MB）", text(activity, R.id.all_cache_tv));

        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Unchecking row 1 leaves one app's cache selected; which app is in row 1 is not fixed, so
        // either size may remain.
        StandIn.click(rows.findViewHolderForAdapterPosition(1).itemView);
        String left = text(activity, R.id.all_cache_tv);
        assertTrue(left, left.equals("一键清理（3.00MB）") || left.equals("一键清理（1.00MB）"));

        StandIn.click(activity.findViewById(R.id.all_cache_tv));
        // Idling lets the confirmation DialogFragment transaction commit before it is looked up by
        // its "Dialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.dialog_message)).getText().toString().startsWith("本次清理可释放"));
        StandIn.click(dialog.getDialog().findViewById(R.id.dialog_ok));
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);

        // Exactly one of the two files is deleted, and only one row is left in the list.
        assertTrue(game.exists() != music.exists());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(game.exists() ? 3 * 1024 * 1024 : 1024 * 1024, cleared.get(0).getCacheSizes());
        assertTrue(backend.paths().contains("/getClearGold"));
        assertTrue(StandIn.started(activity).containsKey("DoubleAwardActivity"));
    }

    @Test
    public void powerSavingOptimisesAndOpensTheResultPage() throws Exception {
        StandIn.user(true);
        final PowerSavingActivity activity = Robolectric.buildActivity(PowerSavingActivity.class).setup().get();
        assertEquals("有" + userApps() + "个待休眠应用", text(activity, R.id.occupation));

        StandIn.click(activity.findViewById(R.id.all_cache_tv));
        // 11.5 s of looper time carries the power-saving run to its end before the wait for the
        // screen to finish.
        idleFor(11_500);
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);

        assertTrue(MyApplication.phone_electricity);
        assertTrue(backend.paths().contains("/getClearGold"));
        assertEquals("优化成功", StandIn.started(activity).get("AdvertisingActivity"));
        // Built without an intent, the award screen shows the title the power-saving run passed to
        // it.
        DoubleAwardActivity award = Robolectric.buildActivity(DoubleAwardActivity.class).setup().get();
        assertTrue(text(award, R.id.award_gold_type), text(award, R.id.award_gold_type).startsWith("恭喜您完成优化成功"));
    }

    @Test
    public void leavingPowerSavingOrSpeedUpMidwayOpensNothing() throws Exception {
        StandIn.user(true);
        final PowerSavingActivity power = Robolectric.buildActivity(PowerSavingActivity.class).setup().get();
        StandIn.click(power.findViewById(R.id.all_cache_tv));
        // Finishing the screen right after the tap and then running the clock forward must not
        // start anything or claim coins.
        power.finish();
        idleFor(12_000);
        final AccelerateActivity speed = Robolectric.buildActivity(AccelerateActivity.class).setup().get();
        StandIn.click(speed.findViewById(R.id.all_cache_tv));
        speed.finish();
        // The scan sleeps 300 ms a package.
        Thread.sleep(RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0).size() * 300L + 1000);
        // Runs whatever the background scan posted to the main looper after the real-time wait.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertFalse(backend.paths().contains("/getClearGold"));
        // Neither finished screen may have started a follow-up screen.
        assertTrue(StandIn.started(power).isEmpty() && StandIn.started(speed).isEmpty());
    }

    @Test
    public void resultPageShowsItsTitleAndABannerAdInRewardModeOnly() throws Exception {
        StandIn.user(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingActivity.class).putExtra("title", "清理成功");
        final AdvertisingActivity activity = Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();
        assertEquals("清理成功", text(activity, R.id.title_tv_title));
        // In reward mode, the result page loads one banner view into express_container.
        StandIn.idleUntil(() -> ((android.view.ViewGroup) activity.findViewById(R.id.express_container)).getChildCount() == 1, 10_000);

        StandIn.user(false);
        RequestLog.params.clear();
        // The same page in plain mode must not log any request carrying an adPlaceId.
        Robolectric.buildActivity(AdvertisingActivity.class, intent).setup();
        assertEquals(null, RequestLog.last("adPlaceId"));
    }
}
