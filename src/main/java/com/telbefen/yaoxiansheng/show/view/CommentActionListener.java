package com.telbefen.yaoxiansheng.show.view;

/**
 * Implemented by the host to react to clicks on comment rows.
 */
public abstract interface CommentActionListener {
	/**
	 * 点击评论时回调
	 * 
	 * @param position
	 *            评论在列表中的位置，未找到时为-1
	 * @param key
	 *            被点击视图的tag（评论id）
	 */
	public abstract void onCommentAction(int position, Object key);
}
