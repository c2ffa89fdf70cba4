package com.telbefen.yaoxiansheng.show.activity;

import android.view.ViewTreeObserver;

/**
 * Waits for view layout pass, then initializes ViewPager.
 */
class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
	private final DetailsBrowseActivity activity;

	PreDrawSizeListener(DetailsBrowseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Measured sizes are valid only after layout. isLayoutReady makes the setup run once, and
	 * returning true lets drawing go on.
	 */
	@Override
	public boolean onPreDraw() {
		if (!activity.isLayoutReady) {
			activity.viewHeight = activity.viewPager.getMeasuredHeight();
			activity.viewWidth = activity.viewPager.getMeasuredWidth();
			activity.setupViewPager();
			activity.isLayoutReady = true;
		}
		return true;
	}
}
