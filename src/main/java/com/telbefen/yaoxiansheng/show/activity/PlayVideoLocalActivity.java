/*
 * Plays a local video on a SurfaceView through AudioPlayer, first showing a frame taken from the
 * file as a cover under a titled screen with a close button. A tap on the progress view goes to a
 * click listener, while startPlayback swaps the cover for the surface and hands the path and
 * surface to the player. When the activity pauses during playback, the position is stored in
 * playPosition and the player is released.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.show.view.ArcProgressView;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.util.VideoUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class PlayVideoLocalActivity extends BaseActivity {

    String videoPath;
    ImageView coverView;
    ArcProgressView progressView;
    SurfaceView surfaceView;
    boolean seekEnabled = false;
    final Handler uiHandler = new Handler();
    SeekBar seekBar;
    AudioPlayer player;
    private TitleView titleView;
    int playPosition;

    /**
     * Any exception thrown while starting is discarded, so the cover may already be hidden when
     * playback fails.
     */
    final void startPlayback() {
        try {
            coverView.setVisibility(View.GONE);
            // The surface is made visible before playVideo, since a SurfaceView only has a drawing
            // surface while it is shown.
            surfaceView.setVisibility(View.VISIBLE);
            player.playVideo(videoPath, surfaceView);
            Log.d("play:", "");
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video_local;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString(getString(R.string.show_video_path_objectkey));

        }
    }

    @Override
    protected void initData() {
        coverView = (ImageView) findViewById(R.id.activity_show_video_local_cover);
        titleView = (TitleView) findViewById(R.id.activity_personal_album_title);
        progressView = (ArcProgressView) findViewById(R.id.activity_play_video_local_progress);
        surfaceView = (SurfaceView) findViewById(R.id.activity_show_video_local_surface);
    }

    @Override
    protected void initListeners() {
        // The cover is a frame extracted from the same file that will be played.
        coverView.setImageBitmap(VideoUtils.extractFrame(videoPath));
        titleView.setTitleRes(R.string.play_video_local_title_text);
        titleView.setLeftButton(getString(R.string.closed_text), new PlayVideoLocalCloseListener(this));

        // Called from the main thread, runOnUiThread runs the setup task at once rather than
        // queuing it.
        runOnUiThread(new PlayVideoLocalSetupTask(this));

    }

    @Override
    protected void initTitle() {
        progressView.setOnClickListener(new PlayVideoLocalPlayClickListener(this));

    }

    @Override
    protected void onPause() {
        // The position is saved and the player released only while playing. A released player has
        // no MediaPlayer left.
        if (player.player != null && player.player.isPlaying()) {
            // Kept so playback can later resume from the same point.
            playPosition = player.player.getCurrentPosition();
            player.release();
        }
        super.onPause();

    }
}
