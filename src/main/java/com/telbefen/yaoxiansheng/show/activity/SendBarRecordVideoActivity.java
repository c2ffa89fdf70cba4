package com.telbefen.yaoxiansheng.show.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.PhotoItem;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Records a video in segments: holding the record button records one segment, 30 s in total and
 * at least 5 s. The last segment can be undone. The segments are joined into one MP4 that is
 * posted through SendPostActivity (type 4); a video from the gallery can be posted instead.
 */
public class SendBarRecordVideoActivity extends BaseActivity {

    /**
     * True once at least 5000 ms are recorded.
     */
    boolean canSubmit = false;
    /**
     * The joined video.
     */
    String outputPath;
    /**
     * One item per recorded segment: its file in path and its length in ms in width.
     */
    ArrayList<PhotoItem> segments = new ArrayList<PhotoItem>();
    ArrayList<PhotoItem> photoItems = segments;
    /**
     * Length of all finished segments.
     */
    int recordedMillis = 0;
    /**
     * Length of the segment being recorded, as counted by progressRunnable.
     */
    int segmentMillis = 0;
    /**
     * Time counted by the progress timer since the current segment started.
     */
    int elapsedMillis = 0;
    /**
     * recordedMillis when the current segment started.
     */
    int baseMillis = 0;
    /**
     * 1 while the record button is held, 0 otherwise.
     */
    int pressState = 0;
    /**
     * True when the last segment's bar is shown in the "last segment" colour.
     */
    boolean lastSegmentMarked = false;
    /**
     * Width in px of the bar for 15 s; the whole bar (30 s) is twice as wide.
     */
    int barWidth;
    /**
     * Bar with two views per segment: the segment's bar, then a separator.
     */
    LinearLayout progressContainer;
    LinearLayout segmentContainer;
    View hintView;
    View undoLayout;
    View submitLayout;
    RecordProgressTimer progressTimer;
    Handler handler = new Handler();
    /**
     * Copies the timer's count into segmentMillis every 50 ms while the button is held.
     */
    Runnable progressRunnable = new RecordLengthRunnable(this);
    Camera camera;
    Camera.Parameters cameraParameters;

    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    private View recordButton;
    private View backButton;
    private View galleryButton;
    private MediaRecorder mediaRecorder;
    /**
     * False when the current segment could not be started or stopped, so its file holds no video.
     */
    private boolean segmentValid = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_bar_record_video;
    }

    @Override
    protected void initData() {
        // Segments are written next to the joined video.
        FileUtils.ensureDirectory(Tapplication.rootDir);
    }

    @Override
    protected void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.record_surface);
        progressContainer = (LinearLayout) findViewById(R.id.record_progress);
        segmentContainer = progressContainer;
        hintView = findViewById(R.id.record_hint);
        undoLayout = findViewById(R.id.record_undo_layout);
        submitLayout = findViewById(R.id.record_submit_layout);
        recordButton = findViewById(R.id.record_button);
        backButton = findViewById(R.id.record_back);
        galleryButton = findViewById(R.id.record_gallery);
    }

    @Override
    protected void initListeners() {
        barWidth = DensityUtil.getScreenWidth(this) / 2;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new RecordSurfaceCallback(this));
        surfaceView.setOnClickListener(new CameraAutoFocusListener(this));
        recordButton.setOnTouchListener(new RecordTouchListener(this));
        undoLayout.setOnClickListener(new RecordUndoClickListener(this));
        submitLayout.setOnClickListener(new RecordSubmitClickListener(this));
    }

    @Override
    protected void initTitle() {
        backButton.setOnClickListener(new SendBarBackClickListener(this));
        galleryButton.setOnClickListener(new GalleryPickClickListener(this));
    }

    /**
     * Opens the back camera and shows its preview on the surface. If there is no camera the
     * screen is left after a message.
     */
    final void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (camera == null) {
            DialogUtils.showSimpleDialog(this, getString(R.string.dialog_recode_error_title),
                    getString(R.string.warning_recode_video_error), new RecordExitListener(this));
            return;
        }
        try {
            cameraParameters = camera.getParameters();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the preview and frees the camera.
     */
    final void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraParameters = null;
        }
    }

    /**
     * Starts recording a new segment into its own file and adds its bar.
     */
    final void startSegment() {
        String path = Tapplication.rootDir + "segment_" + System.currentTimeMillis() + ".mp4";
        PhotoItem item = new PhotoItem();
        item.setPath(path);
        segments.add(item);
        baseMillis = recordedMillis;
        elapsedMillis = 0;
        segmentMillis = 0;

        ImageView bar = new ImageView(this);
        bar.setBackgroundColor(getResources().getColor(R.color.orange));
        segmentContainer.addView(bar, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        segmentValid = false;
        if (camera == null) {
            openCamera();
        }
        if (camera == null) {
            return;
        }
        try {
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setOnErrorListener(new RecordErrorListener(this));
            mediaRecorder.setOnInfoListener(new RecordInfoListener(this));
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (cameraParameters != null && cameraParameters.getPreviewSize() != null) {
                mediaRecorder.setVideoSize(cameraParameters.getPreviewSize().width,
                        cameraParameters.getPreviewSize().height);
            }
            mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            segmentValid = true;
        } catch (IOException e) {
            e.printStackTrace();
            handleRecordError();
        } catch (RuntimeException e) {
            e.printStackTrace();
            handleRecordError();
        }
    }

    /**
     * Stops and frees the recorder. A segment released before the recorder wrote anything (under
     * half a second) cannot be stopped cleanly and is dropped by finishSegment.
     */
    final void stopSegment() {
        pressState = 0;
        handler.removeCallbacks(progressRunnable);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                segmentValid = false;
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    /**
     * Stores the segment's length, closes its bar with a separator and marks it as the last
     * segment. An empty segment is removed with its file and bar.
     */
    final void finishSegment() {
        if (segments.isEmpty()) {
            return;
        }
        PhotoItem item = segments.get(segments.size() - 1);
        if (!segmentValid || segmentMillis <= 0) {
            recordedMillis -= segmentMillis;
            canSubmit = recordedMillis >= 5000;
            File file = new File(item.getPath());
            if (file.exists()) {
                file.delete();
            }
            segments.remove(segments.size() - 1);
            segmentContainer.removeViewAt(segmentContainer.getChildCount() - 1);
            if (segments.isEmpty()) {
                hintView.setVisibility(View.VISIBLE);
            } else {
                undoLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        item.setWidth(segmentMillis);

        View bar = segmentContainer.getChildAt(segmentContainer.getChildCount() - 1);
        bar.setBackgroundColor(getResources().getColor(R.color.orange_dark));
        lastSegmentMarked = true;

        ImageView separator = new ImageView(this);
        separator.setBackgroundColor(getResources().getColor(R.color.white));
        segmentContainer.addView(separator, new LinearLayout.LayoutParams(
                DensityUtil.dip2px(this, 2), LinearLayout.LayoutParams.MATCH_PARENT));

        undoLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * While recording, only the record button is offered; the segment length starts counting
     * half a second after the press, once the recorder is writing.
     */
    final void onRecordingStarted() {
        undoLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        handler.post(new DelayedRecordStarter(this));
    }

    /**
     * The recorder reported an error: the segment is stopped and the user is told.
     */
    final void handleRecordError() {
        segmentValid = false;
        DialogUtils.showSimpleDialog(this, getString(R.string.dialog_recode_error_title),
                getString(R.string.warning_recode_video_error), new DismissDialogListener(this));
    }

    /**
     * Asks before leaving; confirming deletes the recorded segments.
     */
    final void showExitConfirm() {
        DialogUtils.showAlertDialog(this, getString(R.string.prompt), getString(R.string.video_new_abandon),
                getString(R.string.cancel), getString(R.string.enter), new DeleteFilesDialogListener(this));
    }

    /**
     * Frees the recorder and the camera.
     */
    final void releaseRecorder() {
        handler.removeCallbacks(progressRunnable);
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        closeCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does what the back button does: it asks first when something is recorded.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 comes from ImageUtils.pickVideo.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = getVideoPath(data.getData());
            if (StringUtils.isNullOrEmpty(path) || !new File(path).exists()) {
                return;
            }
            // The post screen deletes its type 4 file when it closes, so it gets a copy.
            String copyPath = Tapplication.rootDir + System.currentTimeMillis() + ".mp4";
            if (!FileUtils.copyFile(new File(path), new File(copyPath))) {
                return;
            }
            releaseRecorder();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.intent_key_path), copyPath);
            bundle.putInt(getString(R.string.intent_key_type), 4);
            ActivityLauncher.startActivityWithBundleAndFinish(this, SendPostActivity.class, bundle);
        }
    }

    /**
     * The file path of a picked video: a file uri gives its path, a content uri its DATA column.
     */
    private String getVideoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    protected void onDestroy() {
        releaseRecorder();
        super.onDestroy();
    }
}
