package com.telbefen.yaoxiansheng.system.util.gallery.task;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

/**
 * Fills a RelativeLayout with a grid of square thumbnails, at most columns x rows of them, the
 * cells spaced by the given gap in px.
 */
public class PhotoGridTask {
    private final Activity activity;
    private final RelativeLayout container;
    private final int columns;
    private final int rows;
    private final int spacing;

    public PhotoGridTask(Activity activity, RelativeLayout container, int columns, int rows, int spacing) {
        this.activity = activity;
        this.container = container;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
    }

    /**
     * @param commaPaths image paths joined by commas
     * @param isLocal    true for files on the device; false for server paths, which are made
     *                   absolute
     */
    public void load(String commaPaths, final boolean isLocal) {
        final String[] paths = commaPaths.split(",");
        if (container.getWidth() > 0) {
            fill(paths, isLocal);
        } else {
            // The cell size comes from the container's width, known once it is laid out.
            container.post(new Runnable() {
                @Override
                public void run() {
                    fill(paths, isLocal);
                }
            });
        }
    }

    private void fill(String[] paths, boolean isLocal) {
        container.removeAllViews();
        int width = container.getWidth() > 0 ? container.getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels;
        int size = (width - spacing * (columns - 1)) / columns;
        int count = Math.min(paths.length, columns * rows);
        for (int i = 0; i < count; i++) {
            String path = paths[i].trim();
            if (path.length() == 0) {
                continue;
            }
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.leftMargin = (i % columns) * (size + spacing);
            params.topMargin = (i / columns) * (size + spacing);
            container.addView(imageView, params);
            Glide.with(activity)
                    .load(isLocal ? path : StringUtils.toAbsoluteUrl(path))
                    .placeholder(R.drawable.unzhanwei)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
