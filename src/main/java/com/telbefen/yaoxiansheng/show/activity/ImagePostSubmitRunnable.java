package com.telbefen.yaoxiansheng.show.activity;

/**
 * Publishes the uploaded photos of SendPostActivity; posted to the main thread by
 * ImageUploadCallback.
 */
class ImagePostSubmitRunnable implements Runnable {
    final SendPostActivity activity;
    final String urls;

    ImagePostSubmitRunnable(SendPostActivity activity, String urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void run() {
        activity.submitSingleImagePost(urls);
    }
}
