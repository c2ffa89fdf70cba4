/*
 * Handles a tap in the system message list. The message is marked read through the activity and on
 * the row itself, the list is refreshed, and a screen is opened according to the message type.
 * Types "10" and "9" open the apply result screen with type flags 1 and 2 and the message content.
 * Any other type opens the message detail screen with the whole message object.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.wholecity.activity.ApplyResultActivity;

import java.io.Serializable;

class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListSystemActivity activity;

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int pos, long id) {
		// Setting isRead to "1" on the row and notifying the adapter updates how the row is drawn
		// immediately.
		activity.markMessageRead(((MessageBean) activity.messageList.get(pos)).getId());
		((MessageBean) activity.messageList.get(pos)).setIsRead("1");
		activity.adapter.notifyDataSetChanged();
		// TextUtils.equals treats a null type as unequal to "10" and "9", so such a message falls
		// through to the detail branch.
		if (TextUtils.equals(((MessageBean) activity.messageList.get(pos)).getType(), "10")) {
			Bundle bundle = new Bundle();
			bundle.putInt(activity.getString(R.string.intent_key_type), 1);
			bundle.putString(activity.getString(R.string.intent_key_data), ((MessageBean) activity.messageList.get(pos))
					.getContent());
			ActivityLauncher.startActivityWithBundle(activity, ApplyResultActivity.class, bundle);

		} else if (TextUtils.equals(((MessageBean) activity.messageList.get(pos)).getType(), "9")) {
			Bundle bundle = new Bundle();
			bundle.putInt(activity.getString(R.string.intent_key_type), 2);
			bundle.putString(activity.getString(R.string.intent_key_data), ((MessageBean) activity.messageList.get(pos))
					.getContent());
			ActivityLauncher.startActivityWithBundle(activity, ApplyResultActivity.class, bundle);

		} else {

			Bundle bundle1 = new Bundle();
			// The message itself is put in the bundle, so the cast to Serializable throws if the
			// object is not Serializable.
			bundle1.putSerializable(activity.getString(R.string.intent_key_data), (Serializable) activity.messageList.get(pos));
			ActivityLauncher.startActivityWithBundle(activity, MessageSystemInfoActivity.class, bundle1);
		}
	}

	SystemMessageItemClickListener(MessageListSystemActivity activity) {
		this.activity = activity;
	}
}
