package com.telbefen.yaoxiansheng.show.view;

/**
 * Receives a view's new and old width and height after it changes size.
 */
public interface SizeChangedListener {
	public void onSizeChanged(int w, int h, int oldw, int oldh);
}
