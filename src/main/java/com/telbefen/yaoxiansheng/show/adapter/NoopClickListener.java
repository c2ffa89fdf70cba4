/*
 * Click listener that does nothing when clicked. It only keeps the BannerHolder it was created
 * for.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final BannerHolder owner;
	
	NoopClickListener(BannerHolder owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		
	}

}
