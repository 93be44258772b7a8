/*
 * Shows the user's invite code and a QR image of their share URL, and shares an image file to QQ
 * or WeChat. initData renders the QR bitmap and passes it to ScreenShoot.creatShareBitmap. It also
 * creates the QQ and WeChat SDK handles and reads an optional taskId from the intent. The share
 * buttons send the file at Constant.SHARE_PATH + "share.png" by path; this class never writes that
 * file itself. QQ results come back through onActivityResult into MyUIListener, and when taskId is
 * non-zero a completed share reports the task through getInvitationShare, which toasts and closes
 * the screen.
 */
package com.pelmeria.helper.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.constant.Constant;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ScreenShoot;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.util.Utils;
import com.pelmeria.helper.util.ZXingUtils;
import com.keep.mvplibrary.view.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import com.pelmeria.helper.ui.service.FriendActivity;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.code_tv)
    TextView mCodeNumber;
    String imageUrl;
    ScreenShoot screenShoot = new ScreenShoot();
    private Tencent mTencent;
    private IWXAPI mWxApi;
    Bitmap codeBitmap;

    /**
     * Zero means the screen was not opened for a task. Because it is static, MyUIListener in any
     * instance sees the value until onDestroy clears it.
     */
    public static int taskId;

    @Override
    protected void initData() {
        // Reads MyApplication.userBean with no null check, so this screen expects a loaded user.
        // The QR image is 76 dp square.
        codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), DensityUtil.
                dip2px(this, 76), DensityUtil.dip2px(this, 76));
        screenShoot.creatShareBitmap(this, codeBitmap);
        mTitle.setText("邀请好友");
        mCodeNumber.setText(MyApplication.userBean.getInviteCode());
        findViewById(R.id.my_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteFriendsActivity.this, FriendActivity.class));
            }
        });
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        // Missing extra gives 0, the no-task value.
        taskId = getIntent().getIntExtra("taskId", 0);
        if(taskId!=0) {
            MyApplication.getInstance().setmIsMainPageShareQun(0);
        }
    }

    @OnClick({R.id.title_layout_back, R.id.copy,R.id.share_qq_layout
            ,R.id.wx_share_pyq_layout,R.id.wx_share_layout,R.id.wx_share_layout2})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.copy:

                // An empty code shows a tip and copies nothing.
                if (TextUtils.isEmpty(mCodeNumber.getText().toString())) {
                    ToastUtil.showTip("暂无复制数据");
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", mCodeNumber.getText().toString()));
                ToastUtil.showTip("复制成功");
                break;
            case R.id.share_qq_layout:
                // The share is skipped whenever Utils.isFastClick returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                shareToQQ();

                break;
            case R.id.wx_share_pyq_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                shareWx(true);
                break;
            case R.id.wx_share_layout:
            // Both chat-share buttons send to a WeChat chat session rather than the timeline.
            case R.id.wx_share_layout2:
                if (!Utils.isFastClick()) {
                    return;
                }
                shareWx(false);
                break;
        }
    }


    /**
     * Shares the local image by path. The outcome reaches a new MyUIListener through
     * onActivityResult.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", Constant.SHARE_PATH + "share.png");
        params.putInt("cflag", 6);
        mTencent.shareToQQ(this, params, new MyUIListener());
    }

    /**
     * @param isFriends false发送到好友，true发送到朋友圈
     */
    private void shareWx(boolean isFriends) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = Constant.SHARE_PATH + "share.png";
        WXMediaMessage mediaMessage = new WXMediaMessage();

        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Nothing in this class reacts to the WeChat outcome, so task reporting follows only QQ
        // shares.
        mWxApi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the QQ SDK, which calls the new MyUIListener when the result
        // belongs to it.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    /**
     * Reacts to QQ share outcomes. Only a completed share with a task set reaches the server;
     * errors are only logged and cancels only toasted.
     */
    class MyUIListener implements IUiListener {
        //返回成功
        @Override
        public void onComplete(Object response) {
            if(taskId!=0) {
                getInvitationShare();
            }
        }

        //返回失败
        @Override
        public void onError(UiError uiError) {
            LogUtil.i(uiError.errorCode+"");

        }

        @Override
        public void onCancel() {
            ToastUtil.showTip("分享取消");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the static task id so a later instance opened without a task does not report one.
        taskId=0;
    }
    /**
     * Sends the user id and task id. Only onNext acts, toasting and closing the screen; a failed
     * request does nothing, leaving the screen open with no message.
     */
    private void getInvitationShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskId", taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtil.showTip("分享成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }
}
