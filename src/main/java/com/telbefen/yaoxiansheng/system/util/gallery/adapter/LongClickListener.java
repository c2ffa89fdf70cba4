/*
 * Opens a multi-choice dialog filled from R.array.photo_in_edit_menu when a pager image is
 * long-pressed, handing the choice to a MenuItemListener that remembers this page position.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;

class LongClickListener
        implements View.OnLongClickListener {

    final PhotoPagerAdapter adapter;
    final int position;

    LongClickListener(PhotoPagerAdapter photopageradapter, int i) {
        adapter = photopageradapter;
        position = i;
    }

    @Override
    public boolean onLongClick(View view) {
		DialogUtils.showMultiChoiceDialog(adapter.context, "", adapter.context.getResources()
				.getStringArray(R.array.photo_in_edit_menu), 80, null,
				new MenuItemListener(this));
		// False leaves the long click unconsumed.
		return false;
	}

}
