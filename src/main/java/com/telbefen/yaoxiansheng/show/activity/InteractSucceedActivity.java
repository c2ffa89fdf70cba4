/*
 * Shows the result of a successful interaction, using the photo path passed in the intent. It
 * starts a beacon scan as soon as its listeners are set up. The download button submits the photo
 * to ShowService.addShow. Back returns result 102, which ApproachInteractActivity uses to restore
 * its initial state. Close and the hardware back key return 101, which makes that screen finish
 * too. A download-finished broadcast either uploads the pending path or shows a toast, and both
 * branches clear that path.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

public class InteractSucceedActivity extends BaseActivity implements View.OnClickListener {

    private Button downloadButton;
    private Button backButton;
    private Button closeButton;
    private BeaconScanner beaconScanner;
    SweetAlertDialog dialog;
    String photoPath;
    String photoName;
    String photoId;
    /**
     * Stays "" when the intent has no extras.
     */
    private String savedPath = "";
    /**
     * Holds the file to upload when the download-finished broadcast arrives. It is cleared on both
     * success and failure.
     */
    private String pendingPath = "";

    @Override
    protected void initViews() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            savedPath = b.getString(getString(R.string.intent_key_path));
            Logger.debug("interact  path==================>" + savedPath);
        }
    }

    @Override
    protected void initData() {
        downloadButton = (Button) findViewById(R.id.download_button);
        backButton = (Button) findViewById(R.id.back_button);
        closeButton = (Button) findViewById(R.id.close_button);
    }

    @Override
    protected void initListeners() {
        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        beaconScanner = new BeaconScanner(this);
        startBeaconScan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_succeed;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Only this one action is handled here, after the base class has seen the broadcast.
        if (intent.getAction().equals("com.tentinet.telbefen.downloadfinish")) {
            // The extra defaults to false, so a broadcast without the flag counts as a failure.
            boolean result = intent.getBooleanExtra(getString(R.string.intent_key_code), false);
            if (result) {
                ArrayList<String> files = new ArrayList<>();
                // The uploader takes a list, so the single path is wrapped in a one-item list.
                files.add(pendingPath);
                uploadPhotos(files);
                pendingPath = "";
            } else {
                ToastUtils.showToast(InteractSucceedActivity.this, getString(R.string.hint_save_image_not_found));
                pendingPath = "";
            }
        }
    }

    @Override
    protected void initTitle() {
        downloadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void uploadPhotos(ArrayList<String> files) {
        FileUploader uploader = new FileUploader();
        uploader.uploadFiles(files, new UploadResultCallback(this));
    }

    private void startBeaconScan() {
        beaconScanner.startScan(new InteractInfoCallback(this));
    }

    public void submitPhoto(String path) {
        ShowService service = new ShowService();
        // Sends the user id, type 2, the given path, and location as text (for example longitude +
        // ""). It also sends the address and the photo path, name and id fields, and several empty
        // strings. SaveSuccessCallback receives the reply.
        service.addShow(Tapplication.userInfo.getUserId(), "", 2, path, "", "", "", "", "", Tapplication.userInfo.getLongitude() + "", Tapplication.userInfo.getLatitude() + "", Tapplication.userInfo.getAddress(), photoPath, photoName, photoId, new SaveSuccessCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_button:
                submitPhoto(savedPath);
                break;
            case R.id.back_button:
                //往上一级返回(返回后需要恢复初始状态)
                setResult(102);
                finish();
                break;
            case R.id.close_button:
                //直接关闭界面
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the same result as the close button, so the calling screen also finishes. super
            // still handles the key and closes this screen.
            setResult(101);
        }
        return super.onKeyDown(keyCode, event);
    }
}
