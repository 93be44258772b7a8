/*
 * Finds image files under two external-storage MicroMsg directories and video rows in the media
 * store whose paths contain "MicroMsg", then shows their combined and separate byte totals.
 * initData starts a worker thread for the first directory and the video query. Its message 1 makes
 * mHandler start a second worker for the other directory, and message 2 fills in the size labels.
 * The two workers run one after the other, so Plist, Vlist, psize and vsize are written by one
 * thread at a time before the handler reads them. Tapping a category posts the matching list and
 * opens PictureListActivity; tapping the one-tap clean label may record the time in
 * MyApplication.WxTime and shows 0B.
 */
package com.pelmeria.helper.ui.home;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.PictureBean;
import com.pelmeria.helper.event.PictureEvent;
import com.pelmeria.helper.util.LogUtil;
import com.keep.mvplibrary.uitl.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:微信清理页面
 */

public class WxFileClearActivity extends BaseActivity {

    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.file_size)
    TextView file_size;
    /**
     * Shows the picture total psize, while file_size, wx_file_num2, wx_file_num3 and wx_file_num4
     * show the combined total.
     */
    @BindView(R.id.cache_numer_tv)
    TextView mPsize;
    @BindView(R.id.cache_numer_tv2)
    TextView cache_numer_tv2;
    private long mWxFileSize = 0;
    @BindView(R.id.wx_file_num2)
    TextView wx_file_num2;
    @BindView(R.id.wx_file_num3)
    TextView wx_file_num3;
    @BindView(R.id.wx_file_num4)
    TextView wx_file_num4;
    @BindView(R.id.check_box)
    ImageView imageView;
    /**
     * Plist collects image files from both getAllFiles scans and Vlist collects video rows from
     * getAllVideoInfos; both are created in initData, so they are null until it runs.
     */
    List<PictureBean> Plist, Vlist;
    /**
     * Byte totals for the files in Plist and Vlist, summed from File.length() and the media store
     * SIZE column.
     */
    long psize = 0, vsize = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_file_clear;
    }

    @Override
    protected void initData() {
        title_tv_title.setText("微信清理");
        getDialogLoading("获取中");
        Plist = new ArrayList<>();
        Vlist = new ArrayList<>();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.tencent.mm/MicroMsg";
                getAllFiles(path);
                getAllVideoInfos();
                // Message 1 only reports that stage one is done; totals are not shown yet because
                // the second directory is still unscanned.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Built as a field while the activity is constructed, so it uses the main thread's looper and
     * handleMessage can update views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stage two scans the other MicroMsg directory on a new thread that starts
                    // only after stage one has finished, so the two never add to Plist or psize at
                    // the same time.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String path = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
                            getAllFiles(path);
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    };
                    Thread thread = new Thread(runnable);
                    thread.start();
                    break;
                case 2:
                    // Both scans are done at this point, so psize and vsize are final.
                    setText("已完成");
                    stopAnimation();
                    // If less than a whole minute has passed since the last one-tap clean, the
                    // totals are shown as 0B instead.
                    boolean minutePassed = getTimeExpend(System.currentTimeMillis());
                    if (!minutePassed) {
                        wx_file_num2.setText("已选 " + "0B");
                        wx_file_num3.setText("0B");
                        wx_file_num4.setText("一键清理（" + "0B" + "）");
                        file_size.setText("0B");
                    } else {
                        // The four combined labels all get the sum, e.g. psize 3,000,000 and vsize
                        // 1,000,000 bytes give 4,000,000 bytes passed to Util.convertStorage,
                        // while mPsize and cache_numer_tv2 get the two parts.
                        wx_file_num2.setText("已选" + Util.convertStorage(psize + vsize));
                        wx_file_num3.setText(Util.convertStorage(psize + vsize));
                        wx_file_num4.setText("一键清理（" + Util.convertStorage(psize + vsize) + "）");
                        file_size.setText(Util.convertStorage(psize + vsize));
                        mPsize.setText(Util.convertStorage(psize));
                        cache_numer_tv2.setText(Util.convertStorage(vsize));
                    }

                    break;
            }
        }
    };

    /**
     * Walks the tree depth-first, recursing into each subdirectory, and for each .jpg, .jpeg or
     * .png file adds its length to psize and an unselected PictureBean to Plist. A missing path
     * returns at once without adding anything. The extension checks ignore case, so "A.JPG"
     * counts.
     */
    public void getAllFiles(String filePath) {
        File root = new File(filePath);
        if (!root.exists()) {
            return;
        }
        //如果不是目录(比如文件或者未知)返回
        File[] files = root.listFiles();
        // listFiles returns null for a plain file or an I/O error, and the loop below would throw
        // on it.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                String filename = file.getName();
                if (file.getAbsolutePath().toLowerCase().endsWith(".jpg") || filename.trim().toLowerCase().endsWith(".jpeg") || filename.trim().toLowerCase().endsWith(".png")) {
                    psize = psize + file.length();
                    PictureBean bean = new PictureBean();
                    bean.setPath(file.getAbsolutePath());
                    bean.setSelect(false);
                    Plist.add(bean);
                    LogUtil.d("==--", file.getAbsolutePath());
                }
            } else if (file.isDirectory()) {
                getAllFiles(file.getAbsolutePath());

            }
        }
    }

    /**
     * Adds up the lengths of every file below file recursively; if listFiles returns null the
     * catch ends that level and the total gathered so far is returned.
     */
    private long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @OnClick({R.id.vioce_clear_layout, R.id.pic_clear_layout, R.id.title_layout_back, R.id.wx_file_num4})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.pic_clear_layout:
                intent.setClass(this, PictureListActivity.class);
                // The list reaches PictureListActivity only as a sticky event, which it can still
                // receive after it starts. "type" is 1 for pictures and 2 for videos.
                intent.putExtra("type", 1);
                intent.putExtra("show", false);
                EventBus.getDefault().postSticky(new PictureEvent(Plist));
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.vioce_clear_layout:
                intent.setClass(this, PictureListActivity.class);
                EventBus.getDefault().postSticky(new PictureEvent(Vlist));
                intent.putExtra("type", 2);
                intent.putExtra("show", false);
                startActivity(intent);
                break;
            case R.id.wx_file_num4:
                // WxTime moves forward only when at least a minute has passed, so repeated taps
                // within that minute do not restart it; the labels are set to 0B in either case.
                if (getTimeExpend(System.currentTimeMillis()))
                    MyApplication.WxTime = System.currentTimeMillis();
                wx_file_num2.setText("已选 " + "0B");
                wx_file_num3.setText("0B");
                wx_file_num4.setText("一键清理（" + "0B" + "）");
                file_size.setText("0B");
                break;
            default:
                break;
        }
    }

    /**
     * 距上次清理的时间差是否至少一分钟
     *
     * @param time2 当前时间 单位毫秒
     * @return 分钟数 >= 1 时为 true
     */
    private boolean getTimeExpend(long time2) {
        // Integer division floors the gap: 59,999 ms gives 0 minutes and false, 60,000 ms gives 1
        // and true. A WxTime of 0 makes any real current time return true.
        long newTime = time2 - MyApplication.WxTime;
        long minte = newTime / 60000;
        if (minte >= 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询微信目录下的视频
     */
    private void getAllVideoInfos() {
        // 视频URI,id,播放时长,视频大小,名称,最后修改时间
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED};
        // 按各个视频格式查询
        String likeWhere = MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?";

        String[] likeWhereParams = {"video/mp4", "video/3gp", "video/aiv",
                "video/rmvb", "video/vob", "video/flv", "video/mkv",
                "video/mov", "video/mpg"};
        // 排序 按时间降序排列
        String orderBy = MediaStore.Video.Media.DATE_MODIFIED + " desc";

        Cursor cursor = getContentResolver().query(uri, projection, likeWhere,
                likeWhereParams, orderBy);

        // query can return null, in which case no videos are added and vsize is unchanged.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int videoId = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Video.Media._ID));
                String path = cursor
                        .getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                int duration = cursor
                        .getInt(cursor
                                .getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                long size = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                cursor.getString(cursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED));
                // 获取该视频的缩略图
                MediaStore.Video.Thumbnails.getThumbnail(
                        getContentResolver(), videoId,
                        MediaStore.Video.Thumbnails.MICRO_KIND, null);
                String[] thumbColumns = new String[]{
                        MediaStore.Video.Thumbnails._ID,
                        MediaStore.Video.Thumbnails.DATA};
                // Reads the thumbnail table for this video's id after getThumbnail above; the
                // returned bitmap itself is not kept.
                Cursor thumbCursor = getContentResolver().query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                        new String[]{videoId + ""}, null);
                String thumbPath = "";
                // With several thumbnail rows the last one read wins; with none, thumbPath stays
                // empty.
                while (thumbCursor.moveToNext()) {
                    thumbPath = thumbCursor
                            .getString(thumbCursor
                                    .getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                }
                thumbCursor.close();
                new File(path).getParentFile().getAbsolutePath();
                // Matches the substring anywhere in the path, so a video under any folder named
                // MicroMsg counts, whichever root it sits under.
                if (path.contains("MicroMsg")) {
                    vsize = vsize + size;
                    PictureBean bean = new PictureBean();
                    bean.setPath(path);
                    bean.setThumbPath(thumbPath);
                    bean.setSelect(false);
                    bean.setDuration(duration);
                    Vlist.add(bean);

                }


            }
            cursor.close();
        }

    }
}
