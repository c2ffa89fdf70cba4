/*
 * Used by addComment for newly added rows. It resolves the tapped view's tag to an index, or -1 if
 * not found, and forwards the index and tag to the listener, if one is set.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.view.View;

class CommentReplyClickListener implements View.OnClickListener {
	final CommentListView commentList;

	CommentReplyClickListener(CommentListView owner) {
		this.commentList = owner;
	}

	public void onClick(View paramAnonymousView) {
		int j = commentList.indexOfComment(paramAnonymousView.getTag()
				.toString());
		if (commentList.listener != null)
			commentList.listener.onCommentAction(j, paramAnonymousView.getTag());
	}
}
