/*
 * Handles picker messages on the looper it was created on, reading the activity's selection map
 * directly. Other message codes are ignored.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

import java.util.ArrayList;

/**
 * Message 0: the selection is ready and goes back to the caller. Message 1: the picked photos
 * open in the preview (request 100), which pages through Tapplication.recentSearches.
 */
class SelectPhotoHandler extends Handler {
    final SelectPhotoActivity activity;

    SelectPhotoHandler(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.returnResult();
                break;
            case 1:
                // Copies the map's values into a new list, so selection changes made after this
                // point do not change the preview's list. Its order is the map's iteration order.
                ArrayList<String> paths = new ArrayList<>(activity.selectedPositions.values());
                // With nothing picked, the preview does not open and the shared list keeps its old
                // contents.
                if (paths.isEmpty()) {
                    break;
                }
                // Clearing before addAll makes the shared list hold exactly this selection, never
                // an earlier one.
                Tapplication.recentSearches.clear();
                Tapplication.recentSearches.addAll(paths);
                Bundle bundle = new Bundle();
                bundle.putSerializable(activity.getString(R.string.intent_key_list), paths);
                // The preview always opens on the first picked photo.
                bundle.putInt("photoposition", 0);
                bundle.putBoolean(activity.getString(R.string.intent_key_boolean), true);
                // The request code 100 comes back with the preview's result.
                ActivityLauncher.startActivityWithBundleForResult(activity, ImagePreviewActivity.class, bundle, 100);
                break;
            default:
                break;
        }
    }
}
