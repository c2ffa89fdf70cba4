package com.telbefen.yaoxiansheng.system.util.gallery.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A device image folder (MediaStore bucket) and its images, newest first; the first is the
 * cover.
 */
public class PhotoAlbum implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private ArrayList<PhotoItem> photos;

    public PhotoAlbum(String name, ArrayList<PhotoItem> photos) {
        this.name = name;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public int getCount() {
        return photos.size();
    }
}
