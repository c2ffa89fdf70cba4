/*
 * Turns clicks on a feed item's views into ItemCallback actions, passing the view, its id, the
 * holder's list position and the feed item. The view id picks the action code: 1 for para, 3 then
 * 2 for portrait, 2 for name, 10 for overflow and 5 for post_action.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.view.View;

import com.telbefen.yaoxiansheng.R;

class ActionClickListener implements View.OnClickListener {

	final FeedItemHolder holder;

	ActionClickListener(FeedItemHolder feedItemHolder) {
		this.holder = feedItemHolder;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.para:
			holder.actionHandler.onItemAction(1, view,
					view.getId(), holder.position, holder.feedItem);
			break;
		case R.id.portrait:
			// an avatar click also runs the name action below
			this.holder.actionHandler.onItemAction(3, view,
					view.getId(), holder.position, holder.feedItem);
		case R.id.name:
			holder.actionHandler.onItemAction(2, view,
					view.getId(), holder.position, holder.feedItem);
			break;
		case R.id.overflow:
			this.holder.actionHandler.onItemAction(10, view,
					view.getId(), holder.position, holder.feedItem);
			break;
		// The label changes to the replied text and loses its icon before the callback runs, the
		// same look bindActions gives an item whose isSend is "1".
		case R.id.post_action:
			this.holder.actionView.setText(this.holder.context
					.getString(R.string.post_item_replied));
			
			this.holder.actionView.setCompoundDrawables(null, null, null, null);
			this.holder.actionHandler.onItemAction(5, view,
					view.getId(), holder.position, holder.feedItem);
			break;
		}
		
	}
}
