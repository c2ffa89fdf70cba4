/*
 * Handles the confirm tap. When the pager's current page is within imagePaths, it clears the
 * cover-photo preferences, sets RESULT_OK only if showConfirm is true and finishes the activity;
 * otherwise it does nothing.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
	final ImageBrowseActivity activity;
	
	ConfirmClickListener(ImageBrowseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		if(activity.viewPager.getCurrentItem()<activity.imagePaths.size()){
			final String path = activity.imagePaths.get(activity.viewPager.getCurrentItem());
			activity.clearCoverPhotoCache();
			activity.onPhotoSaved();
			if(activity.showConfirm){
				activity.setResult(Activity.RESULT_OK);
			}
			activity.finish();
		}
	}
	
}
