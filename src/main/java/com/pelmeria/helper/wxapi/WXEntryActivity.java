/*
 * Receives WeChat SDK callbacks for login authorization and message sharing, then follows up with
 * the app's own server. onCreate shows a loading dialog, registers with EventBus and hands the
 * launching intent to the SDK, which calls back into onResp. A successful auth response leads to
 * getAccessToken, which exchanges the code for a token and openid, fetches the WeChat profile, and
 * passes it to getBingWx to bind the account. A successful share instead reports to one of three
 * server endpoints, chosen by a flag on the application object. Most paths end in finish(), and
 * onDestroy dismisses the dialog and unregisters from EventBus.
 */
package com.pelmeria.helper.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.WeChatInfo;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.event.WeChatBean;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.ui.me.InviteFriendsActivity;
import com.pelmeria.helper.ui.service.RedDetailActivity;
import com.pelmeria.helper.util.DialogUtil;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import com.pelmeria.helper.constant.Constant;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onActivityResult and onNewIntent use it too, so they depend on onCreate
     * having run first.
     */
    private IWXAPI api;
    /**
     * Shown in onCreate and dismissed only in onDestroy, so it stays visible while the token,
     * profile and binding requests run, until something calls finish().
     */
    private Dialog mDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogLoading = DialogUtil.showLoadingDialog(this);
        // Needed for onNetworkEvent to receive ExceptionEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The SDK object is created and the app id registered before handleIntent, so the incoming
        // intent can be matched to this app.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.i("微信");
        // handleIntent parses the intent and dispatches synchronously to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
        LogUtil.i("wxonCreate: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialogLoading.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
        LogUtil.i("wxonActivityResult: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent keeps getIntent() current; the activity then finishes right after dispatch, so
        // any requests started from onResp complete after finish().
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.i("baseReq:" + JSON.toJSONString(req));
    }

    /**
     * Holds the last successful auth response so the profile callback, which runs later, can read
     * its state field; it is only assigned for ERR_OK SENDAUTH responses.
     */
    SendAuth.Resp resps;

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("baseResp:" + JSON.toJSONString(resp));
        // Each error code is handled per response type: auth and share both come through this one
        // callback.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    resps = authResp;
                    // The code is single-use; only a non-empty one is exchanged in getAccessToken.
                    if (!TextUtils.isEmpty(authResp.code)) {
                        getAccessToken(authResp.code);
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    LogUtil.i("微信分享成功");
                    // The flag picks which share is being reported: 0 is the invite task, 1 the
                    // home-page draw, 2 the red-envelope draw; any other value reports nothing but
                    // still finishes.
                    if (MyApplication.getInstance().getmIsMainPageShareQun() == 0) {
                        getInvitationShare();
                    } else if (MyApplication.getInstance().getmIsMainPageShareQun() == 1) {
                        getAddDrawTimes();
                    } else if (MyApplication.getInstance().getmIsMainPageShareQun() == 2) {
                        getRedDrawAdd();
                    }
                    // Finishing does not wait for the report request, so its success or error
                    // toast appears after this screen is gone.
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //发送取消
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    finish();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ToastUtil.showTip("取消分享");
                    finish();
                }
                break;
            // A denied request closes the screen without a message, unlike a cancelled share,
            // which shows a toast.
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //发送被拒绝
                finish();
                break;
            default:
                finish();
                break;
        }
    }


    /**
     * Marks the invite task done; taskId is read from a static field on InviteFriendsActivity, so
     * that screen must have set it. Errors are silently ignored here.
     */
    private void getInvitationShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskId", InviteFriendsActivity.taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean o) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    /**
     * 发红包抽奖中的分享
     */
    private void getRedDrawAdd() {
        // Sends type 2 together with the red envelope id, read from a static field on
        // RedDetailActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 2);
        map.put("redEnvelopeId", RedDetailActivity.redEnvelopeId);
        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean o) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    /**
     * 首页中的来一发抽奖中的分享
     */
    private void getAddDrawTimes() {
        // Same as the red-envelope report but with only userId and type 2, for the home-page draw.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 2);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean o) {
                ToastUtil.showTip("分享成功");
            }
        });
    }


    private void getAccessToken(final String code) {
        String accesssTokenUrl;

        // A value of -1 selects the default app credentials; any other value uses the binding id
        // and secret held on MyApplication. Both branches build the same OAuth code-for-token
        // request.
        if (MyApplication.getInstance().getWeChatAccount() == -1) {
            accesssTokenUrl = Constant.WX_API_HOST + "/sns/oauth2/access_token?"
                    + "appid=YOUR_WECHAT_APP_ID"
                    + "&secret=YOUR_WECHAT_APP_SECRET"
                    + "&code=" + code
                    + "&grant_type=authorization_code";
        } else {
            accesssTokenUrl = Constant.WX_API_HOST + "/sns/oauth2/access_token?"
                    + "appid=" + MyApplication.WX_BINGD_ID
                    + "&secret=" + MyApplication.APP__BINGD_SERECET
                    + "&code=" + code
                    + "&grant_type=authorization_code";
        }


        OkHttpUtils.get(accesssTokenUrl, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // If the body is not valid JSON, both stay null, so the emptiness check
                        // below also routes to onFailure.
                        String access_token = null;
                        String openId = null;
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            access_token = jsonObject.getString("access_token");
                            openId = jsonObject.getString("openid");
                            //打印出 微信返回的openid
                            Log.i("TAG获取个人信息", "" + openId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WXEntryActivity.this.finish();
                        }
                        // An expired or reused code gets an error body with no token: nothing is bound.
                        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(openId)) {
                            onFailure(null);
                            return;
                        }
                        // Copied into a final local so the nested callback can read it.
                        final String finalOpenId = openId;
                        // The second request uses the token and openid from the first; its body is
                        // deserialized into WeChatInfo.
                        String getUserInfoUrl = Constant.WX_API_HOST + "/sns/userinfo?access_token=" + access_token + "&openid=" + openId;
                        OkHttpUtils.get(getUserInfoUrl, new OkHttpUtils.ResultCallback<WeChatInfo>() {
                                    @Override
                                    public void onSuccess(WeChatInfo response) {
                                        LogUtil.d("==--", "YOUR_WECHAT_APP_ID" + "asdsad" + MyApplication.WX_BINGD_ID);
                                        // The state value from the saved auth response is passed
                                        // as the name parameter of the bind request, alongside
                                        // avatar, nickname and openid.
                                        getBingWx(response.getHeadimgurl(), resps.state, response.getNickname(), finalOpenId);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        WXEntryActivity.this.finish();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Reached on a network failure or, via the check above, when the response
                        // lacks a token or openid.
                        Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        WXEntryActivity.this.finish();
                    }
                });
    }

    /**
     * 微信绑定
     */
    private void getBingWx(String headimgurl, String name, String nickname, String openid) {
        // Bind parameters are keyed by the server's field names and wrapped by ParamUtil.getParam
        // before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("avatar", headimgurl);
        map.put("name", name);
        map.put("nickName", nickname);
        map.put("openid", openid);
        HttpData.getInstance().getBingWx(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both outcomes finish the activity, which also dismisses the loading dialog
                // through onDestroy.
                ToastUtil.showTip("绑定失败");
                WXEntryActivity.this.finish();
            }

            @Override
            public void onNext(BaseBean o) {
                ToastUtil.showTip("绑定成功");
                // Other subscribers learn that binding succeeded through a WeChatBean carrying
                // true.
                EventBus.getDefault().post(new WeChatBean(true));
                WXEntryActivity.this.finish();
            }
        });
    }


    /*
    错误处理，网络等
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        // Any ExceptionEvent posted while this activity is registered is delivered on the main
        // thread, shows its message and closes the screen.
        ToastUtil.showTip(event.getMessage());
        finish();
    }
}
