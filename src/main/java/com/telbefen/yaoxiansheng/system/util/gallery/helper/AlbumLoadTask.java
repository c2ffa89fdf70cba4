/*
 * Runs one MediaStore image query on a background thread and builds one album per bucket. Results
 * reach the optional callback on the main thread. The Boolean parameters are not read.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Groups the device images by folder (MediaStore bucket) off the main thread, newest image first,
 * and hands the albums to the callback.
 */
public class AlbumLoadTask extends AsyncTask<Boolean, Void, ArrayList<PhotoAlbum>> {

    /**
     * Only these four columns are fetched. Each one read in the loop must be listed here, or
     * getColumnIndex returns -1.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    private final Context context;
    /**
     * Optional. When it is null, the loaded albums are dropped.
     */
    private AlbumLoadCallback callback;

    public AlbumLoadTask(Context context) {
        // Holds the application context, so the background query does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public void setCallback(AlbumLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<PhotoAlbum> doInBackground(Boolean... params) {
        // LinkedHashMap keeps buckets in first-seen order. Because rows arrive newest first,
        // albums are ordered by their newest image.
        LinkedHashMap<String, String> names = new LinkedHashMap<>();
        LinkedHashMap<String, ArrayList<PhotoItem>> buckets = new LinkedHashMap<>();
        // A null selection means all external images. "_id DESC" puts the highest ids first.
        Cursor cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, "_id DESC");
        // A null cursor gives an empty album list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                ArrayList<PhotoItem> photos = buckets.get(bucketId);
                // The first row of a bucket creates its list and records its display name. For
                // example, rows 9 in A, 8 in B and 7 in A give albums A with [9, 7] and B with
                // [8].
                if (photos == null) {
                    photos = new ArrayList<>();
                    buckets.put(bucketId, photos);
                    names.put(bucketId, cursor.getString(
                            cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                }
                PhotoItem item = new PhotoItem();
                item.setId(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                item.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                // Every photo starts unpicked.
                item.setSelected(false);
                photos.add(item);
            }
            cursor.close();
        }
        ArrayList<PhotoAlbum> albums = new ArrayList<>();
        for (String bucketId : buckets.keySet()) {
            albums.add(new PhotoAlbum(names.get(bucketId), buckets.get(bucketId)));
        }
        return albums;
    }

    /**
     * onPostExecute runs on the main thread, so the callback may touch views.
     */
    @Override
    protected void onPostExecute(ArrayList<PhotoAlbum> albums) {
        if (callback != null) {
            callback.onAlbumsLoaded(albums);
        }
    }
}
