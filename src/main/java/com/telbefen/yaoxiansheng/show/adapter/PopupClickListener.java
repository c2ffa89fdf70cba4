/*
 * Handles both buttons of the popup built in ShowAdapter.initPopup, acting on the row in
 * selectedPosition. If the user is not enabled, the tap opens LoginActivity instead. The praise
 * button unlikes with the stored praise id when isPraise is "1", and likes otherwise. The comment
 * button posts pendingItem to the host handler with what 6, arg1 1 and the row in arg2.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class PopupClickListener implements View.OnClickListener {
	final ShowAdapter adapter;

	PopupClickListener(ShowAdapter showAdapter) {
		this.adapter = showAdapter;

	}

	@Override
	public void onClick(View view) {

		// An exception, such as items.get(-1) before any row was tapped, is printed and skips the
		// popup dismiss.
		try {
			if (!Tapplication.userInfo.isEnabled()) {
				ActivityLauncher.startActivityClearTop(adapter.context, LoginActivity.class);
			} else {
				switch (view.getId()) {

				case R.id.tv_forward:
					// Praise works only on a post with isSend "2", the value LoadTask sets after a
					// successful resend. For any other state the tap only closes the popup.
					if (adapter.items.get(adapter.selectedPosition).getIsSend().equals("2")) {
						if (TextUtils.equals(
								adapter.items.get(adapter.selectedPosition).getIsPraise(), "1")) {
							adapter.requestUnlike(adapter.selectedPosition,
									adapter.items.get(adapter.selectedPosition).getPraiseId());
						} else {
							adapter.requestLike(adapter.selectedPosition, Tapplication.userInfo.getUserId() + "",
									adapter.items.get(adapter.selectedPosition).getPostsId(),
									adapter.items.get(adapter.selectedPosition).getUserId());
						}
					}
					break;

				case R.id.tv_comment:
					HandlerUtil.sendMessage(adapter.handler, 6, 1, adapter.selectedPosition,
							adapter.pendingItem);
					break;
				}
			}
			adapter.popupWindow.dismiss();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
