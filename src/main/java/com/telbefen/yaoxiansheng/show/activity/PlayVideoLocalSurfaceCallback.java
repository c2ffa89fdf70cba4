package com.telbefen.yaoxiansheng.show.activity;

import android.view.SurfaceHolder;

class PlayVideoLocalSurfaceCallback implements SurfaceHolder.Callback {

    final PlayVideoLocalSetupTask parent;

    PlayVideoLocalSurfaceCallback(PlayVideoLocalSetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A position above 0 was saved when playback was stopped. Playback starts again once the
        // surface exists, and PlayVideoLocalControllerCallback seeks there when it is prepared.
        if (parent.activity.playPosition > 0) {
            parent.activity.startPlayback();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
