// Stand-in for the Weibo SDK's web page object (com.sina.weibo.sdk.api.WebpageObject), which
// cannot be had here; only the members the app uses.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
