package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * Handles action button clicks: photo info, post details.
 */
class DetailsActionClickListener implements View.OnClickListener {
	private final DetailsBrowseActivity activity;

	DetailsActionClickListener(DetailsBrowseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both actions use the ViewPager's current item. Photo info (show_image_prev) assumes photos holds that index,
	 * and request code 1 marks the details launch.
	 */
	@Override
	public void onClick(View view) {
		Bundle bundle;
		int position;
		switch (view.getId()) {
			case R.id.show_image_prev:
				activity.onPhotoInfo(activity.viewPager.getCurrentItem(), Tapplication.userInfo.getUserId() + "",
						activity.photos.get(activity.viewPager.getCurrentItem()).getBean().getPostsId());
				break;
			case R.id.show_image_next:
				position = activity.viewPager.getCurrentItem();
				bundle = new Bundle();
				bundle.putInt(activity.getString(R.string.intent_item_index), position);
				ActivityLauncher.startActivityWithBundleForResult(activity, PostsDetailsActivity.class, bundle, 1);
				break;
			default:
				break;
		}
	}
}
