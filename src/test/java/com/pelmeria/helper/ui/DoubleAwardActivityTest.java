/*
 * Tests the award screen that DoubleAwardActivity.start opens with a GoldBean, a title and a
 * codeId. open() calls start from a throwaway host activity and then builds a new
 * DoubleAwardActivity with no intent, so the award shown must come from state that start leaves
 * behind rather than from intent extras. StandIn.user(true) or user(false) selects which button
 * label and click behaviour the tests expect, and backend.paths() shows which requests a click
 * made.
 */
package com.pelmeria.helper.ui;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.pelmeria.helper.R;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.bean.GoldBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DoubleAwardActivityTest {
    private BackendStandIn backend;
    /**
     * Its values reappear on screen: getCoin 60 as the award number, and coin 12940 with
     * coinToBalance "1.29" as "12940≈1.29元".
     */
    private final GoldBean gold = new Gson().fromJson("{\"getCoin\":60,\"coin\":12940,\"coinToBalance\":\"1.29\"}", GoldBean.class);

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
    }

    private DoubleAwardActivity open(String codeId) {
        // The host is built with setup() so that it is a fully started activity when start runs
        // from it.
        DoubleAwardActivity.start(gold, Robolectric.buildActivity(android.app.Activity.class).setup().get(), "清理成功", codeId);
        // Built without an intent, so this relies on what start stored for the next screen.
        return Robolectric.buildActivity(DoubleAwardActivity.class).setup().get();
    }

    @Test
    public void doubleAfterTheVideoClaimsTwiceTheCoins() throws Exception {
        StandIn.user(true);
        final DoubleAwardActivity activity = open("slot");
        assertEquals("恭喜您完成清理成功 获得", text(activity, R.id.award_gold_type));
        assertEquals("60", text(activity, R.id.award_gold_numebr_tv));
        assertEquals("12940≈1.29元", text(activity, R.id.coinToBalance));
        // With user(true) and a non-"0" codeId, the button offers the doubled claim.
        assertEquals("点击领取 x2 倍", text(activity, R.id.draw_gold));

        StandIn.click(activity.findViewById(R.id.draw_gold));
        // The screen finishes only after the request round trips, so waiting on isFinishing covers
        // both requests.
        StandIn.idleUntil(() -> activity.isFinishing(), 10_000);
        // The path list is passed as the failure message so that a missing request is visible when
        // the assertion fails.
        assertTrue(backend.paths().toString(), backend.paths().containsAll(java.util.Arrays.asList("/getAdvertising", "/getGoldDouble")));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void awardOutlivesARecreatedScreen() throws Exception {
        StandIn.user(true);
        DoubleAwardActivity.start(gold, Robolectric.buildActivity(android.app.Activity.class).setup().get(), "清理成功", "slot");
        final org.robolectric.android.controller.ActivityController<DoubleAwardActivity> controller = Robolectric.buildActivity(DoubleAwardActivity.class).setup();
        // recreate() destroys the activity and builds a new instance, so the award number must
        // survive the rebuild.
        controller.recreate();
        assertEquals("60", text(controller.get(), R.id.award_gold_numebr_tv));
        // The rebuilt screen must still load an ad view into express_container.
        StandIn.idleUntil(() -> ((android.view.ViewGroup) controller.get().findViewById(R.id.express_container)).getChildCount() > 0, 10_000);
    }

    @Test
    public void alreadyClaimedAndPlainModeOnlyClose() throws Exception {
        StandIn.user(true);
        // codeId "0" marks the award as already claimed, so the button only closes the screen.
        DoubleAwardActivity claimed = open("0");
        assertEquals("已领取成功", text(claimed, R.id.draw_gold));
        StandIn.click(claimed.findViewById(R.id.draw_gold));
        assertTrue(claimed.isFinishing());

        StandIn.user(false);
        // Clearing the recorded paths first means the final empty check covers only the plain-mode
        // screen.
        backend.clearPaths();
        DoubleAwardActivity plain = open("slot");
        assertEquals("确认", text(plain, R.id.draw_gold));
        StandIn.click(plain.findViewById(R.id.draw_gold));
        assertTrue(plain.isFinishing());
        // In plain mode, closing the screen must not send any request.
        assertTrue(backend.paths().isEmpty());
    }
}
