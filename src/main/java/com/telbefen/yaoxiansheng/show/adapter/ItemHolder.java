/*
 * Plain field holder for the views of one comment row, together with the CommentAdapter passed at
 * construction. It has no behaviour of its own.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder {

	final CommentAdapter item;

	ItemHolder(CommentAdapter item) {
		this.item = item;
	}

	RelativeLayout headerLayout;

	ImageView icon;

	TextView timeText;

	TextView contentText;

	ImageView thumbnail;
	TextView statusText;
	/**
	 * 分享评论点赞控件
	 */
	TextView commentText;
	TextView likeText;
	TextView shareText;

	ImageView badge;
	ImageView picture;
	LinearLayout imageRow;
	LinearLayout imageRow2;
	RelativeLayout footerLayout;
	TextView nameText;

	ImageView avatar;
}
