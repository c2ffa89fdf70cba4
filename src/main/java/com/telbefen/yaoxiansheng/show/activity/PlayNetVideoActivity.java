/*
 * Plays a video from the path passed in the extras in a VideoView, starting playback as soon as
 * the listeners are set, with completion and touch handling left to listener objects built around
 * this activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.util.Logger;

public class PlayNetVideoActivity extends BaseActivity {
    VideoView videoView;
    private String videoPath;
    private LinearLayout touchLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initViews() {
        // Without extras videoPath stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString(getString(R.string.show_video_path_objectkey));
        }
    }

    @Override
    protected void initData() {
        videoView = (VideoView) findViewById(R.id.activity_videoview);
        touchLayout = (LinearLayout) findViewById(R.id.activity_play_video_touch);
    }

    @Override
    protected void initListeners() {
        Logger.debug("videopath==============>",videoPath);
        // The path is set before start so the view knows what to play when playback begins.
        videoView.setVideoPath(videoPath);
        videoView.setOnCompletionListener(new PlayNetVideoCompletionListener(this));
        videoView.start();
    }

    @Override
    protected void initTitle() {
        touchLayout.setOnTouchListener(new PlayNetVideoTouchListener(this));
    }
}
