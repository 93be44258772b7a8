/*
 * Robolectric tests drive the Me tab inside MainActivity and each screen it leads to. They tap
 * views and check shown text, toasts, started activities, the clipboard and the requests sent.
 * Before each test, setUp takes a fresh BackendStandIn, signs a user in through StandIn.user and
 * empties the RequestLog record, so RequestLog.last only sees this test's calls. Tests switch the
 * backend's answers with StandIn.useData before building the screen that should load them. They
 * poll with StandIn.idleUntil, because loads finish asynchronously and may need more than one
 * looper pass.
 */
package com.pelmeria.helper.ui.me;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MainActivity;
import com.pelmeria.helper.R;
import com.pelmeria.helper.RequestLog;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.event.FeedBackEvent;
import com.pelmeria.helper.ui.web.CommonWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendStandIn;

/** The Me tab and its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RequestLog.class)
public class MeScreensTest {
    /**
     * Tests read paths() to prove a screen asked the server, and clearPaths() resets it so a later
     * check only counts calls made after that point.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
        // RequestLog.params is static, so without this clear, requests from earlier tests would
        // still be found by RequestLog.last.
        RequestLog.params.clear();
    }

    /**
     * Returns the view of the first MeFragment among the activity's fragments. Throwing an
     * AssertionError makes a missing tab fail clearly instead of surfacing later as a null view.
     */
    private static View meTab(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return f.getView();
        throw new AssertionError("no Me tab");
    }

    /**
     * The result of the first StandIn.started call is dropped, so the map returned after the click
     * reflects what the click started rather than anything started earlier. Callers look up keys
     * such as an activity's simple name.
     */
    private static Map<String, String> tap(Activity activity, View view) {
        StandIn.started(activity);
        StandIn.click(view);
        return StandIn.started(activity);
    }

    @Test
    public void meTabShowsTheProfileAndOpensItsRows() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View me = meTab(activity);
        // The profile arrives asynchronously, so the name text is polled for up to 10 s. The
        // assertions after it expect the rest of the profile to be shown by then.
        StandIn.idleUntil(() -> text(me, R.id.me_name_tv).equals("小助手"), 10_000);
        assertEquals("ID：10086", text(me, R.id.me_id_tv));
        assertEquals("邀请码：A1B2C3D4", text(me, R.id.me_invitation_code_tv));
        assertEquals("可提现1.28元", text(me, R.id.withdrawBalance));
        assertEquals("2", text(me, R.id.red_count_tv));
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_add_code).getVisibility());
        // Waits until the express_container FrameLayout has gained at least one child view.
        StandIn.idleUntil(() -> ((android.widget.FrameLayout) me.findViewById(R.id.express_container)).getChildCount() > 0, 10_000);

        assertTrue(tap(activity, me.findViewById(R.id.withdrawBalance)).containsKey("WithDrawActivity"));
        assertTrue("unread replies open the messages", tap(activity, me.findViewById(R.id.my_feedback_layout)).containsKey("FeedBackMsgActivity"));
        assertTrue(tap(activity, me.findViewById(R.id.my_permission_layout)).containsKey("PermissionActivity"));
        assertTrue(tap(activity, me.findViewById(R.id.my_service_layout)).containsKey("RelationActivity"));

        StandIn.useData("boundinviter");
        // Paths are cleared after switching to the boundinviter answers, so the /getMeIndex found
        // below can only come from the reload the event triggers, not from the first load.
        backend.clearPaths();
        EventBus.getDefault().post(new FeedBackEvent(true));
        StandIn.idleUntil(() -> backend.paths().contains("/getMeIndex"), 10_000);
        // With an inviter bound in the new answers, the add-code entry must go from VISIBLE, as
        // asserted above, to GONE.
        StandIn.idleUntil(() -> me.findViewById(R.id.me_add_code).getVisibility() == View.GONE, 10_000);
    }

    @Test
    public void meTabThatFailedToLoadEndsItsSpinnerAndWaitsForItsContacts() throws Exception {
        // The down answers are picked before MainActivity is built, so the Me tab's very first
        // load already fails.
        StandIn.useData("down");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View me = meTab(activity);
        final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = me.findViewById(R.id.my_smart);
        // Both conditions together show that the failing request was made and that the
        // pull-to-refresh spinner was ended rather than left running.
        StandIn.idleUntil(() -> backend.paths().contains("/getMeIndex") && !refresh.isRefreshing(), 10_000);
        assertTrue("the contacts come with the profile", tap(activity, me.findViewById(R.id.my_service_layout)).isEmpty());
    }

    @Test
    public void meTabAdCountdownStopsWithItsScreen() throws Exception {
        StandIn.useData("adlater");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final View me = meTab(controller.get());
        // Waits for the profile and for a request carrying adPlaceId 16, which marks the start of
        // the countdown this test watches.
        StandIn.idleUntil(() -> text(me, R.id.me_name_tv).equals("小助手") && RequestLog.last("\"adPlaceId\":16") != null, 10_000);
        // Me tabs that earlier tests left open count the default 30 s; this one counts 50 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(35));
        controller.pause().stop().destroy();
        // Cleared after destroying the screen, so any adPlaceId 16 request found below was sent
        // after the screen was gone.
        RequestLog.params.clear();
        // The two waits add up to 35 s + 20 s = 55 s, past the 50 s countdown. A countdown that
        // kept running after destroy would therefore have sent another adPlaceId 16 request inside
        // this window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals(null, RequestLog.last("\"adPlaceId\":16"));
    }

    @Test
    public void inviteCopiesTheCodeAndSharesToQq() throws Exception {
        // taskId 31 travels in the intent and is expected back in the share request below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class).putExtra("taskId", 31);
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class, intent).setup().get();
        assertEquals("A1B2C3D4", text(activity, R.id.code_tv));
        StandIn.click(activity.findViewById(R.id.copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code must reach the system clipboard unchanged, read back as the first item of the
        // primary clip.
        assertEquals("A1B2C3D4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        StandIn.click(activity.findViewById(R.id.share_qq_layout));
        // Sharing to QQ is checked only through the requests it leads to: one carrying taskId 31,
        // then a /getUpdateTask call.
        StandIn.idleUntil(() -> RequestLog.last("\"taskId\":31") != null, 10_000);
        StandIn.idleUntil(() -> backend.paths().contains("/getUpdateTask"), 10_000);
    }

    @Test
    public void inviterCodeIsCheckedThenBound() throws Exception {
        AddCodeActivity activity = Robolectric.buildActivity(AddCodeActivity.class).setup().get();
        StandIn.click(activity.findViewById(R.id.add_submit));
        // Submitting with the field still empty must end in the empty-code toast.
        assertEquals("邀请码为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.add_code)).setText("X9Y8Z7W6");
        StandIn.click(activity.findViewById(R.id.add_submit));
        StandIn.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // RequestLog.last is used both with plain key names and with quoted key:value fragments.
        // Here it confirms the typed code was sent exactly as entered.
        assertEquals("X9Y8Z7W6", RequestLog.last("inviteCode").getString("inviteCode"));
    }

    @Test
    public void settingsClearTheCacheAndOpenThePrivacyPage() throws Exception {
        // A 4096-byte file in the cache dir gives a known size: 4096 / 1024 = 4.0, shown as 4.0 KB
        // below.
        java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp").toPath(), new byte[4096]);
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.1.0", text(activity, R.id.check_tv));
        assertEquals("4.0 KB", text(activity, R.id.cache_number_tv));
        StandIn.click(activity.findViewById(R.id.clear_cache_tv));
        StandIn.idleUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Once the cache is cleared, a size of zero is shown in the Byte unit rather than in KB.
        assertEquals("0.0Byte", text(activity, R.id.cache_number_tv));

        StandIn.click(activity.findViewById(R.id.private_agree_tv));
        // The privacy row starts CommonWebViewActivity with an asset URL. Building that screen
        // from the captured intent also checks the title it shows for this page.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/agree_private3.html", page.getStringExtra("url"));
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        assertEquals("隐私政策", text(web, R.id.title_tv_title));
    }

    @Test
    public void feedbackChecksThePhoneAndSubmits() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_et2)).setText("提现很快, 好评");
        // The counter counts characters. The text has 8 (four Han characters, a comma, a space and
        // two more) out of a limit of 60.
        assertEquals("8/60", text(activity, R.id.count_tv2));
        ((TextView) activity.findViewById(R.id.mobile_et)).setText("123");
        StandIn.click(activity.findViewById(R.id.submit_feed));
        // A three-digit number fails the phone check, so the submit stops at the format toast.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.mobile_et)).setText("13800138000");
        StandIn.click(activity.findViewById(R.id.submit_feed));
        StandIn.idleUntil(() -> "提交成功，等待反馈".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        final FeedBackMsgActivity replies = Robolectric.buildActivity(FeedBackMsgActivity.class).setup().get();
        // After a successful submit, the replies screen must list two replies.
        StandIn.idleUntil(() -> ((RecyclerView) replies.findViewById(R.id.feed_back_msg_recycler)).getAdapter().getItemCount() == 2, 10_000);
    }

    @Test
    public void withdrawChecksTheAccountAndCoinsThenWithdraws() throws Exception {
        final WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // 12880 coins must read as about 1.28 yuan before anything else on the screen is checked.
        StandIn.idleUntil(() -> text(activity, R.id.with_gold_number).equals("12880≈1.28元"), 10_000);
        // The screen loads on create and on resume; each answer picks Alipay again, so both are in before the taps.
        StandIn.idleUntil(() -> backend.paths().stream().filter("/getWithdraw"::equals).count() == 2, 10_000);
        // The short sleep lets work off the main thread finish and post its results, and idle()
        // then runs those posted tasks before the options list is read.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView options = activity.findViewById(R.id.content_rv);
        assertEquals(3, options.getAdapter().getItemCount());
        StandIn.click(activity.findViewById(R.id.wechat_rl));
        StandIn.click(activity.findViewById(R.id.Immediate_withdrawal));
        // With WeChat picked, the withdrawal must stop at the not-bound toast without a request
        // succeeding.
        assertEquals("微信未绑定", ShadowToast.getTextOfLatestToast());

        StandIn.click(activity.findViewById(R.id.alipay_rl));
        StandIn.click(activity.findViewById(R.id.Immediate_withdrawal));
        StandIn.idleUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // withdrawId 2 shows that the option preselected by the load was kept through the switches
        // between payment methods.
        assertEquals("the second option is preselected", 2, RequestLog.last("withdrawId").getIntValue("withdrawId"));

        // The poor answers give a 5000-coin balance, so a withdrawal with the preselected option
        // must be refused with the not-enough-coins toast.
        StandIn.useData("poor");
        final WithDrawActivity poor = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        StandIn.idleUntil(() -> text(poor, R.id.with_gold_number).startsWith("5000"), 10_000);
        StandIn.click(poor.findViewById(R.id.Immediate_withdrawal));
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsAndFinanceDetailsListTheirPages() throws Exception {
        final FinanceDetailActivity finance = Robolectric.buildActivity(FinanceDetailActivity.class).setup().get();
        StandIn.idleUntil(() -> ((RecyclerView) finance.findViewById(R.id.with_draw_record_recycler)).getAdapter().getItemCount() == 2, 10_000);
        // The first load asks for page 1, checked through the pageNo of the latest request.
        assertEquals(1, RequestLog.last("pageNo").getIntValue("pageNo"));
        final WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        // The record screen is only checked for having called /getWithDrawRecord and for its
        // title.
        StandIn.idleUntil(() -> backend.paths().contains("/getWithDrawRecord"), 10_000);
        assertEquals("提现记录", text(records, R.id.title_tv_title));
    }

    @Test
    public void recordsAndFinanceDetailsAskAgainForAPageThatFailed() throws Exception {
        StandIn.useData("morepages");
        final FinanceDetailActivity finance = Robolectric.buildActivity(FinanceDetailActivity.class).setup().get();
        // Each screen starts with one row from the morepages answers. The helper is then handed
        // the screen's refresh layout and the path whose failed load-more must be asked for again.
        StandIn.idleUntil(() -> ((RecyclerView) finance.findViewById(R.id.with_draw_record_recycler)).getAdapter().getItemCount() == 1, 10_000);
        StandIn.failedLoadMoreIsAskedForAgain(finance.findViewById(R.id.my_smart), "/getAccountDetails");
        StandIn.useData("morepages");
        final WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        StandIn.idleUntil(() -> ((RecyclerView) records.findViewById(R.id.with_draw_record_recycler)).getAdapter().getItemCount() == 1, 10_000);
        StandIn.failedLoadMoreIsAskedForAgain(records.findViewById(R.id.my_smart), "/getWithDrawRecord");
    }

    @Test
    public void permissionTasksReportClaimAndOpenSettings() throws Exception {
        final PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.list_size).equals("4项风险需立即修复"), 10_000);
        assertEquals("已赢取400金币奖励", text(activity, R.id.permission_coin));
        RecyclerView rows = activity.findViewById(R.id.permission_recycler);
        // Without a measure and layout pass, the RecyclerView has no bound children and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        StandIn.click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.permission_btn));
        // The button of the row at position 2 must lead to a /getTaskGather call.
        StandIn.idleUntil(() -> backend.paths().contains("/getTaskGather"), 10_000);
        // Called once to drop activities started so far, so the check below sees only what the
        // position 0 button starts.
        StandIn.started(activity);
        StandIn.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.permission_btn));
        // The first row's button must open the system app-details settings, found by its intent
        // action.
        assertTrue(StandIn.started(activity).containsKey(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }

    @Test
    public void contactUsShowsQqAndBusiness() {
        // Both contact values come only from the intent extras, so the texts below are built from
        // exactly these strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class).putExtra("qq", "123456789").putExtra("business", "business@example.com");
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
        assertEquals("联系客服： QQ 123456789", text(activity, R.id.one_tv));
        assertEquals("商务合作 ：business@example.com", text(activity, R.id.business_tv));
        StandIn.click(activity.findViewById(R.id.clear_cache_tv));
        // The QQ button uses the clear_cache_tv id in this layout. Tapping it must start a QQ chat
        // link whose uin is the qq extra.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
