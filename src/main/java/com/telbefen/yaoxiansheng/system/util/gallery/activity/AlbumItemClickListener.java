/*
 * Sends the tapped album's photos back to the photo grid as the "photolist" extra and closes the
 * album list. Under request code 3, SelectPhotoActivity then replaces its grid contents with these
 * photos.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoItem;

import java.util.ArrayList;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoAlbumActivity activity;

    AlbumItemClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes albums directly, so the list must be in the same order as the one
        // the adapter was built from.
        ArrayList<PhotoItem> photos = ((PhotoAlbum) activity.albums.get(position)).getPhotos();
        Intent data = new Intent();
        data.putExtra("photolist", photos);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
