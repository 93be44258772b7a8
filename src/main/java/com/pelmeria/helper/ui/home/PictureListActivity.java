/*
 * Lists the device's images or videos from MediaStore in a four-column grid, lets the user select
 * items, and deletes the selected ones after a confirmation dialog. The intent extra "type" picks
 * the mode: 1 means images, any other value means videos, and it drives the loader, the title, the
 * dialog text and how a file is deleted. Loading and deleting run on plain background threads that
 * fill or change the shared list, then send message 2 or 1 to mHandler, which refreshes the
 * adapter on the main thread. The list can also be filled from a sticky PictureEvent, and index
 * counts the selected items for the dialog text.
 */
package com.pelmeria.helper.ui.home;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.PictueListAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.GoldBean;
import com.pelmeria.helper.bean.PictureBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.dialog.DeleteDialog;
import com.pelmeria.helper.event.FileDeleteEvent;
import com.pelmeria.helper.event.PictureEvent;
import com.pelmeria.helper.netdata.httpdata.HttpData;
import com.pelmeria.helper.util.FileUtils;
import com.pelmeria.helper.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class PictureListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    PictueListAdapter    adapter;
    @BindView(R.id.picture_check)
    ImageView            picture_check;
    /**
     * 1 means images, any other value means videos; read once from the intent, defaulting to 1.
     */
    private int              type;
    /**
     * Backing data handed to the adapter; filled by the loaders or by onPictureEvent, and shrunk
     * by getDelete and remove.
     */
    List<PictureBean> list;
    private DeleteDialog deleteDialog;

    /**
     * Toggle state for the two select-all buttons; single item taps do not change it.
     */
    private boolean isSelectAll = false;
    /**
     * Number of selected items, shown in the delete dialog. Item taps move it by one; select-all
     * sets it to the list size or to zero.
     */
    private int     index       = 0;



    @Override
    protected void initData() {
        list = new ArrayList<>();
        type = getIntent().getIntExtra("type", 1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PictueListAdapter(this,type);
        recyclerView.setAdapter(adapter);
        // Registering delivers any sticky PictureEvent at once, so list and adapter must already
        // exist here; the event's items are appended to list.
        EventBus.getDefault().register(this);
        // With extra "show" set to false nothing is queried, and the list can only come from a
        // PictureEvent.
        if (getIntent().getBooleanExtra("show", true)) {
            getDialogLoading("获取中");
            // The MediaStore query runs off the main thread; message 2 then tells mHandler to stop
            // the loading dialog and hand the filled list to the adapter.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (type == 1) {
                        getSystemPhotoList(PictureListActivity.this);
                    } else {
                        getAllVideoInfos();
                    }
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                }
            };
            new Thread(runnable).start();
        }
        if (type == 1) {
            title_tv_back.setText("图片清理");
        } else {
            title_tv_back.setText("视频清理");
        }

        // Flips the tapped item's selection and moves index by one, so index stays equal to the
        // number of selected items as long as taps and select-all are the only changes.
        adapter.setOnItemClickListener(new PictueListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, List<PictureBean> list) {
                PictureBean pictureBean = list.get(pos);
                if (!pictureBean.isSelect()) {
                    index++;
                    pictureBean.setSelect(true);
                } else {
                    index--;
                    pictureBean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drops every selected item in place through the iterator, which avoids the
     * ConcurrentModificationException a for-each removal would throw. After getDelete, the
     * selected items left are the deleted videos, because images were already removed and failures
     * were unselected.
     */
    public static void remove(List<PictureBean> list) {
        Iterator<PictureBean> it = list.iterator();
        while (it.hasNext()) {
            PictureBean x = it.next();
            if (x.isSelect()) {
                it.remove();
            }
        }
    }

    @OnClick({R.id.title_layout_back, R.id.picture_check, R.id.picture_check_all, R.id.delete_file})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.delete_file:
                //弹出弹窗显示
                String title="";
                String value="";
                // The dialog text shows index, the count of selected items at the moment of the
                // tap.
                if(type==1){
                    value="是否确定删除这"+index+"张图片?删除后不可能恢复~";
                    title="删除图片";
                }else {
                    value="是否确定删除这"+index+"个视频?删除后不可能恢复~";
                    title="删除视频";
                }
                deleteDialog = DeleteDialog.newInstance(title, value,"取消","确定");
                deleteDialog
                        .setOnPromptListener(new DeleteDialog.OnPromptListener() {
                            @Override
                            public void onPrompt(boolean isSave) {
                                if (isSave) {
                                    getDialogLoading("删除中");
                                    MyApplication.wx_clear = true;
                                    // Deletion runs off the main thread; message 1 then makes
                                    // mHandler stop the dialog, request the reward and clear
                                    // deleted items from the grid.
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            getDelete();
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        }
                                    };
                                    new Thread(runnable).start();
                                }
                            }
                        });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
            case R.id.title_layout_back:
                finish();
                break;
            // Both check views share one toggle, so tapping either flips the whole selection.
            case R.id.picture_check_all:
            case R.id.picture_check:
                selectAllMain();
                break;
        }
    }

    /**
     * Sets every item to the opposite of isSelectAll, ignoring single selections. Example: with 10
     * items and 3 tapped, the first press selects all 10 and sets index to 10; the next press
     * clears all and sets index to 0.
     */
    private void selectAllMain() {
        // The adapter is null until initData has run.
        if (adapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0; i < list.size(); i++) {
                PictureBean pictureBean = list.get(i);
                pictureBean.setSelect(true);
            }
            isSelectAll = true;
            picture_check.setImageResource(R.mipmap.ic_picture_check);
            index = list.size();
        } else {
            for (int i = 0; i < list.size(); i++) {
                PictureBean pictureBean = list.get(i);
                pictureBean.setSelect(false);
            }
            picture_check.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
            index = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the list from the end so that list.remove(i - 1) does not shift items still to be
     * visited. Example: with 3 items and the last two selected, i=3 removes index 2, i=2 removes
     * index 1, then i=1 checks index 0. Ends by posting the freed total.
     */
    private void getDelete() {
        long size = 0;
        for (int i = list.size(); i > 0; i--) {
            PictureBean pictureBean = list.get(i - 1);
            if (pictureBean.isSelect()) {
                if (pictureBean.isSelect()) {
                    Log.d("==--","缓存大小: "+pictureBean.getPath());
                    // Images are deleted straight from the file system and taken off the list
                    // here.
                    if(type==1){
                        if (FileUtils.deleteFileSafely(new File(pictureBean.getPath()))) {
                            Log.d("==--","删除文件成功");
                            list.remove(i - 1);
                        }else {
                            Log.d("==--","删除文件失败");
                            // Kept on the list, unselected, and not counted as freed.
                            pictureBean.setSelect(false);
                            continue;
                        }
                    }else {
                        // Videos: the MediaStore row whose path matches is deleted first, and only
                        // when at least one row went is the file deleted; the item stays on the
                        // list, still selected, for remove to take off later.
                        if(getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?", new String[]{pictureBean.getPath()})>0){
                            FileUtils.deleteFileSafely(new File(pictureBean.getPath()));
                        }
                        else {
                            Log.d("==--","删除文件失败");
                            pictureBean.setSelect(false);
                            continue;
                        }
                    }
                    // size is in KB, since both loaders divide the byte count by 1024. Only
                    // deleted items count.
                    size = size + pictureBean.getSize();
                }
            }
        }
        // Posted on the deleting thread, carrying the success flag, the mode and the freed size in
        // KB.
        EventBus.getDefault().post(new FileDeleteEvent(true, type, size));
    }


    /**
     * Built in a field initializer on the main thread, so messages are handled on the main looper:
     * 1 follows deletion, 2 follows loading.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    // Sends the type 5 reward request once per finished deletion.
                    getClearGold();
                    remove(list);
                    index = 0;
                    // Nothing is selected now, so the next select-all tap selects everything.
                    isSelectAll = false;
                    picture_check.setImageResource(R.mipmap.ic_uncheck);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    setText("已完成");
                    stopAnimation();
                    adapter.notifyAdapter(list, false);
                    break;
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_list;
    }


    /**
     * Queries every image with no projection or filter, keeps only rows whose file still exists,
     * and appends each unselected with its size in KB. Example: 1500 bytes becomes 1, as the
     * division truncates. Runs on the loader thread and writes the shared list.
     */
    public void getSystemPhotoList(Context mContext) {
        //遍历图片
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = mContext.getContentResolver();
        Cursor mCursor = mContentResolver.query(mImageUri, null, null, null, null);
        if (mCursor != null && mCursor.getCount() > 0) {
            while (mCursor.moveToNext()) {
                //获取图片的路径
                String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)) / 1024;
                if (new File(path).exists()) {
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setPath(path);
                    pictureBean.setSize(size);
                    pictureBean.setSelect(false);
                    list.add(pictureBean);
                }
            }
            mCursor.close();
        }


    }

    /**
     * Queries videos whose MIME type matches one of the keywords, newest modification first, and
     * appends one unselected item per row with its path, size in KB, duration and thumbnail path.
     */
    private void getAllVideoInfos() {
        String filePath = "";
        Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE, // 大小 .SIZE
                MediaStore.Video.VideoColumns.DISPLAY_NAME, // 文件名 DISPLAY_NAME
                MediaStore.Video.VideoColumns.DATE_MODIFIED // 时间 DATE_MODIFIED
        };
        // Each entry fills one "=?" in selection in order, so the two must have the same count,
        // nine here.
        String[] keywords = {"video/mp4", "video/3gp", "video/aiv", "video/rmvb", "video/vob", "video/flv", "video/mkv", "video/mov", "video/mpg"};
        //重点：视频支持的类型，这里用在selection里面

        String selection = MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?";
        Cursor mCursor = getContentResolver().query(mImageUri, // 文件uri地址
                projection,

                selection, keywords, MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc");
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                //重点：：获取视频ID
                int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                // 文件路径 重点：这里面显示的是文件的路径
                filePath = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                // 时长 重点：这里面显示的是时长
                int duration = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                //重点：获取视频大小
                long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)) / 1024;
                // 文件名 重点：这里显示的是名字
                mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                // 时间 重点：修改日期就是时间
                mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED));
                //创建一个缩略图
                MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                String[] projection2 = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                String thumbPath = "";
                // If several thumbnail rows exist for the id, the loop keeps the last one's path;
                // with none, thumbPath stays empty.
                Cursor cursor2 = this.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection2, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{id + ""}, null);

                while (cursor2.moveToNext()) {
                    thumbPath = cursor2.getString(cursor2.getColumnIndex(MediaStore.Video.Thumbnails.DATA));

                }
                cursor2.close();
                new File(filePath).getParentFile().getAbsolutePath();
                PictureBean pictureBean = new PictureBean();
                pictureBean.setPath(filePath);
                pictureBean.setSize(size);
                pictureBean.setThumbPath(thumbPath);
                pictureBean.setSelect(false);
                pictureBean.setDuration(duration);
                list.add(pictureBean);
            }
            mCursor.close();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky PictureEvent stops a later instance from receiving the same items
        // again when it registers.
        EventBus.getDefault().removeStickyEvent(PictureEvent.class);
        EventBus.getDefault().unregister(this);

    }


    /**
     * Sticky, so an event posted before this screen registered is still delivered at registration.
     * Null or empty lists are ignored; otherwise items are appended, so a second event adds to
     * what is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPictureEvent(PictureEvent event) {
        LogUtil.d("==--", "ASDSAD");
        if (event.getList() != null && event.getList().size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(event.getList());
            if (adapter != null) {
                adapter.notifyAdapter(list, false);
            }
        }
    }

    /**
     * Reward request with type 5 for the current user; the response and any error are ignored.
     */
    public void getClearGold() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("type", 5);
        HttpData.getInstance().getClearGold(ParamUtil.getParam(params), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean goldBean) {

            }
        });
    }
}
