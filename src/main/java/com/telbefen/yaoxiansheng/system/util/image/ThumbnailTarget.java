/*
 * Takes the bitmap Glide loaded for PhotoPreviewActivity, puts it in imageView and writes it as
 * JPEG under imageName, leaving the file's absolute path in imagePath, or null if the write
 * failed.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

/**
 * A Glide target that shows the loaded bitmap and saves a copy under Tapplication.userImageDir with
 * the activity's imageName.
 */
class ThumbnailTarget extends SimpleTarget<Bitmap> {
    final PhotoPreviewActivity activity;

    ThumbnailTarget(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        showBitmap(resource, glideAnimation);
    }

    /**
     * The animation argument is not used; the bitmap is shown before the write, so the view
     * updates even when saving fails.
     */
    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        ((PhotoPreviewActivity) activity).imageView.setImageBitmap(bitmap);

        // 将图片写入本地并记录路径
        ImageUtils imageUtils = new ImageUtils();
        ((PhotoPreviewActivity) activity).imagePath = imageUtils.writeBitmap(Tapplication.userImageDir, ((PhotoPreviewActivity) activity).imageName,
                bitmap);
}
}
