/*
 * Handles the pager's long-press menu: any chosen item closes the dialog and sends a delete
 * message for the remembered position, with the path read from the adapter's list at that moment.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class MenuItemListener implements DialogActionListener {

	final LongClickListener parent;

	MenuItemListener(LongClickListener longClickListener) {
		parent = longClickListener;
	}

	@Override
	public void onDialogAction(ChoiceDialog dialog, int which,
			Object data) {
		dialog.dismiss();
		HandlerUtil.sendDeleteMessage(parent.adapter.handler, parent.position,
				parent.adapter.paths.get(parent.position));
	}
}
