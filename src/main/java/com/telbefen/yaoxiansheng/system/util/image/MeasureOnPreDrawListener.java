/*
 * Builds the pager pages once their size is known. The first pre-draw pass stores the ViewPager's
 * measured size and calls setupViewPager, and isOriginalShown keeps later passes from repeating
 * that. Returning true lets every draw go ahead.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.view.ViewTreeObserver;

class MeasureOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ImageBrowseActivity activity;

	MeasureOnPreDrawListener(ImageBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (!activity.isOriginalShown) {
			activity.screenHeight = activity.viewPager.getMeasuredHeight();
			activity.screenWidth = activity.viewPager.getMeasuredWidth();

			((ImageBrowseActivity) activity).setupViewPager();

			activity.isOriginalShown = true;
		}
		return true;
	}
}
