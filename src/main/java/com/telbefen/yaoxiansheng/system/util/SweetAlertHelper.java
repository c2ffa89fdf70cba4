/*
 * Keeps at most one progress dialog in a static field. Each showDialog overwrites that field, so
 * dismissDialog reaches only the most recent dialog.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertHelper {
	private static SweetAlertDialog dialog = null;

	public static void showDialog(Context context, String msg) {
		dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		dialog.setTitleText(msg).setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showDialog(Context context, String msg,
			boolean canceledOnTouchOutside){
		dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		dialog.setTitleText(msg).setCanceledOnTouchOutside(
				canceledOnTouchOutside);
		dialog.show();
	}

	public static void dismissDialog() {
		// A dialog that is no longer showing keeps its reference until the next showDialog call.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
