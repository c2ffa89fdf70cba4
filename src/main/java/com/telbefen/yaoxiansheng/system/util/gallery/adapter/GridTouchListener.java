/*
 * Down and move set SelectPhotoAdapter's touching flag; lifting the finger clears it and, unless
 * scrolling is set, calls refreshVisibleRange.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {

	final SelectPhotoAdapter adapter;
	
	GridTouchListener(SelectPhotoAdapter photo) {
		adapter = photo;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			adapter.touching = true;
			break;
		case MotionEvent.ACTION_UP:
			adapter.touching = false;
			if (!adapter.scrolling)
				adapter.refreshVisibleRange();
			break;
		}
		// False leaves the event unconsumed, so the grid still handles it.
		return false;
	}

}
