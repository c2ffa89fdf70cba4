/*
 * Plain serializable holder of one image's id, path and picked flag, filled through its setters.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.model;

import java.io.Serializable;

/**
 * One device image: its MediaStore id, file path and whether it is picked.
 */
public class PhotoItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String path;
    /**
     * Defaults to false. AlbumLoadTask sets it explicitly anyway.
     */
    private boolean selected;

    public PhotoItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
