package com.pelmeria.helper.ui.home;

import static com.pelmeria.helper.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.FakeMediaStore;
import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.StandIn;
import com.pelmeria.helper.event.FileDeleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** File clean summary, picture and video clean, audio clean and WeChat clean. */
@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    /**
     * Records the request paths the screens send; read back to check that a reward request
     * followed a delete.
     */
    private BackendStandIn backend;
    /**
     * Every FileDeleteEvent posted while this instance is registered, in posting order. JUnit
     * builds a new instance per test, so it starts empty.
     */
    private final List<FileDeleteEvent> deleted = new ArrayList<>();
    /**
     * Root of the emulated external storage; every test file is created beneath it.
     */
    private File ext;

    /**
     * Called by the event bus for each posted delete event.
     */
    @Subscribe
    public void onFileDeleteEvent(FileDeleteEvent event) {
        deleted.add(event);
    }

    /**
     * Resetting WxTime to zero starts each test as if no cleaning time had been recorded, so the
     * cleaning-window test does not depend on an earlier test in the same process.
     */
    @Before
    public void setUp() throws Exception {
        backend = StandIn.backend();
        StandIn.user(true);
        FakeMediaStore.install();
        ext = Environment.getExternalStorageDirectory();
        // Registration happens before any screen starts, so events from a screen's first delete
        // are caught.
        EventBus.getDefault().register(this);
        MyApplication.WxTime = 0;
    }

    @After
    public void tearDown() {
        // The default bus is process-wide. Without this, the finished test object would stay
        // subscribed and keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes a file of the given length, filled with zero bytes, creating parent folders first.
     * The length is what the screens report, for example 2048 bytes shows as 2.0 KB.
     */
    private File file(String path, int bytes) throws IOException {
        File f = new File(ext, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /**
     * Finds the dialog the screen showed under the tag "Dialog", reads its message first, then
     * clicks OK and returns the message read.
     */
    private static String confirmDelete(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        String message = ((TextView) dialog.getDialog().findViewById(R.id.dialog_message)).getText().toString();
        StandIn.click(dialog.getDialog().findViewById(R.id.dialog_ok));
        return message;
    }

    /**
     * A RecyclerView in a test has no view holders until it is measured and laid out. The
     * 4000-pixel height leaves room for the rows these tests create, so the holder for the
     * position is found and its row clicked.
     */
    private static void tapRow(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        StandIn.click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void summaryTotalsStorageAndEachKindThenRescansAfterADelete() throws Exception {
        // 1000 blocks with 250 free and 250 available means 750 of 1000 are used, shown as 75.0%.
        ShadowStatFs.registerStats(ext, 1000, 250, 250);
        FakeMediaStore.addImage(file("DCIM/a.jpg", 2048));
        FakeMediaStore.addVideo(file("Movies/v.mp4", 4096), 5000);
        File song = file("Music/song.mp3", 1024);
        // The voice note is written but not registered anywhere; none of the asserted totals
        // includes its 5000 bytes.
        file("voice/note.amr", 5000);
        final FileClearActivity activity = Robolectric.buildActivity(FileClearActivity.class).setup().get();
        // Waits for the audio total, the song's 1024 bytes, before reading the picture and video
        // totals of 2048 and 4096 bytes.
        StandIn.idleUntil(() -> text(activity, R.id.cache_numer_tv3).equals("1.0 KB"), 10_000);
        assertEquals("2.0 KB", text(activity, R.id.cache_numer_tv));
        assertEquals("4.0 KB", text(activity, R.id.cache_numer_tv2));
        assertEquals(" 75.0%", text(activity, R.id.installed_percent_tv));

        // The file is removed before the event is posted, so the rescan it prompts finds no audio
        // and the total drops to 0 B.
        song.delete();
        EventBus.getDefault().post(new FileDeleteEvent(true, 3, 1024));
        StandIn.idleUntil(() -> text(activity, R.id.cache_numer_tv3).equals("0 B"), 10_000);

        // The audio row opens the audio list screen.
        StandIn.click(activity.findViewById(R.id.music_clear_layout));
        assertEquals(MusicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureCleanDeletesTheSelectedImages() throws Exception {
        File a = file("DCIM/a.jpg", 4096);
        File b = file("DCIM/b.jpg", 8192);
        FakeMediaStore.addImage(a);
        FakeMediaStore.addImage(b);
        final PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("图片清理", text(activity, R.id.title_tv_back));
        final RecyclerView grid = activity.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 2, 10_000);

        // Selects row 1; the file left on disk afterwards shows that this row was b.
        tapRow(grid, 1);
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这1张图片?删除后不可能恢复~", confirmDelete(activity));
        StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 1 && !deleted.isEmpty(), 10_000);
        assertTrue(a.exists());
        assertFalse(b.exists());
        // The event carries 8 for the 8192-byte image, that is 8192 / 1024, while the audio test
        // expects its size in bytes.
        assertEquals(8, deleted.get(0).getSize());
        // A completed delete is followed by a reward request.
        StandIn.idleUntil(() -> backend.paths().contains("/getClearGold"), 10_000);

        // Opening the dialog again with nothing picked shows that the selection was cleared.
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("the count starts again after a delete", "是否确定删除这0张图片?删除后不可能恢复~", confirmDelete(activity));
    }

    @Test
    public void videoCleanRemovesTheMediaStoreRowAndTheFile() throws Exception {
        File v = file("Movies/v.mp4", 4096);
        File kept = file("Movies/kept.mp4", 8192);
        // Durations are given in milliseconds: 65 s for v and 5 s for kept.
        FakeMediaStore.addVideo(v, 65_000);
        FakeMediaStore.addVideo(kept, 5_000);
        final PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureListActivity.class).putExtra("type", 2)).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 2, 10_000);
        // Meanwhile the media store drops kept's row, so its delete fails.
        RuntimeEnvironment.getApplication().getContentResolver().delete(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, new String[]{kept.getAbsolutePath()});

        // Select-all picks both videos, including the one whose media store row is already gone.
        StandIn.click(activity.findViewById(R.id.picture_check_all));
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这2个视频?删除后不可能恢复~", confirmDelete(activity));
        // Waits for the event and for the list to keep only the video whose delete failed.
        StandIn.idleUntil(() -> !deleted.isEmpty() && grid.getAdapter().getItemCount() == 1, 10_000);
        assertFalse(v.exists());
        assertTrue("a video that could not be deleted stays listed", kept.exists());
        // Zero rows remain: v's was removed by the screen, and kept's by the test above.
        assertEquals(0, FakeMediaStore.videoCount());
        assertEquals(2, deleted.get(0).getType());
        StandIn.idleUntil(() -> backend.paths().contains("/getClearGold"), 10_000);

        // Select-all now covers only the one remaining video, so the count reads 1.
        StandIn.click(activity.findViewById(R.id.picture_check_all));
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("select-all starts again after a delete", "是否确定删除这1个视频?删除后不可能恢复~", confirmDelete(activity));
        // Each delete's reward answer is in before the next test starts.
        StandIn.idleUntil(() -> deleted.size() == 2 && org.robolectric.shadows.ShadowToast.shownToastCount() == 2, 10_000);
    }

    @Test
    public void audioCleanListsPlayableFilesAndDeletesTheSelected() throws Exception {
        File first = file("Music/a.mp3", 1024);
        File broken = file("Music/b.wav", 10);
        File last = file("Music/c.m4a", 2048);
        // Registers two playable files lasting 5000 ms and 65000 ms. The rows show these as 00:05
        // and 01:05, since 65 s is one minute and five seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The middle file makes the media player throw when it is loaded.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getAbsolutePath()), new IOException("unreadable"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(last.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        final MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 10_000);
        assertEquals("an unreadable file does not end its folder's scan", 2, rows.getAdapter().getItemCount());

        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Each entry joins the row's name text and its duration text. All rows are collected
            // before the check, so the list's order does not matter.
            seen.add(((TextView) row.findViewById(R.id.item_file_state)).getText() + " " + ((TextView) row.findViewById(R.id.tv_source)).getText());
        }
        assertTrue(seen.toString(), seen.contains("a.mp3 录音时长：00:05") && seen.contains("c.m4a 录音时长：01:05"));

        StandIn.click(activity.findViewById(R.id.picture_check_all));
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这2段音频?删除后不可能恢复~", confirmDelete(activity));
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 0, 10_000);
        assertFalse(first.exists() || last.exists());
        assertTrue(broken.exists());
        assertEquals(3, deleted.get(0).getType());
        // 3072 is the two deleted files' bytes, 1024 + 2048. The broken file's 10 bytes are not
        // counted because it was never listed.
        assertEquals(3072, deleted.get(0).getSize());
        // A completed audio delete sets this application-wide flag.
        assertTrue(MyApplication.file_clear);
        StandIn.click(activity.findViewById(R.id.delete_file));
        assertEquals("是否确定删除这0段音频?删除后不可能恢复~", confirmDelete(activity));
    }

    @Test
    public void wechatCleanSumsWechatFilesOpensTheListAndCleansForAMinute() throws Exception {
        // Two 1024-byte images in two separate folder trees and one 2048-byte video. The screen
        // totals 4.0 KB, with 2.0 KB of pictures and 2.0 KB of video.
        file("Android/data/com.tencent.mm/MicroMsg/img/a.jpg", 1024);
        file("tencent/MicroMsg/b.png", 1024);
        FakeMediaStore.addVideo(file("tencent/MicroMsg/video/v.mp4", 2048), 1000);
        final WxFileClearActivity activity = Robolectric.buildActivity(WxFileClearActivity.class).setup().get();
        StandIn.idleUntil(() -> text(activity, R.id.file_size).equals("4.0 KB"), 10_000);
        assertEquals("2.0 KB", text(activity, R.id.cache_numer_tv));
        assertEquals("2.0 KB", text(activity, R.id.cache_numer_tv2));

        StandIn.click(activity.findViewById(R.id.pic_clear_layout));
        // The list is started with the extra "show" set to false.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertFalse(list.getBooleanExtra("show", true));
        // Built from that intent, the list holds the two images from both trees.
        PictureListActivity pictures = Robolectric.buildActivity(PictureListActivity.class, list).setup().get();
        assertEquals(2, ((RecyclerView) pictures.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Cleaning zeroes the total at once. A fresh screen started right after also shows 0B, so
        // the recorded cleaning time decides what the next screen shows.
        StandIn.click(activity.findViewById(R.id.wx_file_num4));
        assertEquals("0B", text(activity, R.id.file_size));
        final WxFileClearActivity again = Robolectric.buildActivity(WxFileClearActivity.class).setup().get();
        StandIn.idleUntil(() -> text(again, R.id.file_size).equals("0B"), 10_000);

        // Moving the recorded time back 61 minutes puts it outside the window, so the next screen
        // scans again and shows 4.0 KB.
        MyApplication.WxTime -= 61 * 60 * 1000;
        final WxFileClearActivity hourLater = Robolectric.buildActivity(WxFileClearActivity.class).setup().get();
        StandIn.idleUntil(() -> text(hourLater, R.id.file_size).equals("4.0 KB"), 10_000);
    }
}
