package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

/**
 * Glide target that hands a loaded bitmap to one pager page. SimpleTarget is raw here, so the
 * resource arrives as Object and must be cast.
 */
class BitmapTarget extends SimpleTarget
{
    final PhotoPagerAdapter adapter;
    final ZoomImageView imageView;

    BitmapTarget(PhotoPagerAdapter adapter, ZoomImageView imageView)
    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    /**
     * The bitmap goes to the view twice: once to display it and once through initImage, which
     * sets up its zoom matrix.
     */
    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation)
    {
        this.imageView.setImageBitmap(bitmap);
        this.imageView.initImage(bitmap);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation)
    {
        showBitmap((Bitmap) resource, animation);
    }
}
