/*
 * Runs when an option in the delete dialog is chosen. It removes the image at the browser's
 * selectedIndex, refreshes the pager and page title, and sets the remaining paths as the
 * activity's result. Once no paths remain, it finishes the activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.app.Activity;
import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class ImageDeleteConfirmListener implements DialogActionListener {

    final ImageDeleteClickListener parent;

    ImageDeleteConfirmListener(ImageDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog,
            int index, Object passData) {
        dialog.dismiss();

        // -1 means no page is selected, and the size check keeps remove() from throwing on an
        // index past the end.
        if (-1 != parent.activity.selectedIndex) {
            if(parent.activity.selectedIndex < parent.activity.imagePaths.size()) {
                parent.activity.imagePaths.remove(parent.activity.selectedIndex);
                parent.activity.adapter.notifyDataSetChanged();

                String title = parent.activity.getString(R.string.title_page_info);
                // The index is unchanged after removal. Example: deleting at index 2 of 5 formats
                // the title with 3 and 4.
                parent.activity.titleView.setTitle(String.format(title,
                        parent.activity.selectedIndex + 1,
                        parent.activity.imagePaths.size()));
            }
        }
        Intent data = new Intent();
        // The result is set on every dialog action, even when nothing was removed, so the caller
        // receives the current list.
        data.putExtra(parent.activity.getString(R.string.md_file_path), parent.activity.imagePaths);
        parent.activity.setResult(Activity.RESULT_OK, data);
        if (parent.activity.imagePaths.size() == 0) {
            parent.activity.finish();
        }
    }
}
