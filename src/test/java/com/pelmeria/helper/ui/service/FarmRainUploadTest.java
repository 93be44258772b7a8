/*
 * Drives the red-packet rain, farm, more-task detail, screenshot upload, sample photo and
 * invited-friends screens under Robolectric against the backend that StandIn.backend() returns.
 * Each test builds a screen, waits with StandIn.idleUntil until a text, dialog, toast or request
 * path appears, and then checks the paths the backend served and the parameters RequestLog
 * recorded. RequestLog is installed as a shadow through the Config annotation, which is why its
 * static params can be read and cleared here. setUp runs before every test, so each test starts
 * from a new backend, StandIn.user(true) and an empty log.
 */
package com.pelmeria.helper.ui.service;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmeria.helper.R;
import com.pelmeria.helper.RequestLog;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.event.LoadEvent;
import com.pelmeria.helper.ui.me.InviteFriendsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** Red-packet rain, the farm, the more-task detail with its screenshot upload, the sample photo and invited friends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestLog.class)
public class FarmRainUploadTest {
    /**
     * Set again in setUp for each test. paths() lists the request paths it has served and
     * clearPaths() empties that list, so a test can look only at calls made after a given step.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
        // The log is static and shared, so clearing it keeps one test's requests from answering
        // another test's RequestLog.last lookups.
        RequestLog.params.clear();
    }

    /**
     * Walks the view tree depth first and collects every TextView whose text is exactly 红包,
     * recursing into each ViewGroup it meets. It returns the list it was given, so callers pass a
     * fresh list whenever they want the packets on screen right now.
     */
    private static List<View> packets(ViewGroup group, List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares against any CharSequence, so styled text still matches as
            // long as its characters are the same.
            if (child instanceof TextView && "红包".contentEquals(((TextView) child).getText())) found.add(child);
            else if (child instanceof ViewGroup) packets((ViewGroup) child, found);
        }
        return found;
    }

    @Test
    public void redPacketRainCountsTheTappedPacketsAndDoublesAfterAVideo() throws Exception {
        final RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        final ViewGroup sky = activity.findViewById(R.id.giftrain_view);
        // Waits up to 20 s for at least two packets to be in the sky, then taps every packet that
        // is present at that moment.
        StandIn.idleUntil(() -> packets(sky, new ArrayList<>()).size() >= 2, 20_000);
        for (View packet : packets(sky, new ArrayList<>())) packet.performClick();
        // The loot counter holds the number of taps the screen counted, and the two packets known
        // to exist must both have registered.
        int tapped = Integer.parseInt(text(activity, R.id.loot_gold_tv));
        assertTrue(tapped >= 2);

        StandIn.idleUntil(() -> backend.paths().contains("/getRedPacket"), 60_000);
        // The coin parameter of the last logged request that carries coin must equal the count
        // read from the screen right after the taps.
        assertEquals(tapped, RequestLog.last("coin").getIntValue("coin"));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog must offer the x2 claim, and tapping it must end in the 领取成功 toast and
        // a /getGoldDouble request.
        assertEquals("点击领取 x2 倍", ((TextView) result.findViewById(R.id.draw_gold)).getText().toString());
        StandIn.click(result.findViewById(R.id.draw_gold));
        StandIn.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(backend.paths().contains("/getGoldDouble"));
    }

    @Test
    public void farmPlotsSowHarvestRipenAndUseTheDoubleProp() throws Exception {
        final FarmActivity activity = Robolectric.buildActivity(FarmActivity.class).setup().get();
        // Waits for plot 3 to read 可收获. By then plot 1 must offer sowing and plot 2 must show a
        // countdown beginning with 00:0.
        StandIn.idleUntil(() -> text(activity, R.id.crop_3_tv).equals("可收获"), 10_000);
        assertEquals("点击播种", text(activity, R.id.crop_1_tv));
        assertTrue(text(activity, R.id.crop_2_tv).startsWith("00:0"));

        // Tapping imageView11 must lead to a request that matches the "tag":3 fragment and carries
        // landId 1.
        StandIn.click(activity.findViewById(R.id.imageView11));
        StandIn.idleUntil(() -> RequestLog.last("\"tag\":3") != null, 10_000);
        assertEquals(1, RequestLog.last("\"tag\":3").getIntValue("landId"));
        // After sowing from plot 1's plate, the last request that carries a landId must hold 3.
        StandIn.click(activity.findViewById(R.id.crop_1_iv_plate));
        StandIn.idleUntil(() -> backend.paths().contains("/getFarmSow"), 10_000);
        assertEquals(3, RequestLog.last("landId").getIntValue("landId"));
        // The seed and cattle-accelerate taps must together lead to both /getFarmSeed and
        // /getFarmProp, in either order.
        StandIn.click(activity.findViewById(R.id.farm_seed));
        StandIn.click(activity.findViewById(R.id.farm_cattle_accelerate));
        StandIn.idleUntil(() -> backend.paths().containsAll(Arrays.asList("/getFarmSeed", "/getFarmProp")), 10_000);

        // Clearing here means that only a request made after this point can satisfy the ripening
        // check below.
        backend.clearPaths();
        // idleUntil repeats the lambda, so on each turn the main looper clock moves forward 121 s,
        // until /getFarmMature is seen or the 10_000 limit runs out.
        StandIn.idleUntil(() -> {
            // A reload still on its way restarts the 120 s timer, so each turn lets a whole one run out.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
            return backend.paths().contains("/getFarmMature");
        }, 10_000);
    }

    /**
     * Opens the detail for task 1, passing the bean as JSON in the more extra. The first wait ends
     * once the button leaves 开始任务 or /getMoreTask has been called, whichever comes first. The
     * second wait ends once the reward reads +300金币.
     */
    private MoreTaskDetailActivity moreTask() throws Exception {
        ServiceBean.MoreTaskListBean more = new ServiceBean.MoreTaskListBean();
        more.setTaskMoreId(1);
        more.setTitle("下载体验应用");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreTaskDetailActivity.class).putExtra("more", JSON.toJSONString(more));
        final MoreTaskDetailActivity activity = Robolectric.buildActivity(MoreTaskDetailActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> !text(activity, R.id.more_task_btn).equals("开始任务") || backend.paths().contains("/getMoreTask"), 10_000);
        StandIn.idleUntil(() -> text(activity, R.id.more_task_coin).equals("+300金币"), 10_000);
        return activity;
    }

    @Test
    public void moreTaskDetailStartsUploadsAndClaims() throws Exception {
        final MoreTaskDetailActivity activity = moreTask();
        assertEquals("开始任务", text(activity, R.id.more_task_btn));
        // Before the start tap, the step list must hold two items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.more_task_recycler)).getAdapter().getItemCount());
        // moretask1 is selected before the start tap, and the button must then move on to 上传截图
        // after a /getMoreTaskDetail request.
        StandIn.useData("moretask1");
        StandIn.click(activity.findViewById(R.id.more_task_btn));
        StandIn.idleUntil(() -> text(activity, R.id.more_task_btn).equals("上传截图"), 10_000);
        assertTrue(backend.paths().contains("/getMoreTaskDetail"));
        StandIn.started(activity);
        StandIn.click(activity.findViewById(R.id.more_task_btn));
        // The upload tap must open UpdaloadActivity with taskMoreId 1 taken from the bean.
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdaloadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(1, upload.getIntExtra("taskMoreId", 0));

        StandIn.useData("moretask4");
        // Posting LoadEvent(true) after switching to moretask4 must make the screen show 领取奖励.
        // Claiming must then start DoubleAwardActivity and call /getReceiveMoreTask.
        EventBus.getDefault().post(new LoadEvent(true));
        StandIn.idleUntil(() -> text(activity, R.id.more_task_btn).equals("领取奖励"), 10_000);
        StandIn.click(activity.findViewById(R.id.more_task_btn));
        StandIn.idleUntil(() -> StandIn.started(activity).containsKey("DoubleAwardActivity"), 10_000);
        assertTrue(backend.paths().contains("/getReceiveMoreTask"));
    }

    /**
     * Builds the upload screen for task 1 and hands it two picked screenshots through
     * onActivityResult with request code 188, RESULT_OK and PictureSelector.putIntentResult. Each
     * file is written to external storage with the content "screenshot <name>", so the upload can
     * be checked byte for byte. The user id field is filled last.
     */
    private UpdaloadActivity uploadScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdaloadActivity.class).putExtra("taskMoreId", 1);
        final UpdaloadActivity activity = Robolectric.buildActivity(UpdaloadActivity.class, intent).setup().get();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"proof1.png", "proof2.png"}) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            Files.write(file.toPath(), ("screenshot " + name).getBytes("UTF-8"));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            // The path and the Android Q path name the same file, so the upload finds it whichever
            // of the two it reads.
            media.setAndroidQToPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(activity).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ((EditText) activity.findViewById(R.id.dialog_user_id)).setText("app-user-7");
        return activity;
    }

    @Test
    public void screenshotUploadSendsThePickedFiles() throws Exception {
        final UpdaloadActivity activity = uploadScreen();
        StandIn.click(activity.findViewById(R.id.upload));
        StandIn.idleUntil(activity::isFinishing, 10_000);

        // Both files must reach the backend, the first with its exact bytes. The follow-up request
        // must list their server paths joined by a comma in pick order, with the typed id as
        // fromId.
        assertEquals(2, backend.uploads().size());
        assertEquals("screenshot proof1.png", new String(Files.readAllBytes(backend.uploads().get(0).toPath()), "UTF-8"));
        assertEquals("upload/proof1.png,upload/proof2.png", RequestLog.last("imgs").getString("imgs"));
        assertEquals("app-user-7", RequestLog.last("imgs").getString("fromId"));
    }

    @Test
    public void screenshotUploadRefusedSaysSoAndStays() throws Exception {
        // uploadrefused is selected before the screen is built, so it is already in effect for the
        // upload tap.
        StandIn.useData("uploadrefused");
        final UpdaloadActivity activity = uploadScreen();
        StandIn.click(activity.findViewById(R.id.upload));
        // The loading dialog is captured right after the tap. It must close showing 上传错误, the
        // screen must stay open, and /getUpLoadText must never be sent.
        final Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> !loading.isShowing(), 10_000);
        assertEquals("上传错误", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        assertTrue(!activity.isFinishing() && !backend.paths().contains("/getUpLoadText"));
    }

    @Test
    public void samplePhotoClosesOnATap() throws Exception {
        // The image is served from the backend's own URL, and the wait ends once the view has a
        // drawable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("image_url", backend.url() + "img/banner.png");
        final PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        final android.widget.ImageView photo = activity.findViewById(R.id.content_pv);
        StandIn.idleUntil(() -> photo.getDrawable() != null, 10_000);
        // A down and an up at the centre, 50 ms apart, make a single tap, which must finish the
        // activity without any looper idling.
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invitedFriendsOpenFromTheInviteScreen() throws Exception {
        // The friends screen is built from the intent that the invite screen started, so it
        // receives that intent's extras.
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        StandIn.click(invite.findViewById(R.id.my_friends));
        Intent friends = shadowOf(invite).getNextStartedActivity();
        final FriendActivity activity = Robolectric.buildActivity(FriendActivity.class, friends).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.friend_recycler);
        // Two friend rows must load, and the last request that carries pageNo must ask for page 1.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 10_000);
        assertEquals(1, RequestLog.last("pageNo").getIntValue("pageNo"));

        // Measuring and laying the list out in 1080x800 creates the row view holders. Without
        // this, findViewHolderForAdapterPosition(1) would have nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 800);
        // Waking the friend in the second row must toast 唤醒成功, send friendId 2002 and call
        // /getInviteWakeup.
        StandIn.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.friend_wakeup));
        StandIn.idleUntil(() -> "唤醒成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("2002", RequestLog.last("friendId").getString("friendId"));
        assertTrue(backend.paths().contains("/getInviteWakeup"));
    }

    @Test
    public void invitedFriendsPageThatFailsIsAskedForAgain() throws Exception {
        // With morepages data the first load must give one row.
        // StandIn.failedLoadMoreIsAskedForAgain then checks, through the my_smart view, that a
        // failed /getMyFriend page is requested again.
        StandIn.useData("morepages");
        final FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.friend_recycler);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10_000);
        StandIn.failedLoadMoreIsAskedForAgain(activity.findViewById(R.id.my_smart), "/getMyFriend");
    }
}
