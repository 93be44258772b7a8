/*
 * Declares the HTTP endpoints that Retrofit turns into a client at runtime. Each one is a POST to
 * a relative path, taken from its annotation and resolved against the base URL of the Retrofit
 * instance that builds it. Every method takes one caller-built RequestBody, sent unchanged as the
 * whole request body. Each returns an RxJava 1 Observable of BaseHttpResult wrapping the bean that
 * the response is parsed into. The building Retrofit therefore needs an rx.Observable call adapter
 * and a converter able to produce these beans.
 */
package com.pelmeria.helper.netdata.api;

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

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 每个接口以方法名为路径, 请求体是加密后的参数.
 */
public interface APIService {
    @POST("getSplash")
    Observable<BaseHttpResult<ActivateBean>> getSplash(@Body RequestBody body);

    @POST("getHome")
    Observable<BaseHttpResult<HomeBean>> getHome(@Body RequestBody body);

    @POST("getMeIndex")
    Observable<BaseHttpResult<MeBean>> getMeIndex(@Body RequestBody body);

    /**
     * getWithdraw and getUserWithDraw are different paths parsed into different types,
     * WithdrawBean and GoldBean, so a subscriber must read the bean of the endpoint it actually
     * called.
     */
    @POST("getWithdraw")
    Observable<BaseHttpResult<WithdrawBean>> getWithdraw(@Body RequestBody body);

    @POST("getUserWithDraw")
    Observable<BaseHttpResult<GoldBean>> getUserWithDraw(@Body RequestBody body);

    @POST("getWithDrawRecord")
    Observable<BaseHttpResult<WithDrawRecordBean>> getWithDrawRecord(@Body RequestBody body);

    /**
     * The type argument decides what the payload is parsed into; endpoints typed with BaseBean
     * expose only BaseBean's fields, so needing more data means changing the type here and in
     * every subscriber.
     */
    @POST("getFeedBack")
    Observable<BaseHttpResult<BaseBean>> getFeedBack(@Body RequestBody body);

    @POST("getFeedBackMsg")
    Observable<BaseHttpResult<FeedBackMsgBean>> getFeedBackMsg(@Body RequestBody body);

    @POST("getTask")
    Observable<BaseHttpResult<ServiceBean>> getTask(@Body RequestBody body);

    /**
     * GoldBean is the response type of many endpoints in this interface, so changing its fields
     * changes how all of them are parsed, not just this one.
     */
    @POST("getClock")
    Observable<BaseHttpResult<GoldBean>> getClock(@Body RequestBody body);

    @POST("getTaskGather")
    Observable<BaseHttpResult<GoldBean>> getTaskGather(@Body RequestBody body);

    @POST("getGoldDouble")
    Observable<BaseHttpResult<GoldBean>> getGoldDouble(@Body RequestBody body);

    @POST("getSigninDouble")
    Observable<BaseHttpResult<GoldBean>> getSigninDouble(@Body RequestBody body);

    @POST("getAdvertising")
    Observable<BaseHttpResult<AdvertisingBean>> getAdvertising(@Body RequestBody body);

    @POST("getUpdateTask")
    Observable<BaseHttpResult<BaseBean>> getUpdateTask(@Body RequestBody body);

    @POST("getClearGold")
    Observable<BaseHttpResult<GoldBean>> getClearGold(@Body RequestBody body);

    /**
     * The getFarm paths return FarmBean, GoldBean or BaseBean depending on the path, so each
     * response has to be handled with its own declared type.
     */
    @POST("getFarmList")
    Observable<BaseHttpResult<FarmBean>> getFarmList(@Body RequestBody body);

    @POST("getFarmSow")
    Observable<BaseHttpResult<GoldBean>> getFarmSow(@Body RequestBody body);

    @POST("getFarmGather")
    Observable<BaseHttpResult<BaseBean>> getFarmGather(@Body RequestBody body);

    @POST("getFarmSeed")
    Observable<BaseHttpResult<BaseBean>> getFarmSeed(@Body RequestBody body);

    @POST("getFarmMature")
    Observable<BaseHttpResult<GoldBean>> getFarmMature(@Body RequestBody body);

    @POST("getFarmProp")
    Observable<BaseHttpResult<GoldBean>> getFarmProp(@Body RequestBody body);

    /**
     * These three related paths parse into three different beans: LuckyBean, DialBeginBean and
     * GoldBean.
     */
    @POST("getLucky")
    Observable<BaseHttpResult<LuckyBean>> getLucky(@Body RequestBody body);

    @POST("getLuckyData")
    Observable<BaseHttpResult<DialBeginBean>> getLuckyData(@Body RequestBody body);

    @POST("getLuckyExtra")
    Observable<BaseHttpResult<GoldBean>> getLuckyExtra(@Body RequestBody body);

    @POST("getRedDrawAdd")
    Observable<BaseHttpResult<BaseBean>> getRedDrawAdd(@Body RequestBody body);

    @POST("getAddDrawTimes")
    Observable<BaseHttpResult<BaseBean>> getAddDrawTimes(@Body RequestBody body);

    @POST("getInvitationShare")
    Observable<BaseHttpResult<BaseBean>> getInvitationShare(@Body RequestBody body);

    @POST("getBingWx")
    Observable<BaseHttpResult<BaseBean>> getBingWx(@Body RequestBody body);

    /**
     * In declaration order, the getAnswer group parses into AnswerBean, QuestionsBean,
     * AnswerResultBean, GoldBean and BaseBean.
     */
    @POST("getAnswer")
    Observable<BaseHttpResult<AnswerBean>> getAnswer(@Body RequestBody body);

    @POST("getAnswerData")
    Observable<BaseHttpResult<QuestionsBean>> getAnswerData(@Body RequestBody body);

    @POST("getAnswerResult")
    Observable<BaseHttpResult<AnswerResultBean>> getAnswerResult(@Body RequestBody body);

    @POST("getAnswerReward")
    Observable<BaseHttpResult<GoldBean>> getAnswerReward(@Body RequestBody body);

    @POST("getAnswerPhysical")
    Observable<BaseHttpResult<BaseBean>> getAnswerPhysical(@Body RequestBody body);

    @POST("getSports")
    Observable<BaseHttpResult<SportsBean>> getSports(@Body RequestBody body);

    @POST("getUpdateSex")
    Observable<BaseHttpResult<BaseBean>> getUpdateSex(@Body RequestBody body);

    @POST("getSportsApply")
    Observable<BaseHttpResult<BaseBean>> getSportsApply(@Body RequestBody body);

    @POST("getSportsGather")
    Observable<BaseHttpResult<GoldBean>> getSportsGather(@Body RequestBody body);

    /**
     * getRedDraw, getRedDrawJoin and getRedDetail differ in type as well as path; getRedDrawAdd,
     * declared earlier, is a separate path returning BaseBean.
     */
    @POST("getRedDraw")
    Observable<BaseHttpResult<RedDrawBean>> getRedDraw(@Body RequestBody body);

    @POST("getRedDrawJoin")
    Observable<BaseHttpResult<BaseBean>> getRedDrawJoin(@Body RequestBody body);

    @POST("getRedDetail")
    Observable<BaseHttpResult<RedDrawDetailBean>> getRedDetail(@Body RequestBody body);

    /**
     * The path and the method name are both the string getMyDaw, so a text search for Draw will
     * not find this endpoint.
     */
    @POST("getMyDaw")
    Observable<BaseHttpResult<MyDrawBean>> getMyDaw(@Body RequestBody body);

    @POST("getMyFriend")
    Observable<BaseHttpResult<FriendBean>> getMyFriend(@Body RequestBody body);

    @POST("getInviteWakeup")
    Observable<BaseHttpResult<BaseBean>> getInviteWakeup(@Body RequestBody body);

    @POST("getBingPhone")
    Observable<BaseHttpResult<BaseBean>> getBingPhone(@Body RequestBody body);

    @POST("getCode")
    Observable<BaseHttpResult<BaseBean>> getCode(@Body RequestBody body);

    @POST("getBindAli")
    Observable<BaseHttpResult<BaseBean>> getBindAli(@Body RequestBody body);

    @POST("getMoreTask")
    Observable<BaseHttpResult<MoreTaskBean>> getMoreTask(@Body RequestBody body);

    /**
     * getMoreTaskDetail and getMoreTaskDetails are separate paths differing by one trailing
     * letter; the first parses into BaseBean, the second into ServiceBean.MoreTaskListBean.
     */
    @POST("getMoreTaskDetail")
    Observable<BaseHttpResult<BaseBean>> getMoreTaskDetail(@Body RequestBody body);

    @POST("getUpLoadText")
    Observable<BaseHttpResult<BaseBean>> getUpLoadText(@Body RequestBody body);

    @POST("getRedPacket")
    Observable<BaseHttpResult<GoldBean>> getRedPacket(@Body RequestBody body);

    @POST("getPermission")
    Observable<BaseHttpResult<PermissionBean>> getPermission(@Body RequestBody body);

    @POST("getCarveGold")
    Observable<BaseHttpResult<CarveBean>> getCarveGold(@Body RequestBody body);

    @POST("getAddCarve")
    Observable<BaseHttpResult<GoldBean>> getAddCarve(@Body RequestBody body);

    @POST("getAddCode")
    Observable<BaseHttpResult<BaseBean>> getAddCode(@Body RequestBody body);

    /**
     * The type argument is a nested class of ServiceBean, so the payload is parsed straight into
     * that inner type rather than into a full ServiceBean, as getTask's is.
     */
    @POST("getMoreTaskDetails")
    Observable<BaseHttpResult<ServiceBean.MoreTaskListBean>> getMoreTaskDetails(@Body RequestBody body);

    @POST("getReceiveMoreTask")
    Observable<BaseHttpResult<GoldBean>> getReceiveMoreTask(@Body RequestBody body);

    @POST("getHomeCard")
    Observable<BaseHttpResult<CardBean>> getHomeCard(@Body RequestBody body);

    @POST("getTargetDetail")
    Observable<BaseHttpResult<CardDetailBean>> getTargetDetail(@Body RequestBody body);

    @POST("getTargetClock")
    Observable<BaseHttpResult<GoldBean>> getTargetClock(@Body RequestBody body);

    /**
     * The response type is WindpowerBean, whose name does not follow the path, so find this
     * endpoint by its path rather than by its bean.
     */
    @POST("getWeather")
    Observable<BaseHttpResult<WindpowerBean>> getWeather(@Body RequestBody body);

    @POST("getHomeLottery")
    Observable<BaseHttpResult<GoldBean>> getHomeLottery(@Body RequestBody body);

    @POST("getAccountDetails")
    Observable<BaseHttpResult<FinanceDetailBean>> getAccountDetails(@Body RequestBody body);

    @POST("getRandom")
    Observable<BaseHttpResult<GoldBean>> getRandom(@Body RequestBody body);

    /**
     * Like every method here, this call is lazy: the POST runs only when the Observable is
     * subscribed, and each new subscription sends another request.
     */
    @POST("getTaskExtra")
    Observable<BaseHttpResult<BaseBean>> getTaskExtra(@Body RequestBody body);
}
