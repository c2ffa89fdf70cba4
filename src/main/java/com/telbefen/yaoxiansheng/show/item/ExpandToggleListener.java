/*
 * Toggles a long post between its first collapsedLength characters and its full text. expanded
 * being true means the cut text is on screen, which is how bind leaves it, so each click swaps the
 * content and the toggle label and flips the flag.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.view.View;

import com.telbefen.yaoxiansheng.R;

class ExpandToggleListener implements View.OnClickListener {

	final FeedItemHolder holder;

	ExpandToggleListener(FeedItemHolder feedItemHolder) {
		holder = feedItemHolder;
	}

	@Override
	public void onClick(View view) {
		if (holder.expanded) {
			holder.expandView.setText(holder.context
					.getString(R.string.action_deletedianzan_reply));
			holder.contentView
					.setText(holder.contentText);
			holder.expanded = false;
		} else {
			holder.expandView.setText(holder.context
					.getString(R.string.post_list_collapsedtext));
			holder.contentView.setText(holder.contentText
					.subSequence(0, holder.collapsedLength));
			holder.expanded = true;
		}
	}
}
