/*
 * Bitmap helpers for the app's photo flow. Intents start the camera, gallery picker, crop screen
 * and video picker with request codes 1 to 4. A file can be decoded with downsampling and then
 * recompressed under a size in KB, written as JPEG to a directory, or resized for display.
 * decodeSampledBitmap feeds compressBitmap, and saveImageWithName chains both with writeBitmap.
 * compressBitmap and drawRegion recycle the bitmap they are given, and so do scaleToSize and the
 * resizing branches of cropToScreen, so callers must use only the returned bitmap.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 剪切图片
     */
    public static Bitmap cropToScreen(Activity activity, Bitmap avatarBmp) {
        // A null input is replaced by the launcher icon, so a bitmap is always returned.
        if (avatarBmp == null) {
            avatarBmp = BitmapFactory.decodeResource(Tapplication.appContext.getResources(), R.drawable.ic_launcher);
        }

        int win_w = DensityUtil.getScreenWidth(activity);
        int win_h = DensityUtil.getScreenHeight(activity);

        // 屏幕宽度的2.5倍为最大宽度
        double max_w = 2.5 * win_w;
        // 屏幕高度的2/3为最大高度
        double max_h = 2 * win_h / 3;

        // The width branch passes the current height, so scaleToSize cuts nothing and squeezes the
        // whole image to max_width. The height branch trims instead: for a 300x1000 image on a
        // 720x1280 screen, scaleToSize keeps only rows 0 to 355 at full width.
        Logger.debug("Image=====>", "img---w-->" + avatarBmp.getWidth() + "=====img---h-->" + avatarBmp.getHeight());

        // 如果宽、高都比最大尺寸要大，就不用进行剪裁处理
        if (avatarBmp.getWidth() > max_w && avatarBmp.getHeight() > max_h) {
            // nothing to do
        } else if (avatarBmp.getWidth() > max_w) {
            // With a 720x1280 screen, max_w is 1800; for an image 600 px high, 1280/600 is 2.13,
            // so max_width is 843.
            int max_width = (int) (max_w / ((float) win_h / avatarBmp.getHeight()));
            // 先对高度进行规范化
            avatarBmp = ImageUtils.scaleToSize(avatarBmp, max_width, avatarBmp.getHeight());
            // 对宽度进行规范化
            avatarBmp = Bitmap.createScaledBitmap(avatarBmp, max_width, avatarBmp.getHeight(), false);
        } else if (avatarBmp.getHeight() > max_h) {
            // With a 720x1280 screen, max_h is 853; for an image 300 px wide, 720/300 is 2.4, so
            // max_height is 355.
            int max_height = (int) (max_h / ((float) win_w / avatarBmp.getWidth()));
            // 先对宽度进行规范化
            avatarBmp = ImageUtils.scaleToSize(avatarBmp, avatarBmp.getWidth(), max_height);
            // 对高度进行规范化
            avatarBmp = Bitmap.createScaledBitmap(avatarBmp, avatarBmp.getWidth(), max_height, false);
        }

        // The input is recycled only when a branch resized it; otherwise the same bitmap object
        // comes back.
        return avatarBmp;
    }

    /**
     * 按maxsize压缩图片，原图会被回收
     * @param bitmap,原始图片
     * @param maxsize,允许的最大大小，超过时按比例降低质量(单位kb)
     * @return 返回压缩后的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxsize) {
        Bitmap compardBitmap = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;

            // length / 1024 truncates, so anything under maxsize + 1 KB passes without
            // recompression.
            if (length / 1024 > maxsize) {// 判断如果图片大于maxsize,进行压缩
                baos.reset();// 重置baos即清空baos
                // Quality is scaled by the size ratio: maxsize 800 and a first pass of 2,048,000
                // bytes give 800 * 1024 * 100 / 2048000 = 40. The new size is not measured again.
                options = maxsize * 1024 * options / length;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            // Decoding the JPEG bytes yields a new bitmap that carries the quality loss; a null
            // input skips all of this and returns null.
            compardBitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
            // The caller's bitmap is recycled even when no recompression happened.
            bitmap.recycle();
        }
        return compardBitmap;
    }

    /**
     * 按宽、高对图片进行规范化
     * @param bitmap,原始图片
     * @param width,新宽度
     * @param height，新高度
     */
    private static Bitmap scaleToSize(Bitmap bitmap, int width, int height) {
        // 原始图片的宽、高
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();

        int test_h = h;
        boolean test = false;
        // 原始图片的高度大于指定高度？
        // > 当原始图片高度大于规范高度时，需要进行规范化
        if (test = h > height) {
            // test_h works out to height, so the source rectangle is min(h, height) rows from the
            // top: taller images lose their bottom rows and shorter ones are stretched to height.
            // Width is never trimmed; the full width is scaled to the new width.
            test_h = h - (h - height);
        }
        // 对图片进行裁剪、回收
        return drawRegion(bitmap, new Rect(0, 0, w, test_h), new Rect(0, 0, width, height), 0);
    }

    /**
     * 对图片进行规范化、回收
     */
    private static Bitmap drawRegion(Bitmap bitmap, Rect srcc, Rect dstc, int pix) {
        Bitmap output = Bitmap.createBitmap(dstc.width(),
                dstc.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242; // 画笔颜色
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);// 填充整个Canvas
        paint.setColor(color);

        final RectF rectF = new RectF(dstc);
        final int roundPx = pix; // 圆角的尺寸
        // With pix 0 this fills the whole destination opaquely, so SRC_IN keeps every drawn pixel
        // of the bitmap; a larger pix would leave the corners transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 将bitmap中srcc区域绘制到dstc中
        canvas.drawBitmap(bitmap, srcc, dstc, paint);
        if ((bitmap != null)&&(!bitmap.isRecycled())) {
            // 回收bitmap
            bitmap.recycle();
        }
        return output;
    }

    public static Bitmap decodeSampledBitmap(String url, int width, int height, int size) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // The sample size is the smaller integer ratio of actual to requested size. A 500x1000
        // request for a 2000x2000 image gives 4 and 2, so 2; an image no larger than the request
        // gives 0 or 1, which decodes at full size.
        if (width > 0 && height > 0) {
            options.inSampleSize = w / width < h / height ?
                    w / width : h / height;
        }
        // An unreadable file yields null here, and compressBitmap passes that on as null.
        bitmap = BitmapFactory.decodeFile(url, options);

        return ImageUtils.compressBitmap(bitmap, size);
    }

    public static void pickImage(Context context) {
        // Request code 2 tags the picked image's result in the activity's onActivityResult;
        // context must be an Activity or the cast fails.
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    public static void cropImage(Context context, Uri uri, String imagePath, int cropImageSize) {
        // Asks for a square crop scaled to cropImageSize pixels and written as JPEG to imagePath
        // rather than returned in the result; request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropImageSize);
        intent.putExtra("outputY", cropImageSize);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("output", Uri.fromFile(new File(imagePath)));
        ((Activity) context).startActivityForResult(intent, 3);
    }

    /**
     * 开启调用系统相机功能
     */
    public static void openCamera(Context context, String path) {
        Uri imageUri;
        // The camera app writes the photo to path; request code 1.
        imageUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public static void openCameraFromFragment(Fragment fragment, String path) {
        Uri imageUri;
        imageUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Same as openCamera, but the result goes to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * 启动如相册选视频功能
     */
    public static void pickVideo(Context context) {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
        innerIntent.setType("video/*"); // 查看类型 
        // Wraps the request in a chooser with no title; request code 4.
        Intent wrapperIntent = Intent.createChooser(innerIntent, null);
        ((Activity) context).startActivityForResult(wrapperIntent, 4);
    }

    /**
     * 存储从相机和相册得到的图片
     */
    public String saveImage(String imagePath) {
        // The thread id keeps copies made at the same millisecond by upload threads apart.
        String name = System.currentTimeMillis() + "_" + Thread.currentThread().getId() + ".jpg";
        return saveImageWithName(imagePath, name);
    }

    public String saveImageWithName(String imagePath, String imageName) {
        Bitmap bitmap;
        // Decodes with Tapplication.launchCount and retryCount as the target width and height,
        // then compresses to at most 800 KB. userImageDir must end with a separator. The returned
        // path is built even when the write fails.
        bitmap = ImageUtils.decodeSampledBitmap(imagePath, Tapplication.launchCount, Tapplication.retryCount, 800);
        writeBitmap(Tapplication.userImageDir, imageName, bitmap);
        imagePath = Tapplication.userImageDir + imageName;

        return imagePath;
    }

    /**
     * 以字节流的形式写入bitmap
     * @return 写入文件的绝对路径，失败时为null
     */
    public String writeBitmap(String dir, String imageName, Bitmap bitmap) {
        String path = null;
        File imageFile;
        BufferedOutputStream bos = null;
        if (bitmap == null) {
            return null;
        }
        try {
            imageFile = new File(dir + imageName);
            bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            // Always JPEG at quality 100, whatever extension imageName has; an existing file is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // path is set only after the write and close succeed, so any IOException leaves it
            // null.
            path = imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the close above.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return path;
    }
}
