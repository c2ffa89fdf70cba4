/*
 * Builds and fills one feed entry's view from a ShowBean. setup stores the context, adapter and
 * callback and inflates the layout; the caller then sets feedItem and position and calls bind.
 * bind fills the text, cuts content over 150 characters behind a toggle, shows the comment list,
 * wraps liker names into rows, loads the avatar and wires the listeners. The listener classes read
 * this holder's fields when a click happens, so they act on whatever item was bound last.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.adapter.ReplyListAdapter;
import com.telbefen.yaoxiansheng.show.adapter.ShowAdapter;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.FaceSpanHelper;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.view.CaculSizeListView;

public class FeedItemHolder {

	protected ItemCallback actionHandler;
	public ShowAdapter adapter;
	protected TextView actionView;
	protected ImageView avatarView;
	SpannableString contentText;
	protected TextView contentView;
	public Context context;

	/**
	 * True while contentView shows only the first collapsedLength characters; ExpandToggleListener
	 * flips it on each click.
	 */
	boolean expanded = true;

	protected TextView expandView;
	public ShowBean feedItem;
	protected TextView followView;
	protected View imageListContainer;
	protected CaculSizeListView imageListView;
	protected ImageView vipBadgeView;
	protected TextView subtitleView;
	protected TextView tagView;
	protected View tagDivider;
	protected ImageButton menuButton;
	protected TextView nameView;
	public int position;
	protected TextView timeView;
	protected LinearLayout tagContainer;
	/**
	 * Content longer than this many characters, counted after emoji spans are added, is shown cut
	 * with a toggle.
	 */
	int collapsedLength = 150;
	/**
	 * The row width limit and the running width of the current row, both in pixels, are set again
	 * on each bindTags run.
	 */
	int availableWidth=0;
	int currentRowWidth = 0;
	private int measureWidth(View view){
		// UNSPECIFIED specs let the view report its natural width with no parent limit, so the tag
		// rows can be packed by hand.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		return view.getMeasuredWidth();
	}
	private View inflateViews(int layoutId) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		nameView = (TextView) view.findViewById(R.id.name);
		timeView = (TextView) view.findViewById(R.id.timestamp);
		contentView = (TextView) view.findViewById(R.id.content);
		expandView = (TextView) view.findViewById(R.id.show_all);
		tagView = (TextView) view.findViewById(R.id.person_tag);
		actionView = (TextView) view.findViewById(R.id.post_action);
		followView = (TextView) view.findViewById(R.id.para);
		avatarView = (ImageView) view.findViewById(R.id.portrait);
		vipBadgeView = (ImageView) view.findViewById(R.id.vip_orange);
		menuButton = (ImageButton) view.findViewById(R.id.overflow);
		imageListView = (CaculSizeListView) view.findViewById(R.id.clist);
		imageListContainer = view.findViewById(R.id.quote_section);
		tagDivider = view.findViewById(R.id.tag_divider);
		subtitleView = (TextView) view.findViewById(R.id.subtitle);
		tagContainer = (LinearLayout)view.findViewById(R.id.post_foot);
		// Hides line break characters in the content text.
		contentView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		contentView.setTextIsSelectable(true);
		return view;
	}

	/**
	 * The container is made visible even with no comments, because bind also calls this when only
	 * likes exist; the list itself is shown only when comments are present.
	 */
	private void bindImages() {
		imageListContainer.setVisibility(View.VISIBLE);
		imageListView.setOnItemClickListener(new ListItemClickListener(this));
		if (feedItem.getListComments().size() > 0) {
			imageListView.setVisibility(View.VISIBLE);
			ReplyListAdapter replyAdapter = new ReplyListAdapter(
					context, feedItem.getListComments(), imageListView);
			imageListView.setAdapter(replyAdapter);
		} else {
			imageListView.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Clears the rows from an earlier bind, so a reused holder does not stack old names.
	 */
	private void bindTags() {
		tagContainer.removeAllViews();
		if (this.feedItem.getListPraise().size() > 0) {
			vipBadgeView.setVisibility(View.GONE);
			tagView.setVisibility(View.GONE);

			// The context is cast to Activity to reach the window manager, so setup must receive
			// an Activity.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Example: on a 1080 px wide screen with space_20px at 20 px, the limit is 1080 - 40 =
			// 1040 px.
			availableWidth = metrics.widthPixels-context.getResources().getDimensionPixelSize(R.dimen.space_20px)*2;
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout linearRow = createTagRow();
			tagContainer.addView(linearRow,linearParams);
			String text;
			// The loop covers min(size, 12) likers, and "..." is added only at index 11, so it
			// appears only when the list reaches twelve.
			currentRowWidth = 0;
			// at most 12 names are shown, the last one followed by "..."
			for (int i = 0; i <(feedItem.getListPraise().size()>12?12:feedItem.getListPraise().size()); i++){
				// The first name has no leading comma and is the only one whose badge icon is
				// visible.
				if(i==0){
					text = this.feedItem.getListPraise().get(i).getNickName();
				}else{
					text = ","+this.feedItem.getListPraise().get(i).getNickName();
				}
				if(i==(12-1)){
					text+="...";
				}
				new SpannableString(text);
				View view = LayoutInflater.from(context).inflate(R.layout.list_item_tag, null);
				TextView t_praise_name =(TextView)view.findViewById(R.id.person_tag);
				ImageView iv_praise = (ImageView)view.findViewById(R.id.vip_orange);
				if(i==0){
					iv_praise.setVisibility(View.VISIBLE);
				}else{
					iv_praise.setVisibility(View.GONE);
				}
				t_praise_name.setText(text);
				linearRow.addView(view);
				// Each tag counts as its measured width plus 50 px.
				currentRowWidth += this.measureWidth(view)+50;
				Logger.debug(" show adapter curr width == "+currentRowWidth);
				
				// wrap to a new row when the name no longer fits
				if(currentRowWidth>availableWidth){
					// Example: at 1000 px with a limit of 1040, a 60 px tag adds 110 and reaches
					// 1110, so it moves to a new row and the count restarts at 110.
					linearRow.removeView(view);
					linearRow = this.createTagRow();
					tagContainer.addView(linearRow,linearParams);
					linearRow.addView(view);
					currentRowWidth = this.measureWidth(view)+50;
				}
				// The id is the index into getListPraise, which TagClickListener uses to find the
				// tapped liker.
				t_praise_name.setId(i);
				t_praise_name.setMovementMethod(LinkMovementMethod.getInstance());
				t_praise_name.setOnClickListener(new TagClickListener(this));
			}
		}
	}

	private LinearLayout createTagRow() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.FILL_VERTICAL);
		return layout;
	}

	/**
	 * The divider shows only when both the comment list and the like list are non-empty.
	 */
	private void updateTagDivider() {
		if ((this.feedItem.getListComments().size() > 0)
				&& (this.feedItem.getListPraise().size() > 0)) {
			this.tagDivider.setVisibility(View.VISIBLE);
			return;
		}
		this.tagDivider.setVisibility(View.GONE);
	}

	/**
	 * Loads the avatar from the app's file base URL joined with the portrait path.
	 */
	private void openAvatarImage() {
		ImageDisplayHelper.displayImage(this.avatarView, Tapplication.fileUrl
				+ this.feedItem.getPortrait());
	}

	/**
	 * All clickable views share one ActionClickListener, which maps the view id to an action code.
	 */
	private void bindActions() {
		ActionClickListener actionListener = new ActionClickListener(this);
		this.imageListView
				.setOnItemClickListener(new CommentItemClickListener(this));
		this.menuButton.setOnClickListener(actionListener);
		this.avatarView.setOnClickListener(actionListener);
		this.nameView.setOnClickListener(actionListener);

		// isSend picks the action label: "2" hides it, "0" shows a clickable reply with an icon,
		// and "1" shows the replied text with no listener; any other value leaves the view
		// unchanged.
		if (this.feedItem.getIsSend().equals("2")) {
			this.actionView.setVisibility(View.GONE);
		} else if (this.feedItem.getIsSend().equals("0")) {
			this.imageListContainer.setVisibility(View.VISIBLE);
			this.actionView.setVisibility(View.VISIBLE);
			this.actionView.setOnClickListener(actionListener);
			this.actionView.setText(this.context
					.getString(R.string.post_item_reply));
			
			Drawable icon = context.getResources().getDrawable(
					R.drawable.post_item_reply);
			// setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
			// minimum width and height.
			icon.setBounds(0, 0, icon.getMinimumWidth(),
					icon.getMinimumHeight());
			
			this.actionView.setCompoundDrawables(icon, null, null, null);
		} else if (this.feedItem.getIsSend().equals("1")) {
			this.imageListContainer.setVisibility(View.VISIBLE);
			this.actionView.setOnClickListener(null);
			this.actionView.setVisibility(View.VISIBLE);
			this.actionView.setText(this.context
					.getString(R.string.post_item_replied));
			this.actionView.setCompoundDrawables(null, null, null, null);
		}

		// The para view is shown and clickable only on the current user's own items; otherwise it
		// is INVISIBLE, so its layout space is kept.
		if (this.feedItem.getUserId().equals(Tapplication.userInfo.getUserId())) {
			this.followView.setVisibility(View.VISIBLE);
			this.followView.setOnClickListener(actionListener);
		} else {
			this.followView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Must run before bind; bind fills the view returned here.
	 */
	public View setup(Context ctx,
			ShowAdapter showAdapter, int layoutId,
			ItemCallback callback) {

		context = ctx;
		actionHandler = callback;
		adapter = showAdapter;
		return inflateViews(layoutId);
	}

	public void bind() {
		if(StringUtils.isNullOrEmpty(this.feedItem.getContent())){
			this.contentView.setVisibility(View.GONE);
		}else{
			this.contentView.setVisibility(View.VISIBLE);
			this.contentView.setText(this.feedItem.getContent());
		}
		if (!StringUtils.isNullOrEmpty(this.feedItem.getLocationCity())) {
			this.subtitleView.setVisibility(View.VISIBLE);
			this.subtitleView.setText(this.feedItem.getLocationCity());
		} else {
			this.subtitleView.setVisibility(View.GONE);
		}

		if (Build.VERSION.SDK_INT >= 11) {
			this.contentView.setTextIsSelectable(true);
		}

		if (StringUtils.isNullOrEmpty(this.feedItem.getContent())) {

		}
		// Missing content becomes an empty string, and codes matching [emoji_ddd] become image
		// spans at size 20 before the length check.
		this.contentText = new SpannableString(StringUtils.isNullOrEmpty(this.feedItem.getContent()) ? "" : this.feedItem.getContent());
		this.contentText = FaceSpanHelper.addFaceSpan(this.context,
				20, this.contentText, "\\[emoji_[0-9]{3}\\]", 0);

		// Example: a 200 character text shows characters 0 to 149, the label reads the collapsed
		// text, and expanded is true.
		if (this.contentText.length() > this.collapsedLength) {
			this.expandView.setVisibility(View.VISIBLE);
			this.expanded = true;
			this.expandView.setText(this.context.getString(R.string.post_list_collapsedtext));
			this.contentView.setText(this.contentText.subSequence(0,
					this.collapsedLength));
			this.expandView.setOnClickListener(new ExpandToggleListener(this));
		} else {
			this.contentView.setText(this.contentText);
			this.expandView.setVisibility(View.GONE);
		}

		this.nameView.setText(this.feedItem.getNickName());
		this.timeView.setText(TimeUtils.friendlyTime(this.feedItem.getTime()));

		// With neither comments nor likes, the whole section and each of its parts are hidden.
		if ((this.feedItem.getListComments().size() > 0)
				|| (this.feedItem.getListPraise().size() > 0)) {
			bindImages();
			bindTags();
		} else {
			this.imageListContainer.setVisibility(View.GONE);
			this.tagDivider.setVisibility(View.GONE);
			this.imageListView.setVisibility(View.GONE);
			this.tagView.setVisibility(View.GONE);
			this.vipBadgeView.setVisibility(View.GONE);
		}
		updateTagDivider();
		openAvatarImage();
		bindActions();
		return;
	}
}
