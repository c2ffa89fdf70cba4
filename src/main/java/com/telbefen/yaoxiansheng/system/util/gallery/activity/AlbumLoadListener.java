/*
 * Receives the albums found by the load task and stores them on the activity, where
 * AlbumItemClickListener reads them by position. It then sets a new adapter over the same list on
 * the list view.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import java.util.ArrayList;

import com.telbefen.yaoxiansheng.system.util.gallery.adapter.AlbumAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;
import com.telbefen.yaoxiansheng.system.util.gallery.helper.AlbumLoadCallback;

class AlbumLoadListener implements AlbumLoadCallback {
    final PhotoAlbumActivity activity;

    AlbumLoadListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    public void onAlbumsLoaded(ArrayList<PhotoAlbum> albums) {
        activity.albums = albums;

        activity.albumAdapter = new AlbumAdapter(activity, activity.albums);
        activity.albumListView.setAdapter(activity.albumAdapter);
    }
}
