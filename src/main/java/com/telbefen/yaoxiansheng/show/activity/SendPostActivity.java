/*
 * Builds and publishes a post of the kind given by the type extra: 1 is text only, 2 adds a grid
 * of photos picked from the album or camera, and 4 attaches the file passed in as the path extra.
 * The lifecycle hooks find views, configure the screen for the type, and start BeaconScanner with
 * AddressCallback. Photos flow through onActivityResult into selectedPhotos and into
 * displayPhotos, which backs the grid and ends with an "add" placeholder. On publish,
 * validateInput fills content, and submit either sends it directly or uploads files first.
 * submitSingleImagePost and submitPost then publish with an uploaded path or AttachmentBean.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.VideoUtils;
import com.telbefen.yaoxiansheng.system.util.image.PhotoPreviewActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendPostActivity extends BaseActivity {

    EditText contentInput;
    private GridView photoGrid;
    private com.telbefen.yaoxiansheng.system.util.gallery.adapter.ImageGridAdapter photoAdapter;
    /**
     * Holds the picked paths followed by the "add" placeholder. It exists only after
     * setupPhotoGrid, which runs only for type 2.
     */
    ArrayList<String> displayPhotos;
    private RelativeLayout voiceLayout;
    private TitleView titleView;
    /**
     * Each key and value is the same path. photoCount is set to its size after a browse result.
     */
    private Map<String, String> selectedPhotoMap;
    private String content;
    private RelativeLayout voiceInfoLayout;
    private ImageView thumbnailView;
    private TextView sizeView;
    private TextView durationView;
    private String titleDraft = "", noteDraft = "";
    int photoCount = 0;
    private int postType;
    String filePath;
    /**
     * The paths uploaded on publish. refreshSelectedPhotos replaces its contents.
     */
    private ArrayList<String> selectedPhotos;

    SweetAlertDialog progressDialog;
    private BeaconScanner dataLoader;
    String tagOne, tagTwo, tagThree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras postType stays 0, and then no case in initListeners or submit matches, so
            // nothing is set up and nothing is sent.
            postType = bundle.getInt(getString(R.string.intent_key_type));
            // For type 4 this file is shown, uploaded on publish, and deleted in onDestroy.
            filePath = bundle.getString(getString(R.string.intent_key_path));
        }
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.album_title);
        contentInput = (EditText) findViewById(R.id.send_content_input);
        photoGrid = (GridView) findViewById(R.id.photo_grid);
        voiceLayout = (RelativeLayout) findViewById(R.id.voice_input_layout);
        voiceInfoLayout = (RelativeLayout) findViewById(R.id.voice_info_layout);
        thumbnailView = (ImageView) findViewById(R.id.voice_thumbnail_view);
        durationView = (TextView) findViewById(R.id.voice_duration_view);
        sizeView = (TextView) findViewById(R.id.voice_size_view);
    }

    @Override
    protected void initListeners() {
        // These objects are created here, so onActivityResult and submit rely on initListeners
        // having run.
        selectedPhotoMap = new HashMap<>();
        selectedPhotos = new ArrayList<String>();
        dataLoader = new BeaconScanner(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Only types 1, 2 and 4 configure the screen. Type 2 also builds the grid and its adapter,
        // and type 4 swaps the grid for the attachment panel.
        switch (postType){
            case 1:
                titleView.setTitle(getString(R.string.show_text));
                break;
            case 2:
                titleView.setTitle(getString(R.string.show_picture));
                setupPhotoGrid();
                break;
           case 4:
               voiceLayout.setVisibility(View.VISIBLE);
                photoGrid.setVisibility(View.GONE);
                titleView.setTitle(getString(R.string.show_video));
                showVideoInfo();
                break;
        }
        loadCurrentUser();

    }



    @Override
    protected void initTitle() {
        // Uses titleView, photoGrid and voiceLayout, so initViews must have run before this.
        titleView.setLeftButton(getString(R.string.cancel), new PostBackClickListener(this));
        titleView.setRightButton(getString(R.string.publish), new PostSubmitClickListener(this));
        photoGrid.setOnItemClickListener(new PostImageItemClickListener(this));
        voiceLayout.setOnClickListener(new LocalVideoClickListener(this));
    }
    private String formatDuration(String videoPath){
        // A null or empty duration counts as 0, giving "00:00". The value is divided by 1000 and
        // split into zero-padded minutes and seconds: 125000 gives 125 seconds, that is 2 minutes
        // 5 seconds, shown as "02:05". Minutes above 99 print in full.
        String durationStr= VideoUtils.extractDuration(videoPath);
        durationStr= StringUtils.isNullOrEmpty(durationStr)?"0":durationStr;
        int duration = Integer.valueOf(durationStr);
        duration /= 1000;
        int minute = duration / 60;
        int second = duration % 60;

        String durationminStr = minute + "";
        if (minute < 10) {
            durationminStr = "0" + minute;
        }
        String durationsStr = second + "";
        if (second < 10) {
            durationsStr = "0" + second;
        }
        return durationminStr + ":" + durationsStr;
    }
    public void showVideoInfo(){
        // Shows a frame of the file, its size as formatted by FileUtils.formatSize, and its length
        // from formatDuration.
        thumbnailView.setImageBitmap(VideoUtils.extractFrame(filePath));
        long size = FileUtils.getFileSize(filePath);
        sizeView.setText(String.format(getString(R.string.send_video_size), "" + FileUtils.formatSize(size, 3)));
        durationView.setText(String.format(getString(R.string.send_video_time), formatDuration(filePath)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 returns album picks, 11 the list left after browsing, 1 a camera shot, and 13
        // the previewed camera image. Other codes and non-OK results only reach super.
        if (10 == requestCode && Activity.RESULT_OK == resultCode) {//相冊
            if (data != null) {
                // The album result replaces the whole selection with the returned compressed
                // paths.
                ArrayList<String> selectedPhotoPaths = data.getExtras().getStringArrayList("compress_photo_path");
                Logger.debug(" sendpost=imagepath=>" + selectedPhotoPaths);
                refreshSelectedPhotos(selectedPhotoPaths);
            }
        } else if (11 == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                ArrayList<String> selectPaths = (ArrayList<String>) data.getSerializableExtra(getString(R.string.intent_key_serializable));
                Logger.debug("REQUEST_CODE_BROWSE_IMAGE=>" + selectPaths.size());
                displayPhotos.clear();
                refreshSelectedPhotos(selectPaths);
                photoAdapter.notifyDataSetChanged();
                // Keeps only the map entries whose path is still in the returned list, then
                // rebuilds the map from them. Example: the map {a, b, c} with returned [a, c]
                // leaves {a, c} and photoCount 2.
                ArrayList<String> rePhotpAths = new ArrayList<>();
                for (int i = 0; i < selectPaths.size(); i++) {
                    if (selectedPhotoMap.containsKey(selectPaths.get(i))) {
                        rePhotpAths.add(selectPaths.get(i));
                    }
                }
                selectedPhotoMap.clear();
                for (int j = 0; j < rePhotpAths.size(); j++) {
                    selectedPhotoMap.put(rePhotpAths.get(j), rePhotpAths.get(j));
                }
                photoCount = selectedPhotoMap.size();
            }
        } else if (1 == requestCode && Activity.RESULT_OK == resultCode) {//相機
            Bundle bundle = new Bundle();
            // The camera image at the shared temp path goes to PhotoPreviewActivity with a
            // timestamp file name. Its result comes back as request 13.
            String fileName = System.currentTimeMillis() + ".jpg";
            bundle.putString(getString(R.string.intent_key_image_path), Tapplication.cameraTempPath);
            bundle.putString(getString(R.string.intent_key_image_name), fileName);
            bundle.putBoolean(getString(R.string.intent_key_isremark), false);
            ActivityLauncher.startActivityWithBundleForResult(this, PhotoPreviewActivity.class, bundle, 13);
        } else if (13 == requestCode && Activity.RESULT_OK == resultCode) {
           if(data!=null){
            photoCount++;
            String hadSelected = data.getExtras().getString(getString(R.string.intent_key_image_path));
            selectedPhotoMap.put(hadSelected, hadSelected);
            // The list is copied first because refreshSelectedPhotos clears selectedPhotos before
            // copying from its argument. Passing selectedPhotos itself would empty the selection.
            ArrayList<String> cameraList = new ArrayList<String>();
            selectedPhotos.add(hadSelected);
            cameraList.addAll(selectedPhotos);
            refreshSelectedPhotos(cameraList);
            photoAdapter.notifyDataSetChanged();}
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds both lists from photoPaths and appends the "add" placeholder: ["a.jpg", "b.jpg"]
     * gives displayPhotos ["a.jpg", "b.jpg", "add"], and an empty list leaves only ["add"]. The
     * argument must not be selectedPhotos itself.
     */
    private void refreshSelectedPhotos(ArrayList<String> photoPaths) {
        displayPhotos.clear();
        if (photoPaths.size() > 0) {
            selectedPhotos.clear();
            selectedPhotos.addAll(photoPaths);
            for (int i=0; i<photoPaths.size(); i++) {
                displayPhotos.add(photoPaths.get(i));
            }
        }else{
            displayPhotos.clear();
            selectedPhotos.clear();

        }
        displayPhotos.add("add");
        photoAdapter.notifyDataSetChanged();
    }
    // the last entry of photoPaths is the "add" placeholder and is left out
    final void openImageBrowser(Context context, List<String> photoPaths, int position) {
        // Example: ["a", "b", "add"] hands ["a", "b"] to the browser. The shared recentSearches
        // and selectedIndex carry the list and the start position, and the browser's result
        // returns as request 11.
        List<String> selectedImagePaths = new ArrayList<>();
        for (int i = 0; i < photoPaths.size() - 1; i++) {
            selectedImagePaths.add(photoPaths.get(i));
        }
        Tapplication.recentSearches.clear();
        Tapplication.recentSearches.addAll(selectedImagePaths);
        Tapplication.selectedIndex = position;
        ActivityLauncher.startActivityForResult2(context, SelectImageBrowseActivity.class, 11);
    }
    final void showPhotoSourceDialog() {
        // Shows a bottom-anchored choice of the photo_source_items entries.
        // PhotoPickerDialogListener handles the pick.
        DialogUtils.showMultiChoiceDialog(this, "", getResources().getStringArray(R.array.photo_source_items), Gravity.BOTTOM, null, new PhotoPickerDialogListener(this));
    }
    final void confirmExit() {
        // Asks before leaving the editor. ExitDialogListener acts on the answer.
        DialogUtils.showAlertDialog(this, null, getString(R.string.cancel_the_editor), getString(R.string.cancel), getString(R.string.enter), new ExitDialogListener(this));
    }
    final void submit(){
        // Sends content as set by validateInput, so validateInput must run first. Type 2 with no
        // photos falls back to a text-only post, type 4 uploads filePath, and any other type sends
        // nothing.
        switch (postType){
            case 1:
                submitTextOnlyPost();
                break;
            case 2:
                if (selectedPhotos.size() > 0){
                    uploadPhotos(selectedPhotos);
                }else{
                    submitTextOnlyPost();
                }
                break;
            case 4:
                uploadVoiceFile(filePath);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to confirmExit and returns false without calling super. Other keys keep
        // the default handling.
        boolean isExit = false;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            confirmExit();
        }else{
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }
    private void setupPhotoGrid(){
        displayPhotos = new ArrayList<>();
        displayPhotos.add("add");
        // Each grid cell is a quarter of the screen width: a display 1080 pixels wide gives 270.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        photoAdapter = new com.telbefen.yaoxiansheng.system.util.gallery.adapter.ImageGridAdapter(this, size.x/4, displayPhotos);
        photoGrid.setAdapter(photoAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For type 4 the file passed in is removed whenever the screen is destroyed, whether or
        // not it was posted.
        if(postType == 4){
            FileUtils.deleteRecursively(filePath);
        }
    }
    final boolean validateInput() {
        boolean result = false;
        // Also stores the trimmed text in content, which the submit paths send. Type 1 needs
        // non-empty text, type 2 needs at least one photo while its text may be empty, and every
        // other type passes.
        content = contentInput.getText().toString().trim();
        if(postType==1){
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getString(R.string.show_txt_null_hint));
        } else {
            result = true;
        }}else if(postType==2 && selectedPhotos.size()<=0){
               ToastUtils.showToast(this, getString(R.string.show_picture_null_hint));
        }else{
               result = true;
        }
        return result;
    }

    private void loadCurrentUser() {
        // AddressCallback receives the scanner's result.
        dataLoader.startScan(new AddressCallback(this));
    }
    private void submitTextOnlyPost() {
        ShowService service = new ShowService();
        // Sends content with the three tag fields as they stand; each is null if never assigned.
        service.publishShow(content, tagOne, tagTwo, tagThree, new PostSubmitProgressCallback(this));
    }
    private void uploadPhotos(ArrayList<String> photoPaths) {
        FileUploader fileClient = new FileUploader();
        // ImageUploadCallback is given the same path list as the uploader.
        fileClient.uploadFiles(photoPaths, new ImageUploadCallback(this,photoPaths));
    }
    final void submitSingleImagePost(String photoFilePath) {
        ShowService service = new ShowService();
        // Publishes content with one file path as the cover, plus the tags.
        service.publishShowWithCover(content, photoFilePath, tagOne, tagTwo, tagThree, new PostSubmitWithToastCallback(this));
    }
    final void submitPost(AttachmentBean attachment) {
        ShowService service = new ShowService();
        // Posts with type code 3 and the attachment's URL, size, format, duration and cover URL.
        // It also sends an empty string, then the user's longitude, latitude and address from
        // Tapplication.userInfo, the coordinates converted to text.
        service.addShow(Tapplication.userInfo.getUserId(), content, 3, attachment.getUrl(),
                attachment.getSize(), attachment.getFormat(), attachment.getDuration(),attachment.getCoverUrl(),"",
                Tapplication.userInfo.getLongitude()+"",Tapplication.userInfo.getLatitude()+"", Tapplication.userInfo.getAddress(),
                tagOne,tagTwo,tagThree, new PostSubmitCallback(this));
    }

    private void uploadVoiceFile(String filePath) {
        // Uploads the single file at filePath. PostUploadCallback gets the result.
        File file = new File(filePath);
        FileUploader fileClient = new FileUploader();
        fileClient.uploadFileAsync(file, new PostUploadCallback(this));
    }
}
