/*
 * Ties the camera to the preview surface's lifetime: creation stores the holder and opens the
 * camera, destruction frees recorder and camera, and size changes are ignored.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.SurfaceHolder;

/**
 * The camera preview lives as long as the recording screen's surface.
 */
class RecordSurfaceCallback implements SurfaceHolder.Callback {
    final SendBarRecordVideoActivity activity;

    RecordSurfaceCallback(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored before openCamera, which binds the preview to this holder.
        activity.surfaceHolder = holder;
        activity.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.releaseRecorder();
    }
}
