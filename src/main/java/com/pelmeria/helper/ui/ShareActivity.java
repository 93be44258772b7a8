/*
 * Shows a bottom-anchored share panel that sends either a locally generated share image or a
 * titled web link to WeChat chats, WeChat Moments or QQ. On start it builds a QR code from the
 * ShareUrl extra, or from the logged-in user's share URL, and passes it to ScreenShoot to render
 * the share image. A FileNameEvent delivered through EventBus then fills ImageUrl, and grid taps
 * only share once that name is set. A non-empty "url" extra selects the web-page variants;
 * otherwise the image is read from the fixed path Constant.SHARE_PATH + "share.png". After WeChat
 * accepts a request, or QQ reports completion, the "type" extra decides which reward flag or
 * server call follows.
 */
package com.pelmeria.helper.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.ShareRecyclerAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.ShareLayoutBean;
import com.pelmeria.helper.constant.Constant;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.FileNameEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.util.BitmapUtil;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ScreenShoot;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.ZXingUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.keep.mvplibrary.view.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class ShareActivity extends BaseActivity {

    /**
     * Equals 32768, that is 32 KB.
     */
    public static final int IMAGE_SIZE = 1024 * 32;

    /**
     * redEnvelopeId holds the "type" intent extra: "type", "friend" or any other value picks a
     * reward path, and null means the share only shows a success toast.
     */
    private String redEnvelopeId, ShareUrl, title, doc, url;
    /**
     * Set only by onNetworkEvent; while empty, a tap regenerates the image instead of sharing.
     */
    private String ImageUrl;  //生成的分享图片名

    private IWXAPI mWxApi;    //微信

    private Tencent mTencent; //腾讯

    ScreenShoot screenShoot = new ScreenShoot();

    /**
     * Kept as a field so the click handler can rebuild it when the image has not been reported
     * yet.
     */
    Bitmap codeBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        // Registered before creatShareBitmap starts, so a FileNameEvent posted right away still
        // reaches onNetworkEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        redEnvelopeId = getIntent().getStringExtra("type");

        ShareUrl = getIntent().getStringExtra("ShareUrl");

        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");

        // The QR side is 76 dp in pixels, e.g. 228 px at density 3. Without a ShareUrl extra,
        // MyApplication.userBean must be non-null here.
        if (TextUtils.isEmpty(ShareUrl))
            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dip2px(this, 76), DensityUtil.dip2px(this, 76));
        else
            codeBitmap = ZXingUtils.createQRImage(ShareUrl, DensityUtil.dip2px(this, 76), DensityUtil.dip2px(this, 76));
        screenShoot.creatShareBitmap(this, codeBitmap);

        // Makes the window full width and content height, with a transparent background (colour
        // 0), and anchors it to the bottom of the screen like a sheet.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (ImmersionBar.hasNavigationBar(this)) {
            // Bottom padding equal to the navigation bar height keeps the buttons above the
            // navigation bar.
            window.getDecorView().setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this));
        }
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        //创建腾讯实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        //微信分享功能===============================//
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        RecyclerView recyclerView = findViewById(R.id.content_rv);
        // Four columns, so the four entries added below fit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ShareRecyclerAdapter adapter = new ShareRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The permission is only checked, never requested; the user is told to grant
                // storage access in app settings.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ShareActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    // With no file name reported yet, the tap rebuilds the QR code and share
                    // image, and the user must tap again after the event arrives.
                    if (TextUtils.isEmpty(ImageUrl)) {
                        if (TextUtils.isEmpty(ShareUrl)) {
                            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.dip2px(ShareActivity.this, 76), DensityUtil.dip2px(ShareActivity.this, 76));
                        } else {
                            codeBitmap = ZXingUtils.createQRImage(ShareUrl, DensityUtil.dip2px(ShareActivity.this, 76), DensityUtil.dip2px(ShareActivity.this, 76));
                        }
                        screenShoot.creatShareBitmap(ShareActivity.this, codeBitmap);
                    } else {
                        LogUtil.i(url + "11");
                        // pos follows the list order below: 0 WeChat, 1 WeChat group, 2 Moments, 3
                        // QQ. Positions 0 and 1 both go to the chat scene; only 2 passes true for
                        // the timeline. For QQ, an empty url gives type 0 (local image) and any
                        // other gives type 1 (web page).
                        switch (pos) {
                            case 0:
                                if (TextUtils.isEmpty(url)) {
                                    shareWx(false);
                                } else {
                                    shareWxTitle(false);
                                }
                                break;
                            case 1:
                                if (TextUtils.isEmpty(url)) {
                                    shareWx(false);
                                } else {
                                    shareWxTitle(false);
                                }
                                break;
                            case 2:
                                if (TextUtils.isEmpty(url)) {
                                    shareWx(true);
                                } else {
                                    shareWxTitle(true);
                                }
                                break;
                            case 3:
                                if (TextUtils.isEmpty(url)) {
                                    shareToQQ(0);
                                } else {
                                    shareToQQ(1);
                                }
                                break;
                        }
                    }
                }
            }
        });

        // The order of these entries must match the cases in the click switch.
        List<ShareLayoutBean> list = new ArrayList<>();
        list.add(new ShareLayoutBean("微信", R.mipmap.white_wx));
        list.add(new ShareLayoutBean("微信群", R.mipmap.white_wxqun));
        list.add(new ShareLayoutBean("朋友圈", R.mipmap.white_pyq));
        list.add(new ShareLayoutBean("QQ", R.mipmap.white_qq));

        adapter.loadData(list);
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.finish();
            }
        });
    }

    //*************************************  微信分享 Start ******************************************************


    /**
     * 微信好友或微信群
     *
     * @param isFriends 是否分享到朋友圈
     */
    private void shareWx(boolean isFriends) {
        WXImageObject imageObject = new WXImageObject();
        // Always the fixed file name, not the name held in ImageUrl.
        imageObject.imagePath = Constant.SHARE_PATH + "share.png";//本地图片地址

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the transaction id, so two taps in the same
        // millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());// 用于唯一标识一个请求
        req.message = mediaMessage;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession; // 朋友圈或聊天(好友或群)

        // The flag is set only when sendReq accepted the request and a type extra was given, with
        // the same values as shareWxTitle.
        if (mWxApi.sendReq(req) && redEnvelopeId != null) {
            MyApplication.getInstance().setmIsMainPageShareQun(redEnvelopeId.equals("type") ? 1 : redEnvelopeId.equals("friend") ? 0 : 2);
        }
    }

    /**
     * Shares url as a WeChat web page with title and doc as its text and a thumbnail scaled from
     * the app logo by BitmapUtil.getImageThumbnail; null title or doc extras are passed on as they
     * are.
     */
    private void shareWxTitle(boolean isFriends) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = doc;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        msg.setThumbImage(BitmapUtil.getImageThumbnail(thumb));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());// 用于唯一标识一个请求
        req.message = msg;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession; // 朋友圈或聊天(好友或群)

        // sendReq returning true only means WeChat took the request, not that the user finished
        // sharing, so the flag is recorded at hand-off. The values are "type" to 1, "friend" to 0,
        // anything else to 2.
        if (mWxApi.sendReq(req)) {
            if (redEnvelopeId != null) {
                if (redEnvelopeId.equals("type")) {
                    MyApplication.getInstance().setmIsMainPageShareQun(1);
                } else if (redEnvelopeId.equals("friend")) {
                    MyApplication.getInstance().setmIsMainPageShareQun(0);
                } else {
                    MyApplication.getInstance().setmIsMainPageShareQun(2);
                }
            }
        }
    }

    //*************************************  微信分享 END ******************************************************//


    //*************************************  qq分享 Start ******************************************************

    /**
     * 分享到QQ
     *
     * @param type 1 分享网页，其他分享本地图片
     */
    private void shareToQQ(int type) {
        Bundle params = new Bundle();
        // Type 1 sends title, summary and targetUrl as a web-page share; any other value passes
        // the local image path with the numeric req_type and cflag keys.
        if (type == 1) {
            params.putString("title", title);
            params.putString("summary", doc);
            params.putString("targetUrl", url);
            // Each call gets a new MyUIListener; QQ returns its result through onActivityResult,
            // which passes it on to new listeners.
            mTencent.shareToQQ(this, params, new MyUIListener());
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", Constant.SHARE_PATH + "share.png");
            params.putInt("cflag", 6);
            mTencent.shareToQQ(this, params, new MyUIListener());
        }

    }

    /**
     * 处理QQ分享的回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the SDK first; request code 10100 with one of the listed result
        // codes is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    //*************************************  qq分享 END ******************************************************//

    //*************************************  分享监听 Start ******************************************************

    class MyUIListener implements IUiListener {

        /**
         * For QQ the reward server call runs here on reported completion, unlike WeChat, which
         * only stores a flag in MyApplication.
         */
        @Override
        public void onComplete(Object arg0) {
            if (redEnvelopeId != null) {
                if (redEnvelopeId.equals("type")) {
                    // "type" adds draw times, "friend" records an invitation share, and any other
                    // non-null value is treated as a red-envelope id.
                    getAddDrawTimes();
                } else if (redEnvelopeId.equals("friend")) {
                    getInvitationShare();
                } else {
                    getRedDrawAdd();
                }
            } else {
                ToastUtil.showTip("分享成功");
            }
        }


        @Override
        public void onError(UiError arg0) {
            // Errors are only logged by code; the user sees no message.
            LogUtil.i(arg0.errorCode + "");
        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");
        }

    }


    //*************************************  分享监听 END ******************************************************//

    private void getRedDrawAdd() {
        // Sends userId, type 2 and the red-envelope id, wrapped by ParamUtil.getParam; success and
        // failure are reported only as toasts.
        Map<String, Object> pm = new HashMap<>();
        pm.put("userId", SharedPreferenceHelper.getUerID(this));
        pm.put("type", 2);
        pm.put("redEnvelopeId", redEnvelopeId);

        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(pm), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Shows the throwable's message, which may be null.
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    //邀请分享
    private void getInvitationShare() {
        // Sends only the user id; the response body is not read, and any onNext shows the success
        // toast.
        Map<String, Object> pm = new HashMap<>();
        pm.put("userId", SharedPreferenceHelper.getUerID(this));

        HttpData.getInstance().getInvitationShare(ParamUtil.getParam(pm), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity no longer receives
        // FileNameEvent.
        EventBus.getDefault().unregister(this);
    }

    //增加用户抽奖次数
    private void getAddDrawTimes() {
        // Same request shape as getRedDrawAdd but without a red-envelope id.
        Map<String, Object> pm = new HashMap<>();
        pm.put("userId", SharedPreferenceHelper.getUerID(this));
        pm.put("type", 2);

        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(pm), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showTip(e.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                ToastUtil.showTip("分享成功");
            }
        });
    }

    /**
     * Delivered on the main thread, the same thread on which the click handler reads ImageUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileNameEvent fileNameEvent) {
        LogUtil.d("==--", fileNameEvent.getName() + "123");
        // Any non-empty name unlocks sharing, since the share paths never use the name itself.
        ImageUrl = fileNameEvent.getName();
    }
}
