package com.pelmeria.helper;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmeria.helper.bean.ActivateBean;

import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** One backend stand-in per sandbox, shared by the test classes; the app's address setting points at it. */
public final class StandIn {
    private static BackendStandIn server;

    private StandIn() {
    }

    /** The running stand-in with its shipped data and no recorded paths. */
    public static synchronized BackendStandIn backend() throws IOException {
        if (server == null) {
            server = new BackendStandIn().start(0);
        }
        // Each Robolectric sandbox has its own stand-in; the settings point at this one (the app reads them once per sandbox).
        System.setProperty("helper.api.url", server.url());
        System.setProperty("helper.wxapi.host", server.url().replaceAll("/$", ""));
        System.setProperty("helper.speedtest.url", server.url() + "speedtest.bin");
        System.setProperty("helper.upload.url", server.url() + "upload/multifile");
        server.useData(null);
        server.clearPaths();
        enableClicks();
        // Animator duration scale off, as in the device's developer options: an endless animation (a coin bubble
        // floating, a red packet shaking every second) would otherwise keep the paused main looper's clock running.
        org.robolectric.util.ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(float.class, 0f));
        return server;
    }

    /**
     * Each test is a fresh start for the tap guards: ButterKnife lets one click through per main-looper turn (a test that
     * ended before that turn would block the next test's clicks), and Utils.isFastClick remembers the last tap time of a
     * clock that Robolectric sets back for each test.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field last = com.pelmeria.helper.util.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits a second as a person would (the app drops taps less than a second apart), taps, and runs what the tap posted. */
    public static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers from src/test/resources/backend/<name>/ where a file is there. */
    public static void useData(String name) {
        server.useData(name == null ? null : new File("src/test/resources/backend/" + name));
    }

    /** Signs in as the splash screen does: the stand-in's user, in reward mode or (stepSwitch 0) plain mode. */
    public static ActivateBean user(boolean reward) throws IOException {
        JsonObject attr = JsonParser.parseString(new String(Files.readAllBytes(
                new File(BackendStandIn.DEFAULT_DATA, "getSplash.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("attr");
        attr.addProperty("stepSwitch", reward ? 1 : 0);
        attr.addProperty("baseurl", backend().url());
        MyApplication.userBean = new Gson().fromJson(attr, ActivateBean.class);
        return MyApplication.userBean;
    }

    /** Installs a user app (no system flags) with the label given. */
    public static PackageInfo installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = 1_700_000_000_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /** The text of the TextView with this id under root. */
    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the activity's screen. */
    public static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screens the activity opened (Robolectric hands them back newest first), by short class name, with their "title" extra. */
    public static java.util.Map<String, String> started(android.app.Activity activity) {
        java.util.Map<String, String> screens = new java.util.LinkedHashMap<>();
        for (android.content.Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            screens.put(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName().replaceAll(".*\\.", ""), i.getStringExtra("title"));
        }
        return screens;
    }

    /**
     * On a list whose first page (from the "morepages" data) has loaded: a load-more that fails ends its footer, and the
     * next one asks for page 2 again. path is the list's request.
     */
    public static void failedLoadMoreIsAskedForAgain(final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, final String path) throws Exception {
        useData("down");
        server.clearPaths();
        refresh.autoLoadMore();
        idleUntil(() -> server.paths().contains(path) && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 10_000);
        useData("morepages");
        RequestLog.params.clear();
        refresh.autoLoadMore();
        idleUntil(() -> RequestLog.last("pageNo") != null && !refresh.isLoading(), 10_000);
        org.junit.Assert.assertEquals(2, RequestLog.last("pageNo").getIntValue("pageNo"));
    }

    /** Runs the main looper, its clock moving on 50 ms a turn, until done says so; fails after the (real) time given. */
    public static void idleUntil(Callable<Boolean> done, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
