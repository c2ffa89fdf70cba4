/*
 * Holds the screen edges of a ZoomImageView's scaled image.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.view;

class ZoomBounds {
	float left;
	float right;
	float top;
	float bottom;
	
	final ZoomImageView owner;
	
	ZoomBounds(ZoomImageView owner){
		this.owner = owner;
	}
}
