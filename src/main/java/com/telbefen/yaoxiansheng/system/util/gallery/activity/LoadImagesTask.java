/*
 * Loads the device's images off the main thread for the photo grid. doInBackground runs the
 * activity's MediaStore query. onPostExecute, back on the main thread, appends the results, marks
 * those matching the caller's paths and refreshes the adapter.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.os.AsyncTask;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoItem;

import java.util.ArrayList;

class LoadImagesTask extends AsyncTask<String, Void, ArrayList<PhotoItem>> {
    final SelectPhotoActivity activity;

    LoadImagesTask(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    protected ArrayList<PhotoItem> queryPhotos(String... strings) {
        return activity.queryImages();
    }

    protected void onPhotosLoaded(ArrayList<PhotoItem> items) {
        activity.photoItems.addAll(items);
        // Pre-selection runs only for more than one initial path, so a list like ["add"] alone
        // skips it. loaded gates compression and is set once the images are in.
        if (activity.initialPaths.size() > 1) {
            for (int i = 0; i < activity.photoItems.size(); i++) {
                if (activity.initialPaths.contains(activity.photoItems.get(i).getPath())) {
                    // Matched photos are keyed by grid position, and their paths leave resultPaths
                    // so that returnResult does not list them twice.
                    activity.selectedPositions.put(i, activity.photoItems.get(i).getPath());
                    activity.resultPaths.remove(activity.photoItems.get(i).getPath());
                }
            }
            activity.countText.setVisibility(View.VISIBLE);
            // The count is the number of caller paths found in the gallery, e.g. three paths plus
            // "add" with one path missing shows 2.
            activity.countText.setText("" + activity.selectedPositions.size());
        }
        activity.loaded = true;
        activity.photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<PhotoItem> doInBackground(String... strings) {
        return queryPhotos(strings);
    }

    @Override
    protected void onPostExecute(ArrayList<PhotoItem> photoItems) {
        onPhotosLoaded(photoItems);
    }
}
