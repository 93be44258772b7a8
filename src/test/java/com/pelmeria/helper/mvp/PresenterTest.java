/*
 * Drives the two presenters against the backend set up before each test and records every view
 * callback, in order, into the calls list, so each test can assert the exact sequence. Each test
 * fires one request and then waits until "hide" has been recorded, because hideProgress is
 * expected to be the last callback. JUnit builds a new test object for each method, so calls
 * starts empty in every test.
 */
package com.pelmeria.helper.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.MeBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.mvp.me.present.MePresentImpl;
import com.pelmeria.helper.mvp.task.present.AnswerPresentImpl;
import com.pelmeria.helper.mvp.task.view.AnswerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * Holds callback names in order of arrival and is compared through toString, so both order and
     * count matter, e.g. "[show, newDatas, hide]".
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that the presenters' requests have a backend to answer them.
        StandIn.backend();
    }

    @Test
    public void mePresenterDeliversProfileThenHidesProgress() throws Exception {
        // A one-element array lets the anonymous view hand the delivered bean back out, because
        // locals captured by an inner class must be effectively final.
        final MeBean[] me = new MeBean[1];
        MePresentImpl present = new MePresentImpl(new BaseView<MeBean>() {
            public void showProgress() { calls.add("show"); }
            public void hideProgress() { calls.add("hide"); }
            public void newDatas(MeBean datas) { calls.add("newDatas"); me[0] = datas; }
            public void showLoadFailMsg(Throwable t) { calls.add("fail"); }
        }, RuntimeEnvironment.getApplication());
        // An empty map still goes through ParamUtil.getParam, so the profile checked below comes
        // from the backend's reply rather than from the parameters.
        present.index(ParamUtil.getParam(new HashMap()));
        // Waits on "hide" rather than on "newDatas" so that the whole sequence is recorded before
        // it is compared.
        StandIn.idleUntil(() -> calls.contains("hide"), 10_000);

        // An exact match, so an extra "fail", a repeated callback or a missing show/hide pair all
        // break it.
        assertEquals("[show, newDatas, hide]", calls.toString());
        assertEquals("小助手", me[0].getNickName());
        assertEquals(2, me[0].getIsRead());
    }

    @Test
    public void answerPresenterRoutesEachReplyToItsCallback() throws Exception {
        final Object[] got = new Object[1];
        AnswerPresentImpl present = new AnswerPresentImpl(new AnswerView() {
            public void showProgress() { calls.add("show"); }
            public void hideProgress() { calls.add("hide"); }
            public void newDatas(AnswerBean bean) { calls.add("newDatas"); }
            public void onSuccess(QuestionsBean bean) { calls.add("onSuccess"); }
            // Only this callback stores its bean, because the answer-result reply is expected to
            // reach onSuccess1 and none of the other success callbacks.
            public void onSuccess1(AnswerResultBean bean) { calls.add("onSuccess1"); got[0] = bean; }
            public void onSuccess2(GoldBean bean) { calls.add("onSuccess2"); }
            public void onSuccess3(BaseBean bean) { calls.add("onSuccess3"); }
            public void showLoadFailMsg(Throwable e) { calls.add("fail"); }
        }, RuntimeEnvironment.getApplication());
        present.getAnswerResult(ParamUtil.getParam(new HashMap()));
        StandIn.idleUntil(() -> calls.contains("hide"), 10_000);

        // Any routing to onSuccess, onSuccess2, onSuccess3 or newDatas would appear in this string
        // and fail the match.
        assertEquals("[show, onSuccess1, hide]", calls.toString());
        assertTrue(((AnswerResultBean) got[0]).getIsTrue() == 1);
    }
}
