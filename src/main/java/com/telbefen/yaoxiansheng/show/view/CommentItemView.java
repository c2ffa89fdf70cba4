/*
 * Builds one row of a comment list. It inflates the comment layout, sizes the avatar to a ninth of
 * the screen width, and shows dividers according to the row's position. It then binds the name,
 * avatar, relative time and content. The content is the comment text passed through
 * FaceSpanHelper.addFaceSpan with the [emoji_NNN] pattern at size 16. Replies get a "commented"
 * prefix followed by the parent's nickname in colour. The context has to be an Activity, because
 * init casts it to read the display width.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.FaceSpanHelper;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

public class CommentItemView extends RelativeLayout {

	private Context context;
	/**
	 * index is the row's zero-based position and count is the total number of rows; together they
	 * decide which dividers show.
	 */
	private int index, count;
	private View root;
	private CommentBean comment;
	private TextView nameView, contentView, timeView;
	private ImageView avatarView;
	private ImageView topDivider;
	private View bottomDivider;

	public CommentItemView(Context context, CommentBean comment2, int i,
			int count2) {
		super(context);
		comment = comment2;
		index = i;
		count = count2;
		// The fields are assigned before init, because init reads index, count and comment.
		init(context);
	}

	private SpannableString buildContent(Context ct,
			CommentBean c) {
		return new SpannableString(c.getCommentContent());
	}

	@SuppressLint("StringFormatMatches") private void bindData() {
		nameView.setText(comment.getNickName());
		// The avatar address is fileUrl joined directly to the comment's portrait path.
		ImageDisplayHelper.displayImage(avatarView,Tapplication.fileUrl+comment.getPortrait());
		
		timeView.setText(TimeUtils.friendlyTime(comment.getCommentTime()));
		
			SpannableString ss = buildContent(context, comment);
		

		try {
			
			SpannableString span = FaceSpanHelper.addFaceSpan(
					context, 16, ss,
					"\\[emoji_[0-9]{3}\\]", 0);
			
			// A non-empty parent id marks the comment as a reply to another user.
			if(!TextUtils.isEmpty(comment.getParentId()) )
			{
				contentView.setText(context.getString(R.string.pdv_commented));
				
			// wrapWithColor's result is parsed as HTML, so the nickname shows in that colour with
			// " : " after it.
			contentView.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", comment.getParentNickName(), " : ")));
			}
			else
			{
				// Clearing the text makes the append below start from empty text when the comment
				// is not a reply.
				contentView.setText("");
			}
			contentView.append(span);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void init(Context context2) {
		context = context2;
		LayoutInflater inflater = LayoutInflater.from(context2);
		// Because the layout is inflated with no parent, its root's layout_ attributes are not
		// applied.
		root = inflater.inflate(R.layout.view_listview_item_comment, null);
		addView(root);

		nameView = (TextView) root.findViewById(R.id.content_name);
		contentView = (TextView) root.findViewById(R.id.comment_content);
		avatarView = (ImageView) root.findViewById(R.id.avatar);
		topDivider = (ImageView) root.findViewById(R.id.divider_top);
		timeView = (TextView) root.findViewById(R.id.comment_time);
		bottomDivider = root.findViewById(R.id.divider);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView
				.getLayoutParams();
		// The avatar is a square one ninth of the display width. For example, a 1080 px wide
		// screen gives 120 px.
		params.width = ((Activity) context2).getWindowManager()
				.getDefaultDisplay().getWidth() / 9;
		params.height = ((Activity) context2).getWindowManager()
				.getDefaultDisplay().getWidth() / 9;

		// Only the first row shows the top divider, so the list has a single top edge.
		if (index == 0) {
			topDivider.setVisibility(View.VISIBLE);
		} else {
			topDivider.setVisibility(View.INVISIBLE);
		}

		// The last row hides its bottom divider. With a count of 3, the row at index 2 hides it.
		if (index + 1 == count) {
			bottomDivider.setVisibility(View.GONE);
		} else {
			bottomDivider.setVisibility(View.VISIBLE);
		}

		// A null comment leaves the inflated layout unbound.
		if (comment != null) {
			bindData();
		}
	}

	public void setAvatarClickListener(View.OnClickListener listener) {
		avatarView.setOnClickListener(listener);
	}

	public void setItemTag(Object tag) {
		// The tag goes on the root, which is the same view that setItemClickListener registers.
		// Click listeners therefore receive it through getTag.
		root.setTag(tag);
	}

	public void setNameClickListener(View.OnClickListener listener) {
		nameView.setOnClickListener(listener);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		root.setOnClickListener(listener);
	}

}
