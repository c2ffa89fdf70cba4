/*
 * Acts on the cover menu choice. Index 0 takes a photo into the shared camera temp path, index 1
 * opens the cover picker, and any other index only closes the dialog.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.show.activity.SelectCoverActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class CoverMenuListener implements DialogActionListener {
	final CoverClickListener outer;

	CoverMenuListener(CoverClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onDialogAction(ChoiceDialog dialog, int which,
                               Object arg0) {
		// The dialog is dismissed first, so it closes even for an unhandled index.
		dialog.dismiss();
		switch (which) {
		// The photo is written to cameraTempPath, and FeedFragment.onActivityResult later reads
		// that same path when it opens the preview.
		case 0:
			// 拍照
			ImageUtils
					.openCameraFromFragment(
                            outer.owner,
							Tapplication.cameraTempPath);
			break;
		case 1:
			// 相册
			ActivityLauncher.startActivityForResult2(
					outer.owner.getActivity(),
                    SelectCoverActivity.class, 0);
			break;
		default:
			break;
		}
	}
}
