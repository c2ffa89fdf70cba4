package com.telbefen.yaoxiansheng.system.util.gallery.helper;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;

/**
 * Last step of the photo picker. The picked files are handed on as they are: each is scaled and
 * compressed when it is uploaded (ImageUtils.saveImage in the upload thread), so nothing is
 * written here. Tells the picker, by the given message, that its selection can be returned.
 */
public class ImageCompressor {

    /**
     * @param activity    the picker, told through its handler
     * @param what        message sent when done
     * @param commaPaths  the picked paths, joined by commas ("" for none)
     */
    public static void compress(SelectPhotoActivity activity, int what, String commaPaths) {
        HandlerUtil.sendMessage(activity.handler, what);
    }
}
