/*
 * Lets the user pick images, type an ID and upload them in two steps, then closes the screen.
 * initData sets up the image grid, the add-picture listener, the preview-delete receiver and the
 * EventBus subscription. The adapter's list is the shared state: the picker callback and
 * onActivityResult replace it, the delete receiver shrinks it, and requestPostFile reads it. On
 * the upload click, requestPostFile posts the files as one multipart request. On a 200 code,
 * getUpLoadText sends the returned path with the user id, typed ID and taskMoreId, posts a
 * LoadEvent and finishes two seconds later. Upload failures and any ExceptionEvent show an error
 * text and stop the loading animation.
 */
package com.pelmeria.helper.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.GridImageAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FileBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.event.ExceptionEvent;
import com.pelmeria.helper.event.LoadEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.util.LogUtil;
import com.pelmeria.helper.util.ToastUtil;
import com.pelmeria.helper.view.recycler.FullyGridLayoutManager;
import com.pelmeria.helper.view.recycler.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.broadcast.BroadcastAction;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.xwdz.http.QuietOkHttp;
import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import com.pelmeria.helper.constant.Constant;

public class UpdaloadActivity extends BaseActivity {
    /**
     * Holds the selected LocalMedia list shown in the grid. It is created in initData, so the
     * add-picture listener, the item click, the delete receiver and the upload all need initData
     * to have run first.
     */
    private GridImageAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_user_id)
    EditText editText;
    /**
     * Read from the launching intent in initData. It is -1 when the extra is absent, and is sent
     * unchanged as taskMoreId by getUpLoadText.
     */
    private Integer taskMoreId;
    /**
     * Opens the gallery for images in multiple-selection mode, with at most 4 and at least 1 pick,
     * camera and preview on, cropping off and compression on. The current adapter data is passed
     * as selectionData so earlier picks start out checked. The result is delivered to
     * MyResultCallback, which holds the adapter only weakly.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(UpdaloadActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_default_style)
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .isPageStrategy(true)
                    .setPictureStyle(mPictureParameterStyle)
                    .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(4)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .cameraFileName(System.currentTimeMillis() + ".jpg")
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .synOrAsy(true)
                    .selectionData(mAdapter.getData())
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * Static, so it keeps no reference to the activity while the picker is open. The adapter is
     * reached through a WeakReference, and if it has already been collected the result is silently
     * dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each returned item's flags, paths, dimensions and size; nothing here changes
            // the selection.
            for (LocalMedia media : result) {
                LogUtil.i("是否压缩:" + media.isCompressed());
                LogUtil.i("压缩:" + media.getCompressPath());
                LogUtil.i("原图:" + media.getPath());
                LogUtil.i("是否裁剪:" + media.isCut());
                LogUtil.i("裁剪:" + media.getCutPath());
                LogUtil.i("是否开启原图:" + media.isOriginal());
                LogUtil.i("原图路径:" + media.getOriginalPath());
                LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtil.i("Size: " + media.getSize());
            }
            // setList replaces the adapter's list with the picker's result instead of appending to
            // it. notifyDataSetChanged then redraws every cell.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            LogUtil.i("PictureSelector Cancel");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updaload;
    }

    @Override
    protected void initData() {
        // Subscribes onNetworkEvent to ExceptionEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // Must run before any picker or preview opens, since both pass mPictureParameterStyle,
        // which is null until this call.
        getDefaultStyle();
        taskMoreId = getIntent().getIntExtra("taskMoreId", -1);

        // Listens for positions deleted inside the external preview so the grid can drop them;
        // onDestroy unregisters this with the same action.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                BroadcastAction.ACTION_DELETE_PREVIEW_POSITION);
        // Three columns laid out vertically, with 8dp spacing converted to pixels for this
        // screen's density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                BaseFragment.dip2px(this, 8.0F), false));
        // The add-picture listener is a field created before initData, but it reads mAdapter only
        // when clicked, so building the adapter here is early enough.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(2);
        mRecyclerView.setAdapter(mAdapter);
        // Opens a full-screen preview of the whole selection, starting at the tapped position.
        // Deletions made there come back through broadcastReceiver. The size check skips the
        // preview when nothing is selected.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(UpdaloadActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(mPictureParameterStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }


    /**
     * Keeps the grid in step with deletions made in the external preview. Broadcasts with an empty
     * action or no extras are ignored. For a delete, only the removed cell is animated out. If the
     * position key is absent, Bundle.getInt returns 0, so the first item is removed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (BroadcastAction.ACTION_DELETE_PREVIEW_POSITION.equals(action)) {
                // 预览图片删除事件
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt(PictureConfig.EXTRA_PREVIEW_DELETE_POSITION);
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * Close finishes the screen. Upload checks, in order, that the ID field is not empty and that
     * at least one image is selected, and shows a tip for the first check that fails. The ID text
     * is not trimmed, so an input of only spaces passes.
     */
    @OnClick({R.id.close, R.id.upload})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.upload:
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showTip("请填写第三方应用ID");
                } else {
                    if (mAdapter.getData().size() <= 0) {
                        ToastUtil.showTip("请选择图片");
                    } else {
                        requestPostFile();

                    }
                }
                break;
        }
    }

    /**
     * Shows a loading dialog, turns every selected LocalMedia into a File and posts them all under
     * the part name "fileupload" in one request. For example, two selected images give two File
     * entries in the same multipart body.
     */
    public void requestPostFile() {
        getDialogLoading("上传中");
        List<File> list = new ArrayList<>();
        List<LocalMedia> selectList = mAdapter.getData();
        for (LocalMedia media : selectList
        ) {
            LogUtil.i("原图:" + media.getPath());
            LogUtil.i("压缩" + media.getCompressPath());
            // On Android Q and later, the library's Android Q path is uploaded instead of the
            // original path. Below Q, the compressed copy is uploaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                list.add(new File(media.getAndroidQToPath()));
            } else {
                list.add(new File(media.getCompressPath()));
            }

        }
        QuietOkHttp.postFile(Constant.UPLOAD_URL)
                .uploadFile("fileupload", list)
                .execute(new StringCallBack() {
                    @Override
                    protected void onSuccess(Call call, String response) {
                        // onSuccess means the HTTP call returned, so the server's own code in the
                        // JSON body is checked separately. Only 200 goes on to the second request.
                        FileBean fileBean = JSON.parseObject(response, FileBean.class);
                        if (fileBean.getCode() == 200) {
                            // The ID is read from the field again at response time, so the value
                            // sent is whatever the field holds when the upload finishes.
                            getUpLoadText(editText.getText().toString(), fileBean.getData().getFilePath());
                        } else {
                            setText("上传错误");
                            stopAnimation();
                        }
                        Log.e("TAG", "response:" + response);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        setText("上传错误");
                        stopAnimation();
                        Log.e("TAG", "onFailure:" + e.toString());
                    }
                });
    }


    /**
     * Second step of the upload. It sends the stored user id, the typed ID as fromId, the path
     * string returned by the file upload as imgs, and taskMoreId, all through ParamUtil.getParam.
     * Only onNext touches the UI; onError only logs the message.
     */
    private void getUpLoadText(String uId, String paths) {
        Map requestParams = new HashMap<>();
        requestParams.put("userId", SharedPreferenceHelper.getUerID(this));
        requestParams.put("fromId", uId);
        requestParams.put("imgs", paths);
        requestParams.put("taskMoreId", taskMoreId);
        HttpData.getInstance().getUpLoadText(ParamUtil.getParam(requestParams), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(e.getMessage());
            }

            @Override
            public void onNext(BaseBean o) {
                // The finished text and the stopped animation come before the LoadEvent, so the
                // user sees the result while the screen stays open for 2000 ms.
                setText("已完成");
                stopAnimation();
                // Tells other bus subscribers that an upload completed, before this screen
                // finishes.
                EventBus.getDefault().post(new LoadEvent(true));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },2000);

            }
        });
    }

    /**
     * Runs on the main thread for any ExceptionEvent on the bus, without checking which request
     * raised it, and shows the same upload error state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        setText("上传错误");
        stopAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a picker result delivered with the picker's request code the same way the callback
        // does: the whole list is replaced and redrawn.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                LogUtil.i("是否压缩:" + media.isCompressed());
                LogUtil.i("压缩:" + media.getCompressPath());
                LogUtil.i("原图:" + media.getPath());
                LogUtil.i("是否裁剪:" + media.isCut());
                LogUtil.i("裁剪:" + media.getCutPath());
                LogUtil.i("是否开启原图:" + media.isOriginal());
                LogUtil.i("原图路径:" + media.getOriginalPath());
                LogUtil.i("Android Q 特有Path:" + media.getAndroidQToPath());
                LogUtil.i("宽高: " + media.getWidth() + "x" + media.getHeight());
                LogUtil.i("Size: " + media.getSize());
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 自定义样式
     */
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Builds the dark picker and preview style used by both PictureSelector calls. The colours
     * come either from hex strings through Color.parseColor or from resources through
     * ContextCompat. The icons and backgrounds are drawable resource ids.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        //是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        //是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        //标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor =
                ContextCompat.getColor(this, R.color.app_color_black);
        //相册文件夹列表展开/收起图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        //文件夹选中标记及相册返回箭头
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        //标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        //取消按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor =
                ContextCompat.getColor(this, R.color.picture_color_53575e);
        //标题栏右侧文字
        mPictureParameterStyle.pictureRightDefaultTextColor =
                ContextCompat.getColor(this, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        //预览界面已完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        //微信样式 判断选择数字样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        //NavBar背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //微信样式标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        //微信选择图片按钮样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        //微信返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor =
                ContextCompat.getColor(this, R.color.picture_color_grey);
        //勾选背景色
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        //预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        //不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor =
                ContextCompat.getColor(this, R.color.picture_color_9b);
        //预览界面已完成按钮文字颜色
        mPictureParameterStyle.pictureCompleteTextColor =
                ContextCompat.getColor(this, R.color.picture_color_white);
        //预览界面不可点击已文案颜色
        mPictureParameterStyle.pictureUnCompleteTextColor =
                ContextCompat.getColor(this, R.color.picture_color_53575e);
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor =
                ContextCompat.getColor(this, R.color.picture_color_half_grey);
        //开启原图按钮图片和文字样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor =
                ContextCompat.getColor(this, R.color.app_color_white);
        //外置预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    BroadcastAction.ACTION_DELETE_PREVIEW_POSITION);
        }
        EventBus.getDefault().unregister(this);
    }
}
