/*
 * Field holder for a post row's views. createView in ImagePostHolder and TextPostHolder fills it,
 * and their bindDate reads it.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PostViews {

	TextView contentText;

	TextView nameText;

	ImageView image1;

	ImageView image2;

	ImageView image3;

	ImageView image4;

	View layout1;

	View layout2;

	View layout3;

	View layout4;

	View layout5;
}
