/*
 * Turns taps reported by feed rows through ItemCallback into ShowAdapter actions. Every call first
 * stores the tapped row in adapter.selectedPosition, and the popup listener, the resend path and
 * LoadTask later read that field, so it must be set before they run. The action code picks the
 * work: 1 deletes the post, 3 opens the author's album, 4 deletes or answers a comment, 5 resends
 * an unsent post and 10 shows the praise/comment popup. Any other code does nothing.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

@SuppressWarnings("deprecation")
class ItemEventListener implements ItemCallback {
	final ShowAdapter adapter;

	ItemEventListener(ShowAdapter showAdapter) {
		this.adapter = showAdapter;
	}

	@Override
	public void onItemAction(int action, View view, int pos, int position, Object data) {
		adapter.selectedPosition = position;

		switch (action) {
		case 1:
			// delete the post
			adapter.confirmDeleteAll(position);
			break;
		case 3:
			// open the author's album
			Bundle args = new Bundle();
			args.putString(adapter.context.getString(R.string.intent_key_id),
					adapter.items.get(position).getUserId());
			args.putString(adapter.context.getString(R.string.intent_key_username),
					adapter.items.get(position).getNickName());
			args.putString(adapter.context.getString(R.string.intent_key_portrait),
					adapter.items.get(position).getPortrait());
			args.putString(adapter.context.getString(R.string.intent_key_url),
					adapter.items.get(position).getCoverPhoto());
			ActivityLauncher.startActivityWithBundle(adapter.context, PersonalAlbumActivity.class, args);
			break;
		case 4:
			// comment tapped: delete own comment or reply to it
			ShowBean showBean = (ShowBean) adapter.items.get(position);

			// pos is the comment's index within the post's comment list, and position is the
			// post's index in items.
			final CommentBean reply = showBean.getListComments().get(pos);
			// If the comment's user id equals the signed-in user's id, the user gets a delete
			// prompt. Otherwise the list scrolls to the post and the host handler gets what 6 with
			// arg1 2 (reply), arg2 the row, and the comment.
			if (reply.getUserId().equals(Tapplication.userInfo.getUserId())) {
				adapter.confirmDeleteComment(position, pos);
			} else {
				((ListView) adapter.listView.getContentView()).setSelection(position + 1);
				HandlerUtil.sendMessage(adapter.handler, 6, 2, position, reply);
			}
			break;
		// isSend "0" marks a failed send. The row is set to "1" and redrawn before the resend
		// starts, and LoadTask later sets it to "2" on success or back to "0" on failure.
		case 5:
			// resend a post that has not been sent
			if (adapter.items.get(position).getIsSend().equals("0")) {
				adapter.items.get(position).setIsSend("1");

				adapter.notifyDataSetChanged();

				adapter.startLoadTask(Tapplication.userInfo.getUserId() + "",
						adapter.items.get(adapter.selectedPosition).getContentText());
			}
			break;
		case 10:
			// show the praise/comment popup next to the tapped view
			int[] windowLocation = new int[2];

			view.getLocationInWindow(windowLocation);

			adapter.popupLabel.setText(R.string.praise);

			// An already praised post ("1") gets the cancel-praise icon, and any other value gets
			// the praise icon. Drawable bounds must be set for setCompoundDrawables to draw the
			// icon.
			if (TextUtils
					.equals(adapter.items.get(adapter.selectedPosition).getIsPraise(), "1")) {
				Drawable dw = adapter.context.getResources().getDrawable(R.mipmap.icon_praise_cancel);
				dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());

				adapter.popupLabel.setCompoundDrawables(dw, null, null, null);
			} else {
				Drawable dw = adapter.context.getResources().getDrawable(R.mipmap.icon_praise);
				dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());

				adapter.popupLabel.setCompoundDrawables(dw, null, null, null);
			}

			// PopupClickListener sends pendingItem when the comment button is tapped.
			adapter.pendingItem = (ShowBean) data;
			// The popup opens to the left of the tapped view. x is the view's left edge minus the
			// popup width minus 5dp, and y is the view's top minus 10dp. Example: a view at (600,
			// 400) with a 200-pixel popup, where 5dp and 10dp come to 10 and 20 pixels, gives
			// (390, 380).
			adapter.popupWindow.showAtLocation(adapter.listView, Gravity.NO_GRAVITY,
					windowLocation[0] - adapter.popupWindow.getWidth() - DensityUtil.dip2px(adapter.context, 5f),
					windowLocation[1] - DensityUtil.dip2px(adapter.context, 10f));

			break;
		default:
			break;
		}
	}
}
