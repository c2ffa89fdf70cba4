/*
 * Reports a tap on a comment row as action 4, passing the row index, the holder's position and the
 * comment at that index in getListComments.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final FeedItemHolder holder;

	CommentItemClickListener(FeedItemHolder feeditemholder) {
		this.holder = feeditemholder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int itemPosition, long itemId) {
		this.holder.actionHandler
				.onItemAction(4, view, itemPosition, this.holder.position,
						holder.feedItem.getListComments().get(itemPosition));
	}
}
