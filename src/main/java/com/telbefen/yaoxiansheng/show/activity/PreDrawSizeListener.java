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
	 * Measured sizes are valid only after layout. isOriginalShown makes the setup run once, and
	 * returning true lets drawing go on.
	 */
	@Override
	public boolean onPreDraw() {
		if (!activity.isOriginalShown) {
			activity.screenHeight = activity.viewPager.getMeasuredHeight();
			activity.screenWidth = activity.viewPager.getMeasuredWidth();
			activity.setupViewPager();
			activity.isOriginalShown = true;
		}
		return true;
	}
}
