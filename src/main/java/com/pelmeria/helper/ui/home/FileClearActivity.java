/*
 * Shows how full external storage is and totals the bytes taken by images, videos and audio files,
 * with links to screens for clearing them. initData registers with EventBus, shows a loading
 * dialog and renders the used percentage. getDate then runs the scans on a worker thread: images
 * from MediaStore, videos on a second thread, and audio by walking the storage tree. The worker
 * posts message 2 to mHandler, which shows the three totals on the main thread. A FileDeleteEvent
 * zeroes psize, vsize and fsize and runs the scan again, since the scans only ever add to them.
 */
package com.pelmeria.helper.ui.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.R;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.event.FileDeleteEvent;
import com.pelmeria.helper.event.PictureEvent;
import com.pelmeria.helper.util.LogUtil;
import com.keep.mvplibrary.uitl.Util;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileClearActivity extends BaseActivity {

    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.cache_numer_tv)
    TextView cache_numer_tv;
    @BindView(R.id.cache_numer_tv2)
    TextView cache_numer_tv2;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.cache_numer_tv3)
    TextView cache_numer_tv3;
    @BindView(R.id.installed_percent_tv)
    TextView installed_percent_tv;
    /**
     * Byte totals for images, videos and audio; written on background threads and read on the main
     * thread when the results are shown.
     */
    long psize = 0;
    long vsize = 0;
    long fsize = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_clear;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        title_tv_back.setText("文件清理");
        getDialogLoading("请稍后");
        Util.SDCardInfo sdCardInfo = Util.getSDCardInfo();
        // Used share in percent: with total 64 GB and free 16 GB, (64-16)/64*100 gives 75.0.
        float p = (float) (sdCardInfo.total - sdCardInfo.free) / (float) sdCardInfo.total * 100;
        // Formatted with one decimal and a leading space, for example " 75.0%".
        installed_percent_tv.setText(String.format(Locale.getDefault(), " %.1f", p) + "%");
        occupation.setText(Util.convertStorage(sdCardInfo.total - sdCardInfo.free) + "/" + Util.convertStorage(sdCardInfo.total));
        SpannableString sp = new SpannableString(installed_percent_tv.getText().toString());
        // The span runs from the last percent sign to the end, so only the % is set to 15sp
        // converted to pixels; in " 75.0%" that is index 5 to 6.
        sp.setSpan(new AbsoluteSizeSpan((int) (sp2px(this, 15))), installed_percent_tv.getText().toString().lastIndexOf("%"), installed_percent_tv.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        installed_percent_tv.setText(sp);
        getDate();
    }


    /**
     * The image and voice rows both open PictureListActivity and are told apart by the type extra
     * 1 or 2. A sticky PictureEvent with null is posted first, so it is already waiting when the
     * new activity subscribes.
     */
    @OnClick({R.id.pic_clear_layout, R.id.vioce_clear_layout, R.id.music_clear_layout, R.id.title_layout_back})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.pic_clear_layout:
                intent.setClass(this, PictureListActivity.class);
                intent.putExtra("type", 1);
                EventBus.getDefault().postSticky(new PictureEvent(null));
                startActivity(intent);
                break;
            case R.id.vioce_clear_layout:
                intent.setClass(this, PictureListActivity.class);
                intent.putExtra("type", 2);
                EventBus.getDefault().postSticky(new PictureEvent(null));
                startActivity(intent);
                break;
            case R.id.music_clear_layout:
                intent.setClass(this, MusicActivity.class);
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                this.finish();
                break;
        }
    }

    /**
     * The worker runs the image sum and the recursive audio walk inline. getAllVideoInfos starts
     * its own thread and returns at once, so that thread also writes the video total to
     * cache_numer_tv2 when its query ends, separately from message 2.
     */
    private void getDate() {
        Runnable getDate = new Runnable() {
            @Override
            public void run() {
                getSystemPhotoList(FileClearActivity.this);
                getAllVideoInfos();
                getAllFiles(Environment.getExternalStorageDirectory().getPath());
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        };
        new Thread(getDate).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Only what == 2 is handled: it shows the three totals, then calls setText and stopAnimation.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                cache_numer_tv.setText(Util.convertStorage(psize));
                cache_numer_tv2.setText(Util.convertStorage(vsize));
                cache_numer_tv3.setText(Util.convertStorage(fsize));
                setText("已完成");
                stopAnimation();
            }
        }
    };

    /**
     * Sums the on-disk length of every image row's DATA path into psize. A null or empty cursor is
     * closed and adds nothing, and rows whose file no longer exists are skipped.
     */
    public void getSystemPhotoList(Context context) {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                null, null, null);
        if (mCursor == null || mCursor.getCount() <= 0) {
            if (mCursor != null) {
                mCursor.close();
            }
            return;
        }
        while (mCursor.moveToNext()) {
            // 获取图片的路径
            String path = mCursor.getString(mCursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            File file = new File(path);
            if (file.exists())
                psize += file.length();
        }
        mCursor.close();
    }

    /**
     * Queries videos whose mime_type matches one of nine values, newest first. The nine
     * placeholders pair one-to-one with the nine selectionArgs, so adding a type means adding
     * both. vsize grows by the SIZE column each row reports, not by file length, and the thumbnail
     * calls per row do not change it.
     */
    private void getAllVideoInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED};
                String selection = ""
                        + "mime_type=" + "?" + " or "
                        + "mime_type=" + "?"
                        + " or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?";
                String[] selectionArgs = new String[]{"video/mp4", "video/3gp", "video/aiv", "video/rmvb",
                        "video/vob", "video/flv", "video/mkv", "video/mov", "video/mpg"};
                String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";
                Cursor cursor = getContentResolver().query(mVideoUri, projection, selection, selectionArgs, sortOrder);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int _id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));//视频的id
                        String _data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));//视频的文件地址
                        int _duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));//视频的播放时长
                        long _size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));//视频的文件 大小
                        vsize += _size;
                        //获取第一帧图片的bitmap对象
                        MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), _id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                        //获取第一帧图片的uri地址
                        String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                        String thumbSelection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                        String thumpImagePath = null;
                        String[] thumbSelectionArgs = {_id + ""};
                        Cursor thumbCursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, thumbSelection, thumbSelectionArgs, null);
                        while (thumbCursor.moveToNext()) {
                            thumpImagePath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                        thumbCursor.close();
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cache_numer_tv2.setText(Util.convertStorage(vsize));
                    }
                });

            }
        }).start();

    }

    /**
     * Walks the tree depth-first, adding the lengths of files ending in .mp3, .wav, .m4a, .amr or
     * .wma with case ignored, so Song.MP3 counts. A missing directory or a null listFiles result
     * ends that branch.
     */
    public void getAllFiles(String root) {
        File dir = new File(root);
        if (!dir.exists())
            return;
        File[] files = dir.listFiles();//会读写外存上的内容
        if (files == null)
            return;
        for (File f : files) {//遍历目录
            if (f.isFile()) {//是文件，累加音频文件大小
                String fileName = f.getName();

                // .mp3 is tested on the whole lower-cased path, the other endings on the trimmed
                // lower-cased name.
                if (f.getAbsolutePath().toLowerCase().endsWith(".mp3") || fileName.trim().toLowerCase().endsWith(".wav")
                        || fileName.trim().toLowerCase().endsWith(".m4a")
                        || fileName.trim().toLowerCase().endsWith(".amr")
                        || fileName.trim().toLowerCase().endsWith(".wma")) {
                    fsize += f.length();
                }
            } else if (f.isDirectory() && !f.getAbsolutePath().contains("voice2") && !f.getAbsolutePath().contains("voice")) {
                getAllFiles(f.getAbsolutePath());
            }
        }
    }


    /**
     * Delivered on the main thread. The event's type and size are only logged, and any delete
     * triggers a full rescan from zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileDeleteEvent event) {
        psize = 0;
        fsize = 0;
        vsize = 0;
        LogUtil.d("==---", "type ;" + event.getType() + psize + "size" + event.getSize());
        getDate();
    }

    /**
     * Unregisters the subscriber added in initData, so no FileDeleteEvent reaches a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
