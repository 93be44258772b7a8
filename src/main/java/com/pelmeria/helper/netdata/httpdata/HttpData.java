/*
 * Sends the app's requests to its server and hands each decoded result to a caller-supplied RxJava
 * Observer. Each public request method wraps its string argument, after passing it through
 * RUtil.publicEncrypt, in a text/html UTF-8 body. It calls the matching method on the shared
 * APIService proxy and maps the BaseHttpResult reply through HttpResultFunc, which turns a non-200
 * code into an ApiException and otherwise returns the attr payload. setSubscribe then runs the
 * request off the main thread and delivers onNext, onError and onCompleted on the Android main
 * thread. All calls share one static Retrofit service and one RxCache provider built on an
 * external cache directory.
 */
package com.pelmeria.helper.netdata.httpdata;

import android.util.Log;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.base.BaseHttpResult;
import com.pelmeria.helper.bean.ActivateBean;
import com.pelmeria.helper.bean.AdvertisingBean;
import com.pelmeria.helper.bean.AnswerBean;
import com.pelmeria.helper.bean.AnswerResultBean;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.CardDetailBean;
import com.pelmeria.helper.bean.CarveBean;
import com.pelmeria.helper.bean.DialBeginBean;
import com.pelmeria.helper.bean.FarmBean;
import com.pelmeria.helper.bean.FeedBackMsgBean;
import com.pelmeria.helper.bean.FinanceDetailBean;
import com.pelmeria.helper.bean.FriendBean;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.HomeBean;
import com.pelmeria.helper.bean.LuckyBean;
import com.pelmeria.helper.bean.MeBean;
import com.pelmeria.helper.bean.MoreTaskBean;
import com.pelmeria.helper.bean.MyDrawBean;
import com.pelmeria.helper.bean.PermissionBean;
import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.bean.RedDrawBean;
import com.pelmeria.helper.bean.RedDrawDetailBean;
import com.pelmeria.helper.bean.ServiceBean;
import com.pelmeria.helper.bean.SportsBean;
import com.pelmeria.helper.bean.WindpowerBean;
import com.pelmeria.helper.bean.WithDrawRecordBean;
import com.pelmeria.helper.bean.WithdrawBean;
import com.pelmeria.helper.constant.RUtil;
import com.pelmeria.helper.netdata.api.APIService;
import com.pelmeria.helper.netdata.api.CacheProviders;
import com.pelmeria.helper.netdata.retrofit.ApiException;
import com.pelmeria.helper.netdata.retrofit.RetrofitUtils;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ToastUtil;

import io.rx_cache.internal.RxCache;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 * 所有的网络请求写在这里
 */

public class HttpData extends RetrofitUtils {
    /**
     * Static fields are set up in the order they are written, so this directory exists before the
     * cache builder below reads it. The call reaches MyApplication.getInstance(), so the
     * application object must already be set up when HttpData is first loaded.
     */
    private static File cacheDirectory = getcacheDirectory();
    /**
     * RxCache keeps its data under cacheDirectory and builds its provider from the CacheProviders
     * interface. This line would see a null directory if it were moved above the cacheDirectory
     * field.
     */
    private static final CacheProviders providers = new RxCache.Builder().persistence(cacheDirectory)
            .using(CacheProviders.class);
    /**
     * A single Retrofit proxy, created from the inherited getRetrofit(), is shared by every
     * request method and by any subclass, since the field is protected and static.
     */
    protected static final APIService service= getRetrofit().create(APIService.class);


    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first touched, which only happens
     * here. The JVM's class initialisation makes that creation happen once, even when several
     * threads call at the same time.
     */
    public static HttpData getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loading HttpData alone does not create INSTANCE. It is created the first time getInstance
     * reads it. By then the static service and providers above are already set, because HttpData's
     * own class initialisation runs first.
     */
    private static class SingletonHolder{
        private static final HttpData INSTANCE =  new HttpData();
    }


    //激活接口
    public void getSplash(String data, Observer<ActivateBean> subscriber) {
        // The plain request string is logged before encryption. getFeedBack is the only other
        // method here that does the same.
        LogUtil.d("==--",data);
        // The same body pattern is used by every request method in this class: the string from
        // RUtil.publicEncrypt(data) is sent with media type text/html;charset=UTF-8. The server
        // therefore has to accept that form of body for every endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // map(new HttpResultFunc<ActivateBean>()) strips the BaseHttpResult wrapper, so the
        // observer gets only the ActivateBean. A non-200 reply instead reaches the observer's
        // onError as an ApiException. The method returns nothing, and results come back only
        // through the observer.
        setSubscribe(service.getSplash(body).map(new HttpResultFunc<ActivateBean>()), subscriber);
    }

    //首页接口
    public void getHome(String data, Observer<HomeBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The structure is the same as getSplash but without logging. The HomeBean arrives through
        // onNext on the main thread.
        setSubscribe(service.getHome(body).map(new HttpResultFunc<HomeBean>()), subscriber);
    }

    //个人中心接口
    public void getMeIndex(String data, Observer<MeBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getMeIndex(body).map(new HttpResultFunc<MeBean>()), subscriber);
    }

    //提现接口
    public void getWithdraw(String data, Observer<WithdrawBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The withdraw screen data comes back as a WithdrawBean. The request that carries out the
        // withdrawal is getUserWithDraw below, which returns a GoldBean.
        setSubscribe(service.getWithdraw(body).map(new HttpResultFunc<WithdrawBean>()), subscriber);
    }

    //提现接口返回
    public void getUserWithDraw(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getUserWithDraw(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }
    //提现记录接口
    public void getWithDrawRecord(String data, Observer<WithDrawRecordBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The record list is typed as WithDrawRecordBean. Any paging or filter values have to be
        // inside the data string, because the method adds nothing to it.
        setSubscribe(service.getWithDrawRecord(body).map(new HttpResultFunc<WithDrawRecordBean>()), subscriber);
    }

    //意见反馈接口
    public void getFeedBack(String data, Observer<BaseBean> subscriber) {
        LogUtil.d("==--",data);
        // As in getSplash, the raw feedback text is logged before encryption. The observer gets
        // only a BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFeedBack(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //意见反馈/消息推送
    public void getFeedBackMsg(String data, Observer<FeedBackMsgBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFeedBackMsg(body).map(new HttpResultFunc<FeedBackMsgBean>()), subscriber);
    }


    //任务接口
    public void getTask(String data, Observer<ServiceBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // This is the task list as a ServiceBean. getMoreTaskDetails further down reuses its
        // nested MoreTaskListBean type as a separate response.
        setSubscribe(service.getTask(body).map(new HttpResultFunc<ServiceBean>()), subscriber);
    }

    //每日任务(已完成)接口
    public void getClock(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The daily clock-in result is a GoldBean. If its message contains 金币, HttpResultFunc also
        // shows it as a toast before the observer sees the bean.
        setSubscribe(service.getClock(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //每日任务(任务中心已完成)金币收集接口
    public void getTaskGather(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getTaskGather(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }


    //更多任务金币收集接口
    public void getGoldDouble(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getGoldDouble(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }


    //每日任务(任务中心未完成)金币收集接口
    public void getSigninDouble(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getSigninDouble(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //首页轮播图片广告接口
    public void getAdvertising(String data, Observer<AdvertisingBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getAdvertising(body).map(new HttpResultFunc<AdvertisingBean>()), subscriber);
    }

    //基本任务金币领取记录接口
    public void getUpdateTask(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getUpdateTask(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //穿山甲激励视频完成任务获取金币接口
    public void getClearGold(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The GoldBean for the rewarded-video task passes through the same 200-code check. A
        // failed grant therefore shows up only as onError.
        setSubscribe(service.getClearGold(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }


    //果园接口
    public void getFarmList(String data, Observer<FarmBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFarmList(body).map(new HttpResultFunc<FarmBean>()), subscriber);
    }


    //果园播种接口
    public void getFarmSow(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFarmSow(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //果园收集金币包括 /果园点击肥料/收获时  tag 0 .3  3/收获  /肥料 接口
    public void getFarmGather(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // Several farm actions share this one call, according to the comment above. The action has
        // to be encoded inside data, because the method sends nothing else.
        setSubscribe(service.getFarmGather(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }


    //果园肥料添加接口
    public void getFarmSeed(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFarmSeed(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }
    //果园触发接口
    public void getFarmMature(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // Farm mature and farm prop calls both return GoldBean, so any coin message in their
        // replies is toasted.
        setSubscribe(service.getFarmMature(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //果园双倍道具接口
    public void getFarmProp(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getFarmProp(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //转盘接口
    public void getLucky(String data, Observer<LuckyBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getLucky(body).map(new HttpResultFunc<LuckyBean>()), subscriber);
    }

    //转盘信息接口
    public void getLuckyData(String data, Observer<DialBeginBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // The wheel information uses DialBeginBean, while the spin itself, getLucky, uses
        // LuckyBean. These are two separate endpoints on the service.
        setSubscribe(service.getLuckyData(body).map(new HttpResultFunc<DialBeginBean>()), subscriber);
    }

    //转盘翻倍接口
    public void getLuckyExtra(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getLuckyExtra(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //红包抽奖接口新增次数
    public void getRedDrawAdd(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        // getRedDrawAdd and getAddDrawTimes look alike but call different APIService methods,
        // getRedDrawAdd and getAddDrawTimes. Each reaches its own endpoint.
        setSubscribe(service.getRedDrawAdd(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //红包抽奖新增次数
    public void getAddDrawTimes(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getAddDrawTimes(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //分享的回调接口
    public void getInvitationShare(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(data));
        setSubscribe(service.getInvitationShare(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //绑定微信接口
    public void getBingWx(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // Binding calls such as this one, getBingPhone and getBindAli return only a BaseBean.
        // Success is signalled by the absence of onError rather than by a payload.
        setSubscribe(service.getBingWx(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }
    //答题接口
    public void getAnswer(String data, Observer<AnswerBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAnswer(body).map(new HttpResultFunc<AnswerBean>()), subscriber);
    }
    //答题问题接口
    public void getAnswerData(String data, Observer<QuestionsBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAnswerData(body).map(new HttpResultFunc<QuestionsBean>()), subscriber);
    }

    //提交答案接口
    public void getAnswerResult(String data, Observer<AnswerResultBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // The submitted answer is encrypted like any other request. The AnswerResultBean arrives
        // only when the reply code is exactly 200.
        setSubscribe(service.getAnswerResult(body).map(new HttpResultFunc<AnswerResultBean>()), subscriber);
    }

    //答题奖励接口
    public void getAnswerReward(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAnswerReward(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //答题体力接口
    public void getAnswerPhysical(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAnswerPhysical(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //计步接口
    public void getSports(String data, Observer<SportsBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getSports(body).map(new HttpResultFunc<SportsBean>()), subscriber);
    }

    //天气更新性别
    public void getUpdateSex(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getUpdateSex(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //计步更新checkid
    public void getSportsApply(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // The sports apply call sends the update and returns only a BaseBean through the same
        // pipeline.
        setSubscribe(service.getSportsApply(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //计步天数奖励接口
    public void getSportsGather(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getSportsGather(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }
    //红包抽奖接口
    public void getRedDraw(String data, Observer<RedDrawBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getRedDraw(body).map(new HttpResultFunc<RedDrawBean>()), subscriber);
    }

    //红包抽奖参与接口
    public void getRedDrawJoin(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getRedDrawJoin(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //红包抽奖参与中奖名单接口
    public void getRedDetail(String data, Observer<RedDrawDetailBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getRedDetail(body).map(new HttpResultFunc<RedDrawDetailBean>()), subscriber);
    }

    //红包我的抽奖接口
    public void getMyDaw(String data, Observer<MyDrawBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getMyDaw(body).map(new HttpResultFunc<MyDrawBean>()), subscriber);
    }

    //我的好友接口
    public void getMyFriend(String data, Observer<FriendBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getMyFriend(body).map(new HttpResultFunc<FriendBean>()), subscriber);
    }

    //被邀请者唤醒接口
    public void getInviteWakeup(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getInviteWakeup(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }


    //低频任务绑定手机号接口
    public void getBingPhone(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getBingPhone(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //验证码发送或语音接口
    public void getCode(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // Sending a verification code returns only a BaseBean. A refused send, reported with a
        // non-200 code, surfaces as an ApiException in onError.
        setSubscribe(service.getCode(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }


    //绑定支付宝接口
    public void getBindAli(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getBindAli(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }
    //更多任务接口
    public void getMoreTask(String data, Observer<MoreTaskBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getMoreTask(body).map(new HttpResultFunc<MoreTaskBean>()), subscriber);
    }

    //更多任务第一次点击接口
    public void getMoreTaskDetail(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getMoreTaskDetail(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //上报文章阅读数量的接口
    public void getUpLoadText(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getUpLoadText(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }


    //红包队列接口
    public void getRedPacket(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getRedPacket(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }


    //权限申请状态获取接口
    public void getPermission(String data, Observer<PermissionBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // The permission state is returned as a PermissionBean on the main thread. The caller is
        // responsible for acting on it there.
        setSubscribe(service.getPermission(body).map(new HttpResultFunc<PermissionBean>()), subscriber);
    }

    //体力铲金币接口
    public void getCarveGold(String data, Observer<CarveBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getCarveGold(body).map(new HttpResultFunc<CarveBean>()), subscriber);
    }

    //额外课程奖励接口
    public void getAddCarve(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAddCarve(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //体力课程提交验证接口
    public void getAddCode(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getAddCode(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }

    //更多任务接口
    public void getMoreTaskDetails(String data, Observer<ServiceBean.MoreTaskListBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // The response type is the nested ServiceBean.MoreTaskListBean, so HttpResultFunc is
        // created with that same nested type to keep the mapping well-typed.
        setSubscribe(service.getMoreTaskDetails(body).map(new HttpResultFunc<ServiceBean.MoreTaskListBean>()), subscriber);
    }

    //更多任务发放金币接口
    public void getReceiveMoreTask(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getReceiveMoreTask(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //首页卡片事件接口
    public void getHomeCard(String data, Observer<CardBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getHomeCard(body).map(new HttpResultFunc<CardBean>()), subscriber);
    }
    //目标详情接口
    public void getTargetDetail(String data, Observer<CardDetailBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getTargetDetail(body).map(new HttpResultFunc<CardDetailBean>()), subscriber);
    }

    //目标打卡接口
    public void getTargetClock(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // Target clock-in returns a GoldBean. Like every other method, it creates a new
        // HttpResultFunc for each call.
        setSubscribe(service.getTargetClock(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //天气接口
    public void getWeather(String data, Observer<WindpowerBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getWeather(body).map(new HttpResultFunc<WindpowerBean>()), subscriber);
    }

    //幸运抽奖接口
    public void getHomeLottery(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getHomeLottery(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //账户明细查询接口
    public void getAccountDetails(String data, Observer<FinanceDetailBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // The account details come back as a FinanceDetailBean. This type is not used by any other
        // method here.
        setSubscribe(service.getAccountDetails(body).map(new HttpResultFunc<FinanceDetailBean>()), subscriber);
    }

    //完成保存图片截图后发放金币数量随机接口
    public void getRandom(String data, Observer<GoldBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        setSubscribe(service.getRandom(body).map(new HttpResultFunc<GoldBean>()), subscriber);
    }

    //返回任务完成成功后的调用返回的字段的多条字段数据作为广播消息接口
    public void getTaskExtra(String data, Observer<BaseBean> subscriber) {
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"),RUtil.publicEncrypt(data));
        // This is the last request method. It follows the same encrypt, send, unwrap and
        // main-thread delivery path as all the others.
        setSubscribe(service.getTaskExtra(body).map(new HttpResultFunc<BaseBean>()), subscriber);
    }




    /**
     * This is an inner class, not a static nested one, so each instance holds a reference to the
     * enclosing HttpData. It is created inside instance methods only.
     */
    private class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {
        @Override
        public T call(BaseHttpResult<T> tBaseHttpResult) {
            // The whole wrapper is logged before the code check, so failed replies are logged too.
            LogUtil.d("httpData","测试解雇"+tBaseHttpResult);
            // Only code 200 counts as success. For example, a reply with code 401 throws
            // ApiException inside map, and RxJava then routes that to the observer's onError
            // instead of onNext.
            if (tBaseHttpResult.getCode() != 200) {
                // The ApiException is given the whole wrapper, so code and message stay available
                // to whoever handles onError.
                throw new ApiException(tBaseHttpResult);
            }else{
                // On success, any message containing 金币 is shown as a toast. For example, a 200
                // reply whose message mentions 金币 shows that text and still returns attr. A
                // message without that word shows nothing.
                if (tBaseHttpResult.getMessage().contains("金币")) ToastUtil.showTip(null, tBaseHttpResult.getMessage());
            }

            // Only the attr payload goes on down the stream. The code and message are dropped at
            // this point.
            return tBaseHttpResult.getAttr();
        }
    }

    /**
     * This is public and static, so code outside this class can use the same threading for its own
     * Observable.
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {

        // The source subscription, and so the network call, runs on the io scheduler, because in
        // RxJava the subscribeOn nearest the source decides its thread. observeOn then moves every
        // callback to the Android main thread, so observers can touch views directly.
        o.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }





    /**
     * This builds the cache directory under the app's external cache dir. It is called once,
     * during static initialisation of cacheDirectory.
     */
    public static File getcacheDirectory() {
        // If getExternalCacheDir() returns null, java.io.File treats the null parent as absent.
        // The path then becomes the relative name MyCishuoCache.
        File file = new File(MyApplication.getInstance().getApplicationContext().getExternalCacheDir(),
                "MyCishuoCache");

        // A missing directory is created with mkdirs(), and its boolean result is written to the
        // error log.
        if (!file.exists()) {
            Log.e("file", "文件不存在  创建文件    "+file.mkdirs());
        }else {
            Log.e("file", "文件存在");
        }
        // The File is returned whether or not mkdirs succeeded. RxCache's persistence therefore
        // receives this path even if the directory could not be created.
        return file;
    }
    }
