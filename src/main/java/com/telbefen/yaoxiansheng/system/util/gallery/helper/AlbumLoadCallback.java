package com.telbefen.yaoxiansheng.system.util.gallery.helper;

import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;

import java.util.ArrayList;

/**
 * Receives the device's albums on the main thread.
 */
public interface AlbumLoadCallback {
    void onAlbumsLoaded(ArrayList<PhotoAlbum> albums);
}
