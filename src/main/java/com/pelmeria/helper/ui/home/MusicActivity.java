/*
 * Lists the audio files found on external storage and lets the user select and delete them.
 * initData sets up the list and starts a background thread that walks the storage tree through
 * getAllFiles, filling the shared list. When the walk finishes, the thread posts message 2 to
 * mHandler, which ends the loading state and hands the list to the adapter. Item clicks and the
 * select-all control flip each entry's selected flag and keep index as the count of selected
 * entries. Confirming the delete dialog runs getDelete on another thread, and message 1 then
 * removes the selected entries from the list on the handler's thread.
 */
package com.pelmeria.helper.ui.home;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.MusicAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.bean.MusicBean;
import com.pelmeria.helper.dialog.DeleteDialog;
import com.pelmeria.helper.event.FileDeleteEvent;
import com.pelmeria.helper.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicActivity extends BaseActivity {

    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.picture_check)
    ImageView picture_check;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DeleteDialog deleteDialog;

    /**
     * Tells selectAllMain which way the next press goes: false selects every entry, true clears
     * every selection.
     */
    private boolean isSelectAll = false;

    MusicAdapter adapter;

    /**
     * The scan thread fills this list, and afterwards the handler, the click listener and the
     * delete thread read and change it. The adapter receives this same list in message 2.
     */
    private List<MusicBean> list;
    /**
     * Count of selected entries, read only for the number shown in the delete dialog. Item clicks
     * move it by one, select-all sets it to the list size or to zero, and a finished deletion
     * resets it to zero.
     */
    private int index = 0;

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity. The worker threads touch the views only through messages handled here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    // Walks from the end so that removing an element never shifts one not yet
                    // visited. With four entries and positions 1 and 2 selected, j reads positions
                    // 3, 2 (removed), 1 (removed) and 0.
                    for (int j = list.size(); j > 0; j--) {
                        MusicBean fileBean = list.get(j - 1);
                        if (fileBean.isSelect()) {
                            list.remove(fileBean);
                        }
                    }
                    index = 0;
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
        return R.layout.activity_music;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        getDialogLoading("获取中");
        title_tv_back.setText("音频清理");
        adapter = new MusicAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The scan runs off the main thread because it recurses through all of external storage
        // and prepares a MediaPlayer for each matching file.
        Runnable scanTask = new Runnable() {

            @Override
            public void run() {
                String dirPath = Environment.getExternalStorageDirectory().getPath();

                getAllFiles(dirPath);

                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
            }
        };
        new Thread(scanTask).start();

        // Toggles one entry and moves index with it; selecting two entries and then deselecting
        // one of them leaves index at 1.
        adapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<MusicBean> listData) {
                MusicBean musicBean = listData.get(position);
                if (!musicBean.isSelect()) {
                    index = index + 1;
                    musicBean.setSelect(true);
                } else {
                    index = index - 1;
                    musicBean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Depth-first walk from rootPath that appends a MusicBean for each audio file it can open. A
     * missing path, or a directory whose listFiles returns null, ends that branch quietly.
     */
    public void getAllFiles(String rootPath) {
        File file = new File(rootPath);

        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        for (File childFile : files) {
            if (childFile.isFile()) {
                //文件绝对路径file.getAbsolutePath() ，文件名file.getName()
                String name = childFile.getName();
                // The match is by extension only and ignores case, so a file ending in .MP3 or
                // .Wav is accepted.
                if (childFile.getAbsolutePath().toLowerCase().endsWith(".mp3") ||
                        name.trim().toLowerCase().endsWith(".wav") ||
                        name.trim().toLowerCase().endsWith(".m4a") ||
                        name.trim().toLowerCase().endsWith(".amr") ||
                        name.trim().toLowerCase().endsWith(".wma")) {
                    MusicBean fileBean = new MusicBean();
                    fileBean.setPath(childFile.getAbsolutePath());
                    fileBean.setName(name);
                    // A file is kept only if MediaPlayer can prepare it. If preparing throws an
                    // IOException, the player is released and the file is skipped, so it never
                    // appears in the list.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        //通过音频的路径
                        mediaPlayer.setDataSource(childFile.getAbsolutePath());
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.release();
                        continue;
                    }

                    try {
                        // A failure reading the size is only logged, and the entry is still added
                        // with whatever size MusicBean holds by default.
                        fileBean.setSize(FileUtils.getFileSize(new File(childFile.getAbsolutePath())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //获得歌曲的长度（秒）
                    fileBean.setDuration(mediaPlayer.getDuration() / 1000);
                    // getDuration reports milliseconds, so the integer division above truncates:
                    // 185400 ms becomes 185 seconds. The player is released only after the
                    // duration has been read.
                    mediaPlayer.release();
                    fileBean.setSelect(false);
                    list.add(fileBean);
                }
            } else if (childFile.isDirectory()) {
                // Any directory whose absolute path contains "voice" is not descended into, so
                // audio files below it are never listed.
                if (childFile.getAbsolutePath().contains("voice2") ||
                        childFile.getAbsolutePath().contains("voice")) {
                    continue;
                } else {
                    getAllFiles(childFile.getAbsolutePath());//递归调用
                }
            }
        }
    }

    @OnClick({R.id.title_layout_back, R.id.picture_check_all, R.id.picture_check, R.id.delete_file})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.picture_check:
            case R.id.picture_check_all:
                selectAllMain();
                break;
            case R.id.delete_file:
                // The prompt shows index as the count of audio files to delete.
                deleteDialog = DeleteDialog.newInstance("删除音频", "是否确定删除这" + index + "段音频?删除后不可能恢复~", "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean isConfirm) {
                        if (isConfirm) {
                            // Deletion runs on a new thread, and message 1 then ends the loading
                            // state and removes the selected entries from the list.
                            getDialogLoading("删除中");

                            Runnable deleteTask = new Runnable() {
                                @Override
                                public void run() {
                                    getDelete();
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }
                            };
                            new Thread(deleteTask).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until initData has created the adapter. For example, with 5 entries and
     * isSelectAll false, all five become selected, index becomes 5 and the icon switches to
     * ic_picture_check. The next press clears all five and sets index to 0.
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }
        if (!isSelectAll) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                list.get(i).setSelect(true);
            }
            isSelectAll = true;
            picture_check.setImageResource(R.mipmap.ic_picture_check);
            index = list.size();
        } else {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                list.get(i).setSelect(false);
            }
            picture_check.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
            index = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the delete thread. It deletes each selected file, adds up the stored sizes of the
     * selected entries, sets MyApplication.file_clear and posts a FileDeleteEvent carrying that
     * total. The list itself is left unchanged here; the entries are removed in message 1 on the
     * handler's thread.
     */
    private void getDelete() {
        long size = 0;
        for (int x = 0; x < list.size(); x++) {
            if (list.get(x).isSelect()) {
                Log.d("==--", "缓存大小: " + list.get(x).getPath());
                File file = new File(list.get(x).getPath());
                FileUtils.deleteFile(file);
                // The total uses the size recorded during the scan, not anything returned by
                // deleteFile.
                size = size + list.get(x).getSize();
            }
        }
        MyApplication.file_clear = true;
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, size));
    }
}
