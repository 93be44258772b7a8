/*
 * Answers media queries in tests from two static row lists under the "media" authority. install()
 * empties the lists and registers the provider, so it goes before addImage and addVideo, and added
 * rows then appear in every query until the next install. query chooses its columns by URI path,
 * delete removes video rows by file path, and insert and update throw.
 */
package com.pelmeria.helper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The device's "media" provider for tests: image, video and video-thumbnail rows that a test adds. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so rows reach whichever provider instance Robolectric created; each image row holds
     * id, path and size.
     */
    private static final List<Object[]> images = new ArrayList<>();
    private static final List<Object[]> videos = new ArrayList<>();
    private static final String[] VIDEO_COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.MIME_TYPE};

    /** Registers the provider with no rows. */
    public static void install() {
        images.clear();
        videos.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    public static void addImage(File file) {
        // IDs count from 1 by list size; the size is the file length in bytes, or 0 for a missing
        // file.
        images.add(new Object[]{images.size() + 1, file.getAbsolutePath(), file.length()});
    }

    public static void addVideo(File file, int durationMs) {
        videos.add(new Object[]{videos.size() + 1, file.getAbsolutePath(), durationMs, file.length(), file.getName(), 0L, "video/mp4"});
    }

    public static int videoCount() {
        return videos.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        // Only a path fragment is matched, so any volume URI works; projection, selection and sort
        // order are ignored.
        if (path.contains("/images/")) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE});
            for (Object[] row : images) c.addRow(row);
            return c;
        }
        if (path.contains("/video/thumbnails")) {
            // Thumbnail queries always get an empty cursor.
            return new MatrixCursor(new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA});
        }
        // Any other path falls through to the video rows.
        MatrixCursor c = new MatrixCursor(VIDEO_COLUMNS);
        for (Object[] row : videos) c.addRow(row);
        return c;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int deleted = 0;
        for (Iterator<Object[]> it = videos.iterator(); it.hasNext(); ) {
            // Removes every video whose path equals args[0], whatever the URI or selection text;
            // image rows are never deleted. Returns the count, or 0 if none matched.
            if (it.next()[1].equals(args[0])) {
                it.remove();
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
