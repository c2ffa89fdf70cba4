/*
 * Reports a tap on a comment row as action 10, passing the row index, the holder's position and
 * the comment at that index in getListComments.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	
	final FeedItemHolder holder;

	ListItemClickListener(FeedItemHolder feedItemHolder) {
		this.holder = feedItemHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int itemPosition, long itemId) {
		this.holder.actionHandler.onItemAction(10, view, itemPosition,
				this.holder.position, holder.feedItem.getListComments()
						.get(itemPosition));
	}
}
