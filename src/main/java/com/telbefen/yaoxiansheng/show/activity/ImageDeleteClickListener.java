/*
 * On click, shows a bottom-aligned choice dialog with the image_delete string array as its
 * options. The choice goes to an ImageDeleteConfirmListener, which removes the currently selected
 * image.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.Gravity;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;

/**
 * 删除图片
 */
class ImageDeleteClickListener implements View.OnClickListener {

    final SelectImageBrowseActivity activity;

    ImageDeleteClickListener(SelectImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String items[] = activity.getResources().getStringArray(
                R.array.image_delete);
        // The empty title and null pass-data leave the listener with only the chosen index, which
        // it does not check.
        DialogUtils.showMultiChoiceDialog(activity,
                "", items, Gravity.BOTTOM,
                null, new ImageDeleteConfirmListener(this));

    }
}
