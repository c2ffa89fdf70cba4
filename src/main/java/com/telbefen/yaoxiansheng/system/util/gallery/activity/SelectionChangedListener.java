/*
 * Called after the grid toggles an item. It mirrors that item's current flag into the
 * position-keyed selection map and refreshes the count label from the map's size.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.gallery.adapter.SelectionListener;

/**
 * Keeps the picker's position-to-path map in step with the grid's checks and shows the count.
 */
class SelectionChangedListener implements SelectionListener {
    final SelectPhotoActivity activity;

    SelectionChangedListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int position) {
        // Reads the flag the grid has already changed, so the item must be updated before this
        // call.
        if (activity.photoItems.get(position).isSelected()) {
            activity.selectedPositions.put(position, activity.photoItems.get(position).getPath());
        } else {
            activity.selectedPositions.remove(position);
        }
        // The label stays visible when the count drops to 0, showing "0".
        activity.countText.setVisibility(View.VISIBLE);
        activity.countText.setText("" + activity.selectedPositions.size());
    }
}
