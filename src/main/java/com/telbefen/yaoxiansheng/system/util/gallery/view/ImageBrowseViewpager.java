/*
 * A ViewPager whose paging can be switched off through the static swipeEnabled flag; while the
 * flag is false it neither handles nor intercepts touches, so events pass on to its children. The
 * scroll overrides only delegate to ViewPager.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ImageBrowseViewpager extends ViewPager {

	/**
	 * Static, so one value governs every instance at once.
	 */
	public static boolean swipeEnabled = true;

	public ImageBrowseViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageBrowseViewpager(Context context) {
		super(context);
	}

	@Override
	protected boolean canScroll(View view, boolean checkV,
			int dx, int x, int y) {
		return super.canScroll(view, checkV, dx,
				x, y);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (swipeEnabled) {
			return super.onTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (swipeEnabled) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

}
