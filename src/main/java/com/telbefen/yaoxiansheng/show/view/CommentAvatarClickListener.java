/*
 * The avatar click handler that setComments attaches to each row; it holds the owning list.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.view.View;

class CommentAvatarClickListener implements View.OnClickListener {
	final CommentListView commentList;

	CommentAvatarClickListener(CommentListView owner) {
		this.commentList = owner;
	}

	public void onClick(View paramAnonymousView) {
	}
}
