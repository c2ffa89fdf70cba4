/*
 * Ends the cover upload chain: FeedFragment.uploadCover calls UploadCallback, which sends
 * updateShowCover, which reports here. It reaches the fragment through outer.owner and shows short
 * centred toasts for success and failure.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SaveCallback implements RequestCallback {
	final UploadCallback outer;

	SaveCallback(UploadCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object obj) {
		ToastUtils.showToast(outer.owner.getActivity(),
                outer.owner.getString(R.string.public_success), Gravity.CENTER, Toast.LENGTH_SHORT, 0);

	}

	@Override
	public void onFailure(String msgString) {
		ToastUtils.showToast(outer.owner.getActivity(), msgString, Gravity.CENTER, Toast.LENGTH_SHORT, 0);
	}
}
