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
        // A position above 0 was saved when playback was stopped. Playback resumes there once the
        // surface exists.
        if (parent.activity.playPosition > 0) {
            try {
                parent.activity.startPlayback();

                parent.activity.player.player.seekTo(parent.activity.playPosition);
                // Reset after seeking so that a later surface creation does not seek again. If
                // anything throws, the position stays saved.
                parent.activity.playPosition = 0;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
