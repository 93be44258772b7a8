/*
 * Exercises the ad wrappers under Robolectric. Listener callbacks are appended to calls as short
 * words so each test can assert their order, and idle() drains the main looper between steps so
 * that posted loads and callbacks finish.
 */
package com.pelmeria.helper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.constant.TTAdManagerHolder;
import com.pelmeria.helper.pangolin.PangolinBanner;
import com.pelmeria.helper.pangolin.PangolinIncentiveVideo;
import com.pelmeria.helper.qqunion.QQIncentiveVideo;
import com.pelmeria.helper.qqunion.QQNativeBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    /**
     * This list is new for each test method, because JUnit builds a fresh instance per test.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PangolinIncentiveVideo pangolinVideo() {
        return new PangolinIncentiveVideo(activity, "code", 1, new PangolinIncentiveVideo.GiftRainListener() {
            public void onAdClose() { calls.add("close"); }
            public void onVideoComplete() { calls.add("complete"); }
            public void onVideoError() { calls.add("error"); }
        });
    }

    @Test
    public void applicationStartsTheAdSdks() {
        // MyApplication must be the app class, and its startup must already have prepared
        // TTAdManagerHolder.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(MyApplication.getInstance());
        assertNotNull(TTAdManagerHolder.get().createAdNative(activity));
    }

    @Test
    public void pangolinVideoCompletesBeforeItCloses() {
        PangolinIncentiveVideo video = pangolinVideo();
        // Idling before starte lets the load finish; called first, starte reports an error, as
        // pangolinVideoNotLoadedYetReportsError shows.
        idle();
        video.starte();
        idle();
        assertEquals("[complete, close]", calls.toString());

        // There is no wait before this second play, so the idle above must already have loaded a
        // new video after the close.
        video.starte();
        idle();
        assertEquals("the next video was loaded after the close", "[complete, close, complete, close]", calls.toString());
    }

    @Test
    public void pangolinVideoNotLoadedYetReportsError() {
        pangolinVideo().starte();
        // Checked without idling, so the error comes synchronously from starte.
        assertEquals("[error]", calls.toString());
    }

    @Test
    public void qqVideoCompletesBeforeItCloses() {
        QQIncentiveVideo video = new QQIncentiveVideo("pos", activity, new QQIncentiveVideo.GiftRainListener() {
            public void onAdClose() { calls.add("close"); }
            public void onVideoComplete() { calls.add("complete"); }
        });
        idle();
        video.start();
        idle();
        assertEquals("[complete, close]", calls.toString());
    }

    @Test
    public void bannersPutTheAdIntoTheirContainer() {
        FrameLayout pangolin = new FrameLayout(activity);
        FrameLayout qq = new FrameLayout(activity);
        // The Pangolin banner loads from its constructor while the QQ one needs refreshAd; one
        // idle lets each add exactly one child.
        new PangolinBanner(activity, 0, pangolin, "code");
        new QQNativeBanner(activity, qq).refreshAd("pos");
        idle();
        assertEquals(1, pangolin.getChildCount());
        assertEquals(1, qq.getChildCount());
    }
}
