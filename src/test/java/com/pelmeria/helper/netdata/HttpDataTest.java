/*
 * Exercises HttpData from request to observer: each call takes a parameter string from params()
 * and an rx Observer, and Result keeps the latest onNext value and onError throwable so the test
 * can poll them. The test object is registered on the default EventBus from setUp to tearDown, so
 * the message of any ExceptionEvent posted for a failed reply lands in exceptionEvent. The last
 * test checks RUtil.publicEncrypt on its own and only inspects the length of its output.
 */
package com.pelmeria.helper.netdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.HomeBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.RUtil;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.netdata.retrofit.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import rx.Observer;

@RunWith(RobolectricTestRunner.class)
public class HttpDataTest {
    private BackendStandIn backend;
    /**
     * Written by the MAIN-mode subscriber and read inside idleUntil conditions, so an
     * AtomicReference keeps the latest message visible to the polling code.
     */
    private final AtomicReference<String> exceptionEvent = new AtomicReference<>();

    /**
     * Keeps only the most recent value and error; onCompleted is ignored because the tests judge
     * the outcome by which reference ends up non-null.
     */
    static class Result<T> implements Observer<T> {
        final AtomicReference<T> next = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) {
            error.set(e);
        }

        @Override
        public void onNext(T t) {
            next.set(t);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        exceptionEvent.set(event.getMessage());
    }

    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        // Registering here and unregistering in tearDown keeps the default bus from delivering
        // events to test objects left over from earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single userId entry, turned into the request parameter string by ParamUtil.getParam.
     */
    private static String params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "10086");
        return ParamUtil.getParam(map);
    }

    @Test
    public void okEnvelopeReachesOnNextWithItsPayload() throws Exception {
        final Result<HomeBean> result = new Result<>();
        HttpData.getInstance().getHome(params(), result);
        // Ends the wait on either outcome, so an error reply stops the loop at once instead of
        // running the full 10 s.
        StandIn.idleUntil(() -> result.next.get() != null || result.error.get() != null, 10_000);

        assertNull(result.error.get());
        HomeBean home = result.next.get();
        assertEquals(12880, home.getCoin());
        assertEquals(2, home.getTargetBannerList().size());
        assertEquals(1, home.getTargetBannerList().get(0).getType());
        // The backend must have seen exactly one request, and it must be /getHome.
        assertEquals("[/getHome]", backend.paths().toString());
    }

    @Test
    public void refusedEnvelopeReachesOnErrorAndPostsExceptionEvent() throws Exception {
        // Selects the "refused" data set, whose reply the client is expected to reject.
        StandIn.useData("refused");
        final Result<HomeBean> result = new Result<>();
        HttpData.getInstance().getHome(params(), result);
        // Waits for both signals, because the observer's error and the bus event may arrive at
        // different moments.
        StandIn.idleUntil(() -> result.error.get() != null && exceptionEvent.get() != null, 10_000);

        assertTrue(result.error.get() instanceof ApiException);
        // The ApiException and the posted event must carry the same message text.
        assertEquals("登录已过期", result.error.get().getMessage());
        assertEquals("登录已过期", exceptionEvent.get());
        assertNull(result.next.get());
    }

    @Test
    public void coinMessageShowsToast() throws Exception {
        final Result<GoldBean> result = new Result<>();
        HttpData.getInstance().getClearGold(params(), result);
        StandIn.idleUntil(() -> result.next.get() != null, 10_000);

        assertEquals(60, result.next.get().getGetCoin());
        // The toast text must include the coin count 60 from the reply.
        assertEquals("恭喜获得60金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longRequestEncryptsToWhole128ByteBlocks() {
        StringBuilder content = new StringBuilder();
        // Sixty copies of one character make the plaintext long enough that it cannot fit into a
        // single 128-byte output block.
        for (int i = 0; i < 60; i++) content.append('意');
        Map<String, String> map = new HashMap<>();
        map.put("content", content.toString());
        String encrypted = RUtil.publicEncrypt(ParamUtil.getParam(map));

        // The Base64 output decodes to whole 128-byte blocks laid end to end, so the length must
        // be a multiple of 128 and, for this input, at least three blocks.
        byte[] blocks = Base64.decode(encrypted, Base64.DEFAULT);
        assertEquals(0, blocks.length % 128);
        assertTrue(blocks.length >= 3 * 128);
    }
}
