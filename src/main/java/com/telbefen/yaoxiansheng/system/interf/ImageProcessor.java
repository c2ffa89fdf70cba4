/*
 * Contract for turning a bitmap into a new one, resetting an image view and displaying a bitmap in
 * it.
 */
package com.telbefen.yaoxiansheng.system.interf;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageProcessor {
    Bitmap transform(Bitmap bitmap);

    void resetImage(ImageView imageView);

    void displayImage(ImageView imageView,Bitmap bitmap);
}
