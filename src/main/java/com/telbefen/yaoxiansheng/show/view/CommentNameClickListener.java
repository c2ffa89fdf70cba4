/*
 * The name click handler that setComments attaches to each row; it holds the owning list.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.view.View;

class CommentNameClickListener implements View.OnClickListener {
	final CommentListView commentList;

	CommentNameClickListener(CommentListView owner) {
		this.commentList = owner;
	}

	public void onClick(View paramAnonymousView) {
	}
}
