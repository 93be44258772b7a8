/*
 * Robolectric tests drive the lucky wheel, the red-envelope list and detail screens, the my-draws
 * list, ShareActivity and WXEntryActivity. They check shown text, dialogs, started intents and the
 * requests sent. Before each test, setUp takes a fresh BackendStandIn, signs a user in, empties
 * RequestLog and grants write-storage permission. The recursive searches findText and
 * selectedPrize locate cells inside LuckyPanelView by their text and selection state. share and
 * tapQQ open the share panel with a chosen type extra and tap one cell, while fromWechat builds
 * the reply intent WXEntryActivity is started with.
 */
package com.pelmeria.helper.ui.service;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwang.library.LuckyPanelView;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.RequestLog;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.event.WeChatBean;
import com.pelmeria.helper.ui.ShareActivity;
import com.pelmeria.helper.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Lucky wheel, red-envelope draws, my draws, the share panel and WeChat's replies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestLog.class)
public class DrawsAndShareTest {
    /**
     * Tests read paths() to prove which server calls happened, and clearPaths() limits a later
     * check to new calls.
     */
    private BackendStandIn backend;
    /**
     * Filled by onWeChatBean only while this instance is registered on EventBus, which only the
     * sign-in test does.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus delivers each WeChatBean posted while this instance is registered. The sign-in test
     * polls the list to know the reply has been handled.
     */
    @Subscribe
    public void onWeChatBean(WeChatBean event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
        RequestLog.params.clear();
        // Granted for every test, so any screen that checks for write-storage permission finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Depth-first search, in child order, for the first selected child that is a ViewGroup. It
     * returns the text of that group's second child (index 1), which must be a TextView. A match
     * in a nested group ends the search, and null means nothing is selected.
     */
    private static String selectedPrize(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isSelected() && child instanceof ViewGroup) return ((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString();
            if (child instanceof ViewGroup) {
                String found = selectedPrize((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly,
     * checking the root before its children. contentEquals compares against any CharSequence, so
     * styled text still matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void luckyWheelSpinsAfterAVideoAndStopsOnTheAwardedPrize() throws Exception {
        final LuckyDrawActivity activity = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        final LuckyPanelView panel = activity.findViewById(R.id.lucky_panel_view);
        // Waiting for the 500-coin cell shows the prize list has reached the panel before the
        // banner and the start cell are used.
        StandIn.idleUntil(() -> findText(panel, "500金币") != null, 10_000);
        assertEquals("恭喜用户1***8获得抽中500金币!", text(activity, R.id.tv_banner));

        // The start cell is found by its text. The wheel must first start running and then stop,
        // with a longer 20 s limit for the spin itself.
        StandIn.click(findText(panel, "抽奖"));
        StandIn.idleUntil(panel::isGameRunning, 10_000);
        StandIn.idleUntil(() -> !panel.isGameRunning(), 20_000);
        assertEquals("the prize getLuckyData names (dial 3)", "500金币", selectedPrize(panel));
        // The prize dialog appears only after the wheel stops, so it is polled rather than read at
        // once.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        assertEquals("恭喜获得500金币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lucky_gold)).getText().toString());
        // All three paths must be among the recorded calls; their order is not checked.
        assertTrue(backend.paths().containsAll(java.util.Arrays.asList("/getLucky", "/getAdvertising", "/getLuckyData")));
    }

    @Test
    public void luckyWheelLeftAsItStopsShowsNoPrize() throws Exception {
        final LuckyDrawActivity activity = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        final LuckyPanelView panel = activity.findViewById(R.id.lucky_panel_view);
        StandIn.idleUntil(() -> findText(panel, "500金币") != null, 10_000);
        StandIn.click(findText(panel, "抽奖"));
        StandIn.idleUntil(panel::isGameRunning, 10_000);
        StandIn.idleUntil(() -> !panel.isGameRunning(), 20_000);
        // Finishing the screen right after the wheel stops, then idling 2 s, gives any delayed
        // prize dialog time to appear. The latest dialog must still not be showing.
        activity.finish();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("no prize dialog for a closed screen", !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void redEnvelopeListJoinsWithTheEnvelopesIdAndOpensItsDetail() throws Exception {
        final WelfareRedPackageActivity activity = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.welfare_red_package_recycler);
        // Three rows and a count of 3 draws today are expected once the list loads. The layout
        // pass then gives the RecyclerView view holders to tap.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3, 10_000);
        assertEquals("3次", text(activity, R.id.lucky_draw_today_number));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);

        // The second row's button must send a join request for envelope 502.
        StandIn.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.red_package_btn));
        StandIn.idleUntil(() -> RequestLog.last("redEnvelopeId") != null, 10_000);
        assertEquals(502, RequestLog.last("redEnvelopeId").getIntValue("redEnvelopeId"));
        assertEquals("a video first, then a coupon", 3, RequestLog.last("redEnvelopeId").getIntValue("type"));

        // The first row's button joins envelope 501. The quoted key:value fragment picks that
        // request out of the log rather than the 502 one.
        StandIn.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.red_package_btn));
        StandIn.idleUntil(() -> RequestLog.last("\"redEnvelopeId\":501") != null, 10_000);
        assertEquals("draws left: joins at once", 1, RequestLog.last("\"redEnvelopeId\":501").getIntValue("type"));

        // Tapping the row itself, not its button, starts RedDetailActivity with the envelope id as
        // an int extra.
        StandIn.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("redEnvelopeId", 0));
    }

    @Test
    public void envelopeListThatFailedToLoadEndsItsSpinnerAndOffersNoShare() throws Exception {
        StandIn.useData("down");
        final WelfareRedPackageActivity activity = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.my_smart);
        // Under the down answers the list load fails. The error toast must carry the 503 status,
        // and the refresh spinner must have ended.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !refresh.isRefreshing(), 10_000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("503"));
        StandIn.click(activity.findViewById(R.id.lucky_draw_today_number));
        assertTrue("draws are offered once the list has loaded", ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void envelopeDetailThatFailedToLoadJoinsByItsIntentAndWaitsToShare() throws Exception {
        StandIn.useData("down");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class)
                .putExtra("redEnvelopeId", 501).putExtra("status", 0).putExtra("drawTime", 3);
        // The intent alone supplies id 501, status 0 and 3 draws, since the detail request fails
        // under the down answers.
        final RedDetailActivity activity = Robolectric.buildActivity(RedDetailActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> backend.paths().contains("/getRedDetail"), 10_000);
        StandIn.click(activity.findViewById(R.id.red_detail_share));
        assertEquals("the share texts come with the detail", null, shadowOf(activity).getNextStartedActivity());
        StandIn.click(activity.findViewById(R.id.red_detail_state));
        // Even without the detail, tapping the state button joins using the intent's data, sending
        // a request with a type field to /getRedDrawJoin.
        StandIn.idleUntil(() -> RequestLog.last("\"type\"") != null && backend.paths().contains("/getRedDrawJoin"), 10_000);
        assertEquals("draws left: joins at once", 1, RequestLog.last("\"type\"").getIntValue("type"));
    }

    @Test
    public void envelopeDetailActsOnTheStatusTheServerAnswered() throws Exception {
        StandIn.useData("joined");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class)
                .putExtra("redEnvelopeId", 501).putExtra("status", 0).putExtra("drawTime", 3);
        final RedDetailActivity activity = Robolectric.buildActivity(RedDetailActivity.class, intent).setup().get();
        // With the joined answers, the state button changes to the watch-a-video text, so the
        // server's status wins over the status 0 in the intent.
        StandIn.idleUntil(() -> text(activity, R.id.red_detail_state).equals("观看视频增加福券"), 10_000);
        assertEquals("参与人数：128", text(activity, R.id.red_detail_number));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.red_detail_recycler)).getAdapter().getItemCount());

        StandIn.click(activity.findViewById(R.id.red_detail_state));
        StandIn.idleUntil(() -> RequestLog.last("\"type\"") != null, 10_000);
        assertTrue(backend.paths().contains("/getAdvertising"));
        // Tapping the button now first calls /getAdvertising and then sends type 3.
        assertEquals(3, RequestLog.last("\"type\"").getIntValue("type"));

        StandIn.click(activity.findViewById(R.id.red_detail_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The envelope id reaches the share screen as a String type extra, the form
        // sharePanelRewardsTheShareAsItsCallerAsks passes as "501".
        assertEquals("501", share.getStringExtra("type"));
    }

    @Test
    public void drawCountdownsShowTheHours() throws Exception {
        // 5400 s to go, or the second after it where a few milliseconds have passed.
        StandIn.useData("drawing");
        final WelfareRedPackageActivity list = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.welfare_red_package_recycler);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10_000);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        // 5400 s is 1 h 30 min, so the row reads 01:30:00, or 01:29:59 if one tick has passed; the
        // regex accepts both.
        StandIn.idleUntil(() -> text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.red_package_time).matches("距离开奖 01:(30:00|29:59)"), 10_000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class).putExtra("redEnvelopeId", 501).putExtra("status", 2);
        org.robolectric.android.controller.ActivityController<RedDetailActivity> controller = Robolectric.buildActivity(RedDetailActivity.class, intent).setup();
        final RedDetailActivity detail = controller.get();
        // The detail screen shows the same countdown, wrapped in parentheses that the regex
        // escapes.
        StandIn.idleUntil(() -> text(detail, R.id.red_time).matches("\\(距离开奖还剩：\\(01:(30:00|29:59)\\)"), 10_000);

        // After destroy, 3 s of idling must leave the text unchanged. A countdown still running
        // would have moved it by about three seconds.
        controller.pause().stop().destroy();
        String left = text(detail, R.id.red_time);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("the countdown stops with its screen", left, text(detail, R.id.red_time));
    }

    @Test
    public void myDrawsPageUntilTheLastPage() throws Exception {
        final MyDrawActivity activity = Robolectric.buildActivity(MyDrawActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.friend_recycler);
        // The adapter is null-checked before counting, since the first page's 2 rows may arrive
        // before an adapter is set.
        StandIn.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10_000);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.my_smart);
        // The lastpage answers are picked before loading more. The second page must bring the list
        // to 2 + 2 = 4 rows and be requested with pageNo 2.
        StandIn.useData("lastpage");
        refresh.autoLoadMore();
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 4, 10_000);
        assertEquals(2, RequestLog.last("pageNo").getIntValue("pageNo"));
    }

    /**
     * Builds ShareActivity with a fixed title. A null type leaves the extra out entirely instead
     * of setting it empty.
     */
    private ShareActivity share(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("title", "福利红包");
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Lays the grid out at 1080 × 400 so view holders exist, then waits for share.png under
     * SHARE_PATH to be written. Only then does it tap the holder at adapter position 3. The fixed
     * sleep gives background work a head start before polling begins.
     */
    private static void tapQQ(ShareActivity activity) throws Exception {
        final RecyclerView grid = activity.findViewById(R.id.content_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        Thread.sleep(500);
        StandIn.idleUntil(() -> new java.io.File(com.pelmeria.helper.constant.Constant.SHARE_PATH, "share.png").exists(), 10_000);
        StandIn.click(grid.findViewHolderForAdapterPosition(3).itemView);
    }

    @Test
    public void sharePanelRewardsTheShareAsItsCallerAsks() throws Exception {
        ShareActivity plain = share(null);
        tapQQ(plain);
        // With no type extra, the share only ends in the success toast. Each typed panel below
        // must instead reach its own reward call.
        StandIn.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        tapQQ(share("type"));
        StandIn.idleUntil(() -> backend.paths().contains("/getAddDrawTimes"), 10_000);
        tapQQ(share("friend"));
        StandIn.idleUntil(() -> backend.paths().contains("/getInvitationShare"), 10_000);
        tapQQ(share("501"));
        StandIn.idleUntil(() -> backend.paths().contains("/getRedDrawAdd"), 10_000);
        // The id is sent as the string 501 taken from the type extra.
        assertEquals("501", RequestLog.last("redEnvelopeId").getString("redEnvelopeId"));
    }

    /** The intent WeChat sends back to WXEntryActivity with its reply. */
    private static Intent fromWechat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The reply's own fields go into the bundle, and the extras added next describe the sender
        // of the message.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000d00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_wxapi_command_type", resp.getType());
        // Its arguments repeat the content, SDK version and package placed in the extras above, so
        // they must change together.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void wechatSignInReplyBindsTheAccount() throws Exception {
        // Registered inside try and unregistered in finally, so this instance stops receiving
        // events even if an assertion fails.
        EventBus.getDefault().register(this);
        try {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "CODE";
            resp.state = "张三";
            // Building the activity with the reply intent is enough for it to handle an OK sign-in
            // reply carrying a code.
            Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup();
            StandIn.idleUntil(() -> !events.isEmpty(), 10_000);
            // The path list is the failure message, so a missing call shows what was called
            // instead.
            assertTrue(backend.paths().toString(), backend.paths().containsAll(java.util.Arrays.asList("/sns/oauth2/access_token", "/sns/userinfo", "/getBingWx")));
            // The nickname sent with the bind is read from the request that carries openid.
            assertEquals("微信用户", RequestLog.last("openid").getString("nickName"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void wechatSignInThatFailsBindsNothingAndCloses() throws Exception {
        // Both failing answer sets go through the same checks, with each answer name used as the
        // assertion message. clearPaths in each round limits the /getBingWx check to that round's
        // calls.
        for (String answer : new String[]{"tokenerror", "tokendown"}) {
            StandIn.useData(answer);
            backend.clearPaths();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "USED_CODE";
            final WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup().get();
            // The screen must finish on its own, show the login-failed toast and never send the
            // bind request.
            StandIn.idleUntil(activity::isFinishing, 10_000);
            assertEquals(answer, "登录失败", ShadowToast.getTextOfLatestToast());
            assertFalse(answer, backend.paths().contains("/getBingWx"));
        }
    }

    @Test
    public void wechatShareReplyClaimsTheDrawTimes() throws Exception {
        // The flag is set before the reply arrives; with it, a successful share reply must lead to
        // the /getAddDrawTimes claim.
        MyApplication.getInstance().setmIsMainPageShareQun(1);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        final WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup().get();
        StandIn.idleUntil(() -> backend.paths().contains("/getAddDrawTimes"), 10_000);
        // By the time the claim has been sent, the activity must already be finishing.
        assertTrue(activity.isFinishing());
        // The claim's answer is in before the next test starts.
        StandIn.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }
}
