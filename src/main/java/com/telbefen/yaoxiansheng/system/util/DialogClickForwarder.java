/*
 * Relays a click on the dialog's confirm button to a DialogPlus click listener, passing the
 * holder's dialog. Nothing happens when the listener or the dialog is null.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.view.View;

import com.orhanobut.dialogplus.OnClickListener;

class DialogClickForwarder implements View.OnClickListener {
	
	final OnClickListener listener;
	final StatusDialog dialogHolder;

	DialogClickForwarder(StatusDialog dialog, OnClickListener clickListener) {
		dialogHolder = dialog;
		listener = clickListener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null && dialogHolder.dialog != null) {
			listener.onClick(dialogHolder.dialog, v);
		}
	}

}
