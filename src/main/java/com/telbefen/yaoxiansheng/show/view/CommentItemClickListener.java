/*
 * Resolves a tapped row's tag, which is its comment id, to the row's index through indexOfComment.
 * It then passes the index and the tag to the list's listener, if one is set.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {
	final CommentListView commentList;

	CommentItemClickListener(CommentListView owner) {
		this.commentList = owner;
	}

	public void onClick(View paramAnonymousView) {
		int j = commentList.indexOfComment(paramAnonymousView.getTag()
				.toString());
		if (commentList.listener != null)
			commentList.listener.onCommentAction(j, paramAnonymousView.getTag());
	}
}
