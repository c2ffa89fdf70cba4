/*
 * A vertical LinearLayout that shows comments as CommentItemView rows and turns row clicks into
 * CommentActionListener calls with the row's index. setComments rebuilds every row from a list,
 * and hides the layout when the list is null or empty. addComment appends one comment to the
 * hosting PostsDetailsActivity's post detail list and adds a row for it. indexOfComment searches
 * the comments field, so clicks resolve against whichever list was most recently set or adopted.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.show.model.CommentBean;

import java.util.ArrayList;

public class CommentListView extends LinearLayout {

	/**
	 * This field is package-private so that the click listener classes can read it.
	 */
	CommentActionListener listener;
	private Context context;
	private ArrayList<CommentBean> comments;

	private ArrayList<View> itemViews;

	public CommentListView(Context context) {
		super(context);
		init(context);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * A linear search by comment id that returns -1 when no comment matches.
	 */
	int indexOfComment(String id) {
		for (int i = 0; i < comments.size(); i++) {
			String si = comments.get(i).getCommentId();
			if (si.equals(id))
				return i;
		}
		return -1;
	}

	private void init(Context context) {
		this.context = context;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(params);

		comments = new ArrayList<CommentBean>();
		itemViews = new ArrayList<View>();
	}

	public void addComment(CommentBean comment) {
		((PostsDetailsActivity) context).postDetail.getListComments().add(comment);
		// When no comments are held yet, the activity's list, which already contains the new
		// comment, becomes the lookup list. For a first comment the size is 1, so the row gets
		// index 0 and count 1.
		if (comments.size() < 1) {
			comments = ((PostsDetailsActivity) context).postDetail
					.getListComments();
		}

		// The previous last row hid its bottom divider; it is shown again because that row is no
		// longer last.
		if (this.getChildCount() > 0)
			this.getChildAt(this.getChildCount() - 1).findViewById(R.id.divider)
					.setVisibility(View.VISIBLE);

		CommentItemView itemView = new CommentItemView(context, comment,
				comments.size() - 1, comments.size());
		itemView.setItemTag(comment.getCommentId());
		
		// Rows added this way get only a CommentReplyClickListener, not the avatar or name
		// handlers.
		itemView.setItemClickListener(new CommentReplyClickListener(this));

		itemViews.add(itemView);
		this.addView(itemView);
	}

	

	public void setListener(CommentActionListener listener) {
		this.listener = listener;
	}

	public void setComments(ArrayList<CommentBean> comments) {
		CommentItemView itemView;
		this.removeAllViews();
		// The list is kept by reference; indexOfComment later searches this same list.
		this.comments = comments;
		if (comments != null && comments.size() > 0) {
			this.setVisibility(View.VISIBLE);
			for (int i = 0; i < comments.size(); i++) {
				itemView = new CommentItemView(context, comments.get(i), i,
						comments.size());
				CommentBean comment = comments.get(i);
				itemView.setItemTag(comments.get(i).getCommentId());
				itemView.setAvatarClickListener(new CommentAvatarClickListener(
						this));
				itemView.setNameClickListener(new CommentNameClickListener(this));
				itemView.setItemClickListener(new CommentItemClickListener(this));
				itemViews.add(itemView);
				this.addView(itemView);
			}

		} else {
			this.setVisibility(View.GONE);
		}
	}

}
