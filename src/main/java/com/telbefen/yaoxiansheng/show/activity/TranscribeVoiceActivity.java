/*
 * Records a short audio clip, lets the user replay, delete or upload it, and posts it as a show.
 * recordState drives the buttons: 0 is idle, 2 means a recording was stopped, and 3 means its
 * playback was started; stopRecording and onClick move between these states. The hooks find views
 * in initData, build the recorder, progress bar and dialog in initViews, then wire listeners, so
 * that order is required. The play button uploads recordedPath through FileUploader, and
 * submitPost posts an AttachmentBean with the description and tags.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.show.util.AudioRecorder;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.show.view.ArcProgressView;
import com.telbefen.yaoxiansheng.show.view.SpringProgressView;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.io.File;

public class TranscribeVoiceActivity extends BaseActivity implements View.OnClickListener {

    TitleView titleView;
    ArcProgressView recordProgress;
    ArcProgressView confirmProgress;
    private ImageButton playButton;
    private ImageButton deleteButton;
    SpringProgressView springProgress;
    TextView statusView;
    int recordState = 0;

    protected AudioRecorder recorder;

    private BeaconScanner dataLoader;
    AudioPlayer player;
    protected Handler uiHandler = new Handler();
    /**
     * Set by stopRecording only for a kept recording. An empty string means there is nothing to
     * play, upload or delete.
     */
    String recordedPath = "";
    /**
     * Sent with the post, and reset to empty on delete.
     */
    String description="";

    String tagOne, tagTwo, tagThree;
    SeekBar seekBar;
    SweetAlertDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transcribe_voice;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Views are looked up here, and initViews already uses springProgress and titleView.
        titleView = (TitleView) findViewById(R.id.album_title);
        recordProgress = (ArcProgressView) findViewById(R.id.record_finishbtn);
        confirmProgress = (ArcProgressView) findViewById(R.id.confirm_finishbtn);
        deleteButton = (ImageButton) findViewById(R.id.delete_btn);
        playButton = (ImageButton) findViewById(R.id.play_btn);
        statusView = (TextView) findViewById(R.id.recordstatus_tv);
        springProgress = (SpringProgressView) findViewById(R.id.progress);
    }


    @Override
    protected void initViews() {
        dataLoader = new BeaconScanner(this);
        recorder = new AudioRecorder();
        // The spring bar's range runs from 0 to 60.
        springProgress.setMax(60f);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        titleView.setTitleResource(R.string.show_voice);
        loadSettings();
    }

    @Override
    protected void initListeners() {
        titleView.setBackgroundColorResource(R.color.transparent);
        titleView.enableBack();
        recordProgress.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        confirmProgress.setOnClickListener(this);
        recordProgress.setOnTouchListener(new VoiceRecordTouchListener(this));

        // VoiceRecordProgressListener receives the recorder's progress.
        recorder.setListener(new VoiceRecordProgressListener(this));
    }

    public void stopRecording() {
        // If the recorder never started, this only resets the idle icon and state 0. Otherwise it
        // stops, switches to state 2 and shows the play and delete buttons.
        if (!recorder.isStarted()) {
            recordProgress.setBackgroundResource(R.mipmap.icon_voice_record);
            recordState = 0;
        } else {
            recorder.stop();
            recordProgress.setBackgroundResource(R.mipmap.icon_voice_play);
            recordState = 2;
            setControlsVisible(true);
            // A recording is kept only if getDuration exceeds 1000 and the file is at most 1024
            // KB. Size uses integer division, so 1,049,599 bytes counts as 1024 KB and is kept.
            // 1,572,864 bytes is 1536 KB and only shows a toast, leaving recordedPath unchanged.
            if (recorder.getDuration() > 1000) {
                File file = new File(Tapplication.userAudioDir + recorder.getFileName());
                //returns 0 if file doesn't exist
                if (file.exists()) {
                    long fileSizeInKB = file.length() / 1024;
                    if (fileSizeInKB <= 1024) {
                        recordedPath = Tapplication.userAudioDir + recorder.getFileName();
                    } else {
                        ToastUtils.showToast(this, getString(R.string.transcribe_file_big));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_finishbtn:
                // In state 2 this starts playback of recordedPath and moves to state 3. In state 3
                // it stops the player and returns to state 2. In state 0 it does nothing.
                if (recordState == 2) {
                    setControlsVisible(true);
                    confirmProgress.setBackgroundResource(R.mipmap.icon_voice_pause);
                    finishPlayback(recordedPath);
                    recordState = 3;
                } else if (recordState == 3) {
                    stopPlayer();
                    recordState = 2;
                    confirmProgress.setBackgroundResource(R.mipmap.icon_voice_play);
                }
                break;
            case R.id.delete_btn:
                // Delete resets both progress views, the state, the description and the status
                // text. It also removes the recorded file if there is one.
                confirmProgress.setVisibility(View.GONE);
                recordProgress.setVisibility(View.VISIBLE);
                recordProgress.setPercent(0f);
                recordProgress.setBackgroundResource(R.mipmap.icon_voice_record);
                recordState = 0;
                springProgress.setCurrent(0f);
                setControlsVisible(false);
                if (!StringUtils.isNullOrEmpty(recordedPath)) {
                    FileUtils.deleteRecursively(recordedPath);
                    recordedPath = "";
                }
                description="";
                statusView.setText(R.string.transcribe_txt_click_vocie);
                break;
            case R.id.play_btn:
                // Resets the progress and state to idle before uploading recordedPath. With no
                // recording, nothing is uploaded.
                recordProgress.setPercent(0f);
                recordState = 0;
                springProgress.setCurrent(0f);
                Logger.debug("play  voiceSize========>", FileUtils.getFileSize(recordedPath)+"");
                Logger.debug("play  voiceSize========>", recordedPath);
                if (!StringUtils.isNullOrEmpty(recordedPath)) {
                    playVoiceFile(recordedPath);
                }

                break;
            default:
                break;
        }
    }

    void setControlsVisible(boolean visible) {
        if (visible) {
            deleteButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void finishPlayback(String mVoiceFile) {
        // Any earlier player is released before a new one starts on the UI thread through
        // VoicePlayerStartRunnable.
        if (player != null) {
            stopPlayer();
        }
        runOnUiThread(new VoicePlayerStartRunnable(this, mVoiceFile));

    }

    private void loadSettings() {
        // TranscribeSessionCallback receives the scan result.
        dataLoader.startScan(new TranscribeSessionCallback(this));
    }

    public void playVoiceFile(String originPath) {
        File file = new File(originPath);
        FileUploader fileClient = new FileUploader();
        fileClient.uploadFileAsync(file, new TranscribeVoiceCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here stops playback when the screen goes away.
        super.onDestroy();
        stopPlayer();
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
        }
    }
    void submitPost(AttachmentBean attachment) {
        ShowService service = new ShowService();
        // Posts with type code 4, empty text, the attachment's URL, size and format, then
        // description, an empty string and the fixed string "beid". After these come the user's
        // longitude, latitude and address, and the three tags.
        service.addShow(Tapplication.userInfo.getUserId(), "", 4, attachment.getUrl(),
                attachment.getSize(), attachment.getFormat(), description,"","beid",
                Tapplication.userInfo.getLongitude() + "", Tapplication.userInfo.getLatitude() + "", Tapplication.userInfo.getAddress(),
                tagOne, tagTwo, tagThree, new TranscribeSubmitCallback(this));
    }
}
