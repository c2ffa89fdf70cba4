/*
 * Shows the device's images in a grid for picking photos and keeps the picks in selectedPositions
 * as grid position to path, in selection order. LoadImagesTask fills photoItems and pre-selects
 * the caller's paths. The title's right text compresses the selection, while the left button and
 * the back key open the album list, whose pick replaces the grid's photos. A result under request
 * 100 trims the selection to the paths kept in the preview, and returnResult hands the chosen
 * paths back as "compress_photo_path".
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.SelectPhotoAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.SelectionListener;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoItem;
import com.telbefen.yaoxiansheng.system.util.gallery.helper.ImageCompressor;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectPhotoActivity extends BaseActivity {

    private TitleView titleView;
    private GridView gridView;
    private LinearLayout bottomLayout;
    TextView previewText;
    TextView countText;

    SelectPhotoAdapter photoAdapter;
    private int itemWidth;
    ArrayList<PhotoItem> photoItems;
    /**
     * Paths from the caller, which may include "add"; photos whose path is in this list are
     * pre-selected after loading.
     */
    ArrayList<String> initialPaths;
    /**
     * Holds the caller's paths minus "add" and minus those found in the gallery; returnResult
     * appends them after the selection.
     */
    ArrayList<String> resultPaths;

    private ArrayList<String> previewPaths;
    private int maxCount = 9;
    private int selectedCount = 0;
    boolean loaded = false;
    private String joinedPaths = "";
    private boolean showCount = true;

    /**
     * Only _ID and DATA are read back into PhotoItems.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA};

    /**
     * Maps grid position to path, in selection order. It is created in initListeners, so it is
     * null before that hook runs.
     */
    public LinkedHashMap<Integer, String> selectedPositions;
    private SelectionListener selectCallback = new SelectionChangedListener(this);

    public Handler handler = new SelectPhotoHandler(this);

    /**
     * Applies the preview's surviving paths. Positions whose path survived are kept, every item is
     * unchecked and only those are re-checked, the adapter's map is rebuilt and the count is
     * updated. E.g. selections {4:a, 7:b, 9:c} with preview [a, c] keep positions 4 and 9, giving
     * a count of 2.
     */
    private void handlePreviewResult(Intent data) {
        previewPaths = data.getStringArrayListExtra("preview_photo_list");
        Map<Integer, String> keys = new HashMap<>();
        ArrayList<Integer> checkedKeys = new ArrayList<>();
        int i;
        // Equal sizes count as no change and skip everything below.
        if (selectedPositions.values().size() != previewPaths.size()) {
            Iterator itr = selectedPositions.keySet().iterator();
            while (itr.hasNext()) {
                int n = (Integer) itr.next();
                for (i = 0; i < previewPaths.size(); i++) {
                    if (selectedPositions.get(n).equals(previewPaths.get(i))) {
                        keys.put(n, previewPaths.get(i));
                        checkedKeys.add(n);
                    }
                }
            }

            for (i = 0; i < photoItems.size(); i++) {
                photoItems.get(i).setSelected(false);
            }

            for (i = 0; i < checkedKeys.size(); i++) {
                photoItems.get(checkedKeys.get(i)).setSelected(true);
            }

            // Photos dropped in the preview leave the caller's list too, so binding their row
            // does not mark them again; the grid's own count follows the kept positions.
            for (String path : selectedPositions.values()) {
                if (!keys.containsValue(path)) {
                    initialPaths.remove(path);
                }
            }
            // The adapter keeps its own position map, which is rebuilt here to agree with
            // selectedPositions.
            photoAdapter.selectedPositions.clear();
            for (i = 0; i < checkedKeys.size(); i++) {
                photoAdapter.selectedPositions.put(checkedKeys.get(i), checkedKeys.get(i));
            }
            selectedPositions.clear();
            // keys is a HashMap, so the map is refilled in that map's iteration order, not the
            // earlier selection order.
            selectedPositions.putAll(keys);
            countText.setVisibility(View.VISIBLE);

            countText.setText("" + checkedKeys.size());
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on LoadImagesTask's background thread and builds one unselected PhotoItem per image
     * row, with its id and file path, in descending id order.
     */
    final ArrayList<PhotoItem> queryImages() {
        ArrayList<PhotoItem> result = new ArrayList<>();
        Cursor imageCursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, "_id DESC");
        // A null cursor shows a warning, finishes the activity and yields an empty list.
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                PhotoItem assetItem = new PhotoItem();
                String id = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                assetItem.setSelected(false);
                assetItem.setId(id);
                assetItem.setPath(path);
                result.add(assetItem);
            }
            imageCursor.close();
        } else {
            ToastUtils.showToast(this, getString(R.string.warning_not_search_photomessage));
            finish();
        }
        return result;
    }

    /**
     * Joins the selected paths with commas in selection order and passes them to ImageCompressor,
     * e.g. positions 4 then 9 holding a and c give "a,c".
     */
    final void startCompress() {
        joinedPaths = "";
        Iterator iterator = selectedPositions.keySet().iterator();
        while (iterator.hasNext()) {
            int position = (Integer) iterator.next();
            if (TextUtils.isEmpty(joinedPaths)) {
                joinedPaths = joinedPaths + selectedPositions.get(position);
            } else {
                joinedPaths = joinedPaths + "," + selectedPositions.get(position);
            }
        }
        ImageCompressor.compress(this, 0, joinedPaths);
    }

    /**
     * Returns the selected paths in selection order, followed by resultPaths, as
     * "compress_photo_path", then closes. E.g. a selection [a, c] with an unmatched caller path x
     * gives [a, c, x].
     */
    final void returnResult() {
        ArrayList<String> paths = new ArrayList<>();
        Iterator iterator = selectedPositions.keySet().iterator();
        while (iterator.hasNext()) {
            paths.add(selectedPositions.get((Integer) iterator.next()));
        }
        Intent data = new Intent();
        paths.addAll(resultPaths);
        data.putExtra("compress_photo_path", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected void initViews() {
        photoItems = new ArrayList<>();
        initialPaths = new ArrayList<>();
        resultPaths = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Any bundle must carry this list, since the next line copies it.
            initialPaths = bundle.getStringArrayList(getString(R.string.intent_key_image_path));
            resultPaths.addAll(initialPaths);
            // Removes only the first "add", if there is one.
            resultPaths.remove("add");
            maxCount = bundle.getInt("maxCounts", 9);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        titleView = (TitleView) findViewById(R.id.titleView);
        gridView = (GridView) findViewById(R.id.gv_album_photo);
        previewText = (TextView) findViewById(R.id.photo_preview);
        countText = (TextView) findViewById(R.id.photo_count);
        bottomLayout = (LinearLayout) findViewById(R.id.photo_bottom_layout);

        titleView.setTitle(getString(R.string.recentlyphoto));
        // Three columns share the screen width minus 6 dp, e.g. (1080 − 18) / 3 = 354 px at
        // density 3.
        itemWidth = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dpToPx(this, 6.0F)) / 3;

        selectedPositions = new LinkedHashMap<>();
        photoAdapter = new SelectPhotoAdapter(this, photoItems, gridView, selectCallback, initialPaths);
        gridView.setAdapter(photoAdapter);

        if (photoItems.size() == 0) {
            new LoadImagesTask(this).execute();
        }
    }

    @Override
    protected void initTitle() {
        // The left button opens the album list, as the back key does.
        titleView.setLeftButton(R.mipmap.title_back, new AlbumButtonClickListener(this));
        titleView.setRightText(getString(R.string.preview), new CompressClickListener(this));
        bottomLayout.setOnClickListener(new MessageClickListener(this));
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Request 100 applies a preview result, and request 3 with RESULT_OK swaps in the chosen
     * album's photos. Any other request 3 result finishes this activity too, so cancelling the
     * album list also leaves the picker.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (100 == requestCode && resultCode == RESULT_OK) {
            handlePreviewResult(data);
        } else if (3 == requestCode && RESULT_OK == resultCode) {
            // A null intent leaves the grid unchanged.
            if (data != null) {
                photoItems.clear();
                photoItems.addAll((ArrayList<PhotoItem>) data.getExtras().getSerializable("photolist"));
                photoAdapter.notifyDataSetChanged();
            }
        } else if (3 == requestCode) {
            finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the first down of a press opens the album list, so holding back does not stack
        // launches; every back event is consumed.
        if (event.getAction() == 0 && event.getRepeatCount() == 0) {
            ActivityLauncher.startActivityForResult2(this, PhotoAlbumActivity.class, 3);
        }
        return true;
    }
}
