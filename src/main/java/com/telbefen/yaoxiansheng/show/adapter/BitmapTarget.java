/*
 * Glide target that receives the decoded bitmap for one gallery page and hands it to that page's
 * ZoomImageView.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

class BitmapTarget extends SimpleTarget {

    final ImageGalleryAdapter adapter;

    final ZoomImageView imageView;

    BitmapTarget(ImageGalleryAdapter adapter, final ZoomImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    /**
     * The bitmap goes both to the ImageView drawable and to ZoomImageView's initImage, which sets up its zoom matrix.
     */
    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        imageView.setImageBitmap(bitmap);
        imageView.initImage(bitmap);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The gallery request is built with asBitmap, so the raw Object resource arrives as a
        // Bitmap and this cast holds.
        showBitmap((Bitmap) resource, glideAnimation);
    }
}
