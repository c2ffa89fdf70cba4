package com.telbefen.yaoxiansheng.show.activity;

/**
 * Submits the uploaded interaction photo; posted to the main thread by UploadResultCallback.
 */
class PhotoSubmitRunnable implements Runnable {
    final InteractSucceedActivity activity;
    final String urls;

    PhotoSubmitRunnable(InteractSucceedActivity activity, String urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void run() {
        activity.submitPhoto(urls);
    }
}
