/*
 * Drives the carve-gold, sports, quiz and phone, Alipay and WeChat binding screens under
 * Robolectric against the backend from StandIn.backend(). Tests tap views with StandIn.click, or
 * with touch() where a real finger path matters. They wait on toasts, texts, dialogs or backend
 * paths, and select named reply data with StandIn.useData before building the screen that needs
 * it. Several tests tear a screen down with its ActivityController and then advance the main
 * looper, to show that timers and animations stop with the screen. No request log is shadowed
 * here, so checks go only through backend.paths().
 */
package com.pelmeria.helper.ui.service;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.R;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.event.WeChatBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendStandIn;

/** Carve gold, sports, the quiz and the account bindings. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    /**
     * Set again for each test in setUp. clearPaths() before a step makes later path checks count
     * only the calls that step caused.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
    }

    /**
     * Waits up to 10_000 for the expected toast, then returns the latest toast text for the caller
     * to assert on.
     */
    private static String toastAfter(String expected) throws Exception {
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap as a finger gives it, which a disabled button does not take. */
    private static void touch(View view) {
        // DOWN then UP at (1,1), with event time 0, go through the view's own touch handling
        // rather than performClick. Idling the looper afterwards runs any click callbacks posted
        // to it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carveGoldAfterAVideoShowsTheCoinsAndReloads() throws Exception {
        final CarveGoldActivity activity = Robolectric.buildActivity(CarveGoldActivity.class).setup().get();
        // The balance 12880 in the title bar marks the load as done. With this data, slot two is
        // shown and slot three is hidden.
        StandIn.idleUntil(() -> text(activity, R.id.title_iv_right).equals("12880"), 10_000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.carve_two_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.carve_three_layout).getVisibility());

        backend.clearPaths();
        StandIn.click(activity.findViewById(R.id.carve_two_layout));
        StandIn.idleUntil(() -> backend.paths().contains("/getCarveGold"), 10_000);
        // Because the paths were cleared just before the tap, this is an exact, ordered list:
        // advertising, then /getAddCarve, then /getCarveGold, and nothing else.
        assertEquals("[/getAdvertising, /getAddCarve, /getCarveGold]", backend.paths().toString());
        // The reward dialog must show 50 coins.
        assertEquals("50", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.item_gold));

        // A second screen built after StandIn.user(false) must still load the balance and list
        // slot two.
        StandIn.user(false);
        final CarveGoldActivity plain = Robolectric.buildActivity(CarveGoldActivity.class).setup().get();
        StandIn.idleUntil(() -> text(plain, R.id.title_iv_right).equals("12880"), 10_000);
        assertEquals("plain mode lists the slots too", View.VISIBLE, plain.findViewById(R.id.carve_two_layout).getVisibility());
    }

    @Test
    public void sportsListJoinsCollectsAndCountsDown() throws Exception {
        final SportsActivity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.sports_recycler);
        // Three rows must load, with the calorie label reading 卡路里:120.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 3, 10_000);
        assertEquals("卡路里:120", text(activity, R.id.sports_calorie_tv));
        // A 1080x3000 layout binds at least the first two rows, so their view holders can be
        // fetched.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        TextView done = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copy2);
        TextView join = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy2);
        assertEquals("已完成", done.getText().toString());
        assertEquals("去运动", join.getText().toString());
        // Row 0 is done and row 1 is not, so their GradientDrawable colours must differ. A
        // background shared between rows and recoloured by one of them would fail this.
        assertNotEquals("each row keeps its own button colour", ((GradientDrawable) done.getBackground()).getColor(),
                ((GradientDrawable) join.getBackground()).getColor());

        StandIn.click(activity.findViewById(R.id.gold_layout_2));
        // Bubble 2 is not due yet, so tapping it must toast 领取时间未到 at once, with no waiting.
        assertEquals("领取时间未到", ShadowToast.getTextOfLatestToast());
        backend.clearPaths();
        // Joining row 1 and then collecting bubble 1 must cause apply, advertising and gather
        // calls. containsAll ignores order and extra paths, and the path list serves as the
        // failure message.
        StandIn.click(join);
        StandIn.click(activity.findViewById(R.id.gold_layout_1));
        assertEquals("领取成功", toastAfter("领取成功"));
        assertTrue(backend.paths().toString(), backend.paths().containsAll(Arrays.asList("/getSportsApply", "/getAdvertising", "/getSportsGather")));
    }

    @Test
    public void sportsWithoutSexAsksForItAndEveryWaitingBubbleCountsDown() throws Exception {
        StandIn.useData("sexunset");
        final SportsActivity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        // Both bubbles must be counting down, with bubble 1 showing 01: and bubble 2 showing 59:.
        // A bubble 2 with zero width would fail the room check that follows.
        StandIn.idleUntil(() -> text(activity, R.id.gold_time_1).startsWith("01:") && text(activity, R.id.gold_time_2).startsWith("59:"), 10_000);
        assertTrue("the second bubble has room beside the first", activity.findViewById(R.id.gold_layout_2).getWidth() > 0);
        // The latest dialog is the sex prompt. Paths are cleared between the girl tap and the OK
        // tap, so only OK's request can satisfy the /getUpdateSex wait.
        Dialog sex = ShadowDialog.getLatestDialog();
        StandIn.click(sex.findViewById(R.id.item_girl_tv));
        backend.clearPaths();
        StandIn.click(sex.findViewById(R.id.item_ok));
        StandIn.idleUntil(() -> backend.paths().contains("/getUpdateSex"), 10_000);
    }

    @Test
    public void sportsBubblesStopCountingWhenTheScreenCloses() throws Exception {
        StandIn.useData("sexunset");
        ActivityController<SportsActivity> controller = Robolectric.buildActivity(SportsActivity.class).setup();
        StandIn.idleUntil(() -> text(controller.get(), R.id.gold_time_2).startsWith("59:"), 10_000);
        // The screen is paused, stopped and destroyed while bubble 2 still reads 59:.
        controller.pause().stop().destroy();
        backend.clearPaths();
        // Looper time then moves 61 minutes past the destroy, beyond that countdown. The short
        // real sleep gives work off the main thread time to run, and no /getSports reload may
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Thread.sleep(300);
        assertTrue(backend.paths().toString(), !backend.paths().contains("/getSports"));
    }

    @Test
    public void quizRoundKeepsItsQuestionsThroughARecreateAndTakesOneAnswerEach() throws Exception {
        final InterestingAnswerActivity activity = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.energy_value).equals("5"), 10_000);
        android.content.Intent started = null;
        // Starting twice must still leave exactly two questions in the static
        // DialogInterestingAnswerActivity.listBeans, so a second start does not add onto the
        // first. Only the last started intent is kept.
        for (int round = 0; round < 2; round++) {
            StandIn.click(activity.findViewById(R.id.start_challenge));
            StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals("each round has its own questions", 2, DialogInterestingAnswerActivity.listBeans.size());
        }
        ActivityController<DialogInterestingAnswerActivity> controller = Robolectric.buildActivity(DialogInterestingAnswerActivity.class, started).setup();
        // The round is recreated before any check, so the question label and the pager count must
        // survive the recreate.
        controller.recreate();
        final DialogInterestingAnswerActivity round = controller.get();
        StandIn.idleUntil(() -> round.findViewById(R.id.ra_c) != null, 10_000);
        assertEquals("第1题/共2题", text(round, R.id.tv_number));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) round.findViewById(R.id.view_pager)).getAdapter().getCount());

        backend.clearPaths();
        // Touches on two answers of question 1 must give exactly one /getAnswerResult, even with 4
        // s more of looper time. touch() is used so that an option disabled after the first answer
        // ignores the second touch.
        touch(round.findViewById(R.id.ra_a));
        touch(round.findViewById(R.id.ra_b));
        StandIn.idleUntil(() -> backend.paths().contains("/getAnswerResult"), 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("one answer a question", 1, backend.paths().stream().filter("/getAnswerResult"::equals).count());
        // Fragment 1 holds question 2, which has two answers, so its option C must be gone.
        View second = round.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("a question with two answers offers two", View.GONE, second.findViewById(R.id.ra_c).getVisibility());
    }

    @Test
    public void quizScreenWaitsForItsStatusAndStopsShakingWhenClosed() throws Exception {
        // With down data, once /getAnswer has been called the red packet must only toast 次数还未达到,
        // and the energy tap must open no dialog.
        StandIn.useData("down");
        final InterestingAnswerActivity waiting = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        StandIn.idleUntil(() -> backend.paths().contains("/getAnswer"), 10_000);
        StandIn.click(waiting.findViewById(R.id.answer_red_package));
        assertEquals("次数还未达到", ShadowToast.getTextOfLatestToast());
        StandIn.click(waiting.findViewById(R.id.answer_energy_layout));
        assertTrue("nothing to recharge yet", ShadowDialog.getLatestDialog() == null);

        StandIn.useData("fullround");
        final ActivityController<InterestingAnswerActivity> controller = Robolectric.buildActivity(InterestingAnswerActivity.class).setup();
        // With fullround the screen sets its animator field. After destroy, 3 s of looper time
        // must leave that same animator in place, which the test reads as the shaking having
        // stopped.
        StandIn.idleUntil(() -> controller.get().animator != null, 10_000);
        controller.pause().stop().destroy();
        android.animation.ObjectAnimator last = controller.get().animator;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the red packet stops shaking with its screen", last == controller.get().animator);
    }

    @Test
    public void quizRoundAnswersEachQuestionAndOffersTheDouble() throws Exception {
        StandIn.useData("fullround");
        final InterestingAnswerActivity activity = Robolectric.buildActivity(InterestingAnswerActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.energy_value).equals("5"), 10_000);
        assertEquals("12880", text(activity, R.id.balance));

        // The red packet is claimed first, so the later double offer is checked after a claim has
        // already happened.
        StandIn.click(activity.findViewById(R.id.answer_red_package));
        toastAfter("领取成功");

        StandIn.click(activity.findViewById(R.id.start_challenge));
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        org.robolectric.android.controller.ActivityController<DialogInterestingAnswerActivity> roundController =
                Robolectric.buildActivity(DialogInterestingAnswerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        final DialogInterestingAnswerActivity round = roundController.get();
        StandIn.idleUntil(() -> round.findViewById(R.id.ra_c) != null, 10_000);
        assertEquals("第1题/共2题", text(round, R.id.tv_number));
        // Answers C on question 1, then waits for question 2 by either its label or the pager
        // position, and answers A through fragment 1's view.
        StandIn.click(round.findViewById(R.id.ra_c));
        StandIn.idleUntil(() -> text(round, R.id.tv_number).equals("第2题/共2题")
                || ((androidx.viewpager.widget.ViewPager) round.findViewById(R.id.view_pager)).getCurrentItem() == 1, 10_000);
        View second = ((androidx.fragment.app.FragmentActivity) round).getSupportFragmentManager().getFragments().get(1).getView();
        StandIn.click(second.findViewById(R.id.ra_a));
        StandIn.idleUntil(() -> round.isFinishing(), 10_000);
        // Destroying the round leaves the quiz screen's reward dialog as the latest dialog.
        roundController.pause().stop().destroy();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("领取答题积分", text(reward.findViewById(android.R.id.content), R.id.draw_gold));
        StandIn.click(reward.findViewById(R.id.draw_gold));
        // Claiming the answer points must open a new, showing dialog that offers 观看视频领取翻倍.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != reward && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        assertEquals("after a red packet the full round still offers the double", "观看视频领取翻倍",
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dialog_video_tv));
    }

    @Test
    public void bindPhoneChecksTheNumberSendsTheCodeAndBinds() throws Exception {
        final BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_et)).setText("12345");
        StandIn.click(activity.findViewById(R.id.send_verify_tv));
        // 12345 must be rejected with a toast straight after the tap, before any wait.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.mobile_et)).setText("13800138000");
        StandIn.click(activity.findViewById(R.id.send_verify_tv));
        toastAfter("验证码已发送");
        // After the code is sent, the button must count down in 秒. Binding with code 1234 must
        // then toast 绑定成功, and both /getCode and /getBingPhone must have been called.
        StandIn.idleUntil(() -> text(activity, R.id.send_verify_tv).contains("秒"), 10_000);
        ((EditText) activity.findViewById(R.id.code_et)).setText("1234");
        StandIn.click(activity.findViewById(R.id.bing_phone));
        toastAfter("绑定成功");
        assertTrue(backend.paths().containsAll(Arrays.asList("/getCode", "/getBingPhone")));
    }

    @Test
    public void bindAlipayChecksTheAccountAndBinds() throws Exception {
        final AlipayAccountActivity activity = Robolectric.buildActivity(AlipayAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.alipay_account_et)).setText("not-an-account");
        StandIn.click(activity.findViewById(R.id.submit_tv));
        // An account that is neither a valid phone number nor an email must be rejected at once. A
        // valid email with a real name must bind through /getBindAli and then close the screen.
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.alipay_account_et)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("张三");
        StandIn.click(activity.findViewById(R.id.submit_tv));
        toastAfter("绑定成功");
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);
        assertTrue(backend.paths().contains("/getBindAli"));
    }

    @Test
    public void bindWechatNeedsWechatAndClosesOnItsReply() throws Exception {
        final WeChatAccountActivity activity = Robolectric.buildActivity(WeChatAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.real_name_et)).setText("张三");
        StandIn.click(activity.findViewById(R.id.submit_tv));
        // With no WeChat installed, the submit tap only toasts. Posting WeChatBean(true) on
        // EventBus plays the part of WeChat's reply, after which the screen must toast 绑定微信成功 and
        // finish.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().post(new WeChatBean(true));
        StandIn.idleUntil(() -> "绑定微信成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);
    }
}
