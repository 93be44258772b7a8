/*
 * Runs the splash screen as the launcher would and follows it to MainActivity under different
 * backend data sets chosen with StandIn.useData. launch() waits for the splash to finish, then
 * drains the activities it started until it finds the MainActivity intent. The tests reuse that
 * intent to build the main screen, so it sees the same extras the splash passed. Tests cover
 * activation, the one-time consent dialog whose answer SharedPreferenceHelper.getDialog reports,
 * the activation-failure retry, and each splash ad platform, including a denied permission.
 */
package com.pelmeria.helper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pelmeria.helper.MainActivity;
import com.pelmeria.helper.R;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.constant.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The start: activation, consent, splash ads and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
    }

    /** Launches the splash as the launcher does and returns the screen it opens once the app has started. */
    private static Intent launch(final SplashActivity splash) throws Exception {
        // Allows 15 s, longer than the other waits, because activation and the splash ad both have
        // to complete before the splash finishes.
        StandIn.idleUntil(splash::isFinishing, 15_000);
        // Each getNextStartedActivity call removes one intent from the queue, so other screens the
        // splash started are skipped; the loop ends when the queue runs out and null comes back.
        for (Intent i = shadowOf(splash).getNextStartedActivity(); i != null; i = shadowOf(splash).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) return i;
        }
        throw new AssertionError("the main screen was not opened");
    }

    private static SplashActivity splash() {
        // A MAIN/LAUNCHER intent matches how the launcher starts the app.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void rewardModeActivatesShowsTheSplashAdAndOpensThreeTabs() throws Exception {
        SplashActivity splash = splash();
        Intent main = launch(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Only the first two requests are checked, and in order: the splash data comes before the
        // ad request.
        assertEquals("[/getSplash, /getAdvertising]", backend.paths().subList(0, 2).toString());
        // Activation is expected to store user id "10086" before the main screen opens.
        assertEquals("10086", SharedPreferenceHelper.getUerID(splash));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPagerSlide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_service).getVisibility());
        StandIn.click(activity.findViewById(R.id.ll_mine));
        // With three tabs, Mine is at index 2 and the service tab at index 1.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_mine).isSelected());
        StandIn.click(activity.findViewById(R.id.ll_service));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_service).isSelected());
    }

    @Test
    public void plainModeAsksForConsentOnceThenOpensTwoTabs() throws Exception {
        StandIn.useData("plain");
        final SplashActivity splash = splash();
        // The "plain" data set makes the splash show the consent dialog, so the test waits until
        // that dialog is actually showing.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog consent = ShadowDialog.getLatestDialog();
        StandIn.click(consent.findViewById(R.id.ok));
        Intent main = launch(splash);
        // Accepting consent stores 1; refusing leaves 0, as the last-but-one test checks.
        assertEquals(1, SharedPreferenceHelper.getDialog());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPagerSlide)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_service).getVisibility());
        StandIn.click(activity.findViewById(R.id.ll_mine));
        // With only two tabs, Me moves to index 1.
        assertEquals("the last page is Me", 1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPagerSlide)).getCurrentItem());

        // Reset so that getLatestDialog stays null unless the second launch shows a dialog of its
        // own.
        ShadowDialog.reset();
        SplashActivity again = splash();
        assertEquals(MainActivity.class.getName(), launch(again).getComponent().getClassName());
        assertTrue("no consent the second time", ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void failedActivationSaysWhyAndRetries() throws Exception {
        StandIn.useData("inactive");
        final SplashActivity splash = splash();
        // The tautology view becomes visible when activation fails and serves as the retry button.
        StandIn.idleUntil(() -> splash.findViewById(R.id.tautology).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("设备激活失败", ShadowToast.getTextOfLatestToast());
        // A null data set brings back the default replies, so the retry can succeed.
        StandIn.useData(null);
        StandIn.click(splash.findViewById(R.id.tautology));
        assertEquals(MainActivity.class.getName(), launch(splash).getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() throws Exception {
        StandIn.useData("plain");
        SplashActivity splash = splash();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        assertTrue(splash.isFinishing());
        assertEquals(0, SharedPreferenceHelper.getDialog());
    }

    @Test
    public void splashAdPlatformsEachLeadToTheMainScreen() throws Exception {
        StandIn.useData("adnone");
        assertEquals(MainActivity.class.getName(), launch(splash()).getComponent().getClassName());

        StandIn.useData("adqq");
        // Granting these before the launch lets the "adqq" path run without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(MainActivity.class.getName(), launch(splash()).getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        final SplashActivity denied = splash();
        // Waits until the splash has actually asked for the permission before answering it.
        StandIn.idleUntil(() -> shadowOf(denied).getLastRequestedPermission() != null, 10_000);
        // A grant result of -1 is PackageManager.PERMISSION_DENIED; requestCode 1024 must match
        // the code the splash checks for the reply to be handled.
        denied.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        // A refused permission leads to the app's system settings page, together with a toast
        // explaining what is missing.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).getNextStartedActivity().getAction());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
    }
}
