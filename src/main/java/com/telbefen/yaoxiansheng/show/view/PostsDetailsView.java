/*
 * A ScrollView that reports each size change, with the new and old width and height, to an
 * optional SizeChangedListener.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PostsDetailsView extends ScrollView {
	private SizeChangedListener scrollListener;

	public PostsDetailsView(Context context) {
		super(context);
	}

	public PostsDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PostsDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only one listener is held; a later call replaces it, and passing null stops the reports.
	 */
	public void setScrollListener(SizeChangedListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The listener is called before the default ScrollView handling runs.
		if (scrollListener != null)
			scrollListener.onSizeChanged(w, h, oldw, oldh);
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
