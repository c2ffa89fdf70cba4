/*
 * Base row holder for the chat list. createView inflates the left or right layout, caches the
 * common views and tags the row with this holder; bindData then fills them from item.
 * ChatListAdapter must set item and position after createView and before each bindData. Three
 * message types show only the time view carrying the message text. All other types show the avatar
 * and bubble, a minute header taken from the adapter's timeIndex, and the sender nick on incoming
 * rows when showSubtitle is set.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealChatBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

public  class ChatItemView implements View.OnClickListener, View.OnLongClickListener{
	public Context context;
	public ChatListAdapter adapter;
	public MealChatBean item;
	public int position;
	public boolean isOwn;
	public TextView timeView;
	public TextView subtitleView;
	public ImageView avatarView;
	public RelativeLayout bubbleLayout;
	public boolean showSubtitle = false;
	
	/**
	 * 是否显示日期索引
	 * @return
	 */
	private boolean isFirstOfTime() {
		// sendTime is in seconds, so it is scaled to milliseconds and cut to the minute. The row
		// is first of its minute only if timeIndex maps that minute to this position; e.g. when
		// rows 3 and 4 share a minute the key holds 3, so only row 3 shows the time.
		String formatedTime = TimeUtils.formatTime(Long.valueOf(item.getSendTime()) * 1000,  "yyyy-MM-dd HH:mm");
		if (adapter.timeIndex.containsKey(formatedTime) && this.position == adapter.timeIndex.get(formatedTime)) {
			return true;
		}
		
		return false; 
	}
	
	public View createView(ChatListAdapter adapter, boolean isRightMsg) {
		this.adapter = adapter;
		this.context = adapter.context;
		this.isOwn = isRightMsg;

		LayoutInflater inflater = LayoutInflater.from(context);

		View view;
		if (isRightMsg) {
			view = inflater.inflate(R.layout.adapter_item_chat_right_text, null);
		} else {
			view = inflater.inflate(R.layout.adapter_item_chat_left_text, null);
		}

		timeView = (TextView) view.findViewById(R.id.time_id);
		subtitleView = (TextView) view.findViewById(R.id.subtitle_id);
		avatarView = (ImageView) view.findViewById(R.id.avatar_id);
		bubbleLayout = (RelativeLayout) view.findViewById(R.id.bubble_layout_id);
		avatarView.setOnClickListener(this);
		bubbleLayout.setOnClickListener(this);
		bubbleLayout.setOnLongClickListener(this);
		// The tag lets ChatListAdapter recover this holder when the row view is recycled.
		view.setTag(this);
		return view;
	}

	public void bindData() {
		// For these types the time view doubles as the text line, showing the message itself
		// instead of a timestamp.
		if(TextUtils.equals(item.getMessageType(), "11_02") || 
				TextUtils.equals(item.getMessageType(), "11_01")||
				TextUtils.equals(item.getMessageType(), "20")){
			avatarView.setVisibility(View.GONE);
			bubbleLayout.setVisibility(View.GONE);
			subtitleView.setVisibility(View.GONE);
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(item.getMessage());
		}else{
			avatarView.setVisibility(View.VISIBLE);
			bubbleLayout.setVisibility(View.VISIBLE);
			// The empty check runs first so isFirstOfTime never parses a null or empty time; the
			// header drops the year that the index key keeps.
			if (!StringUtils.isNullOrEmpty(item.getSendTime()) && isFirstOfTime()) {
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(TimeUtils.formatTime(Long.valueOf(item.getSendTime()) * 1000, "MM-dd HH:mm"));
			} else {
				timeView.setVisibility(View.GONE);
			}
			// Nicks appear only on other people's messages and only when showSubtitle is turned
			// on.
			if (!isOwn && showSubtitle && subtitleView != null) {
				subtitleView.setVisibility(View.VISIBLE);
				subtitleView.setText(item.getNick());
			} else {
				subtitleView.setVisibility(View.GONE);
			}
			if (isOwn) {
				// Own rows load the logged-in user's portrait from Tapplication rather than the
				// item's portrait field.
				Glide.with(context)
						.load(Tapplication.fileUrl + Tapplication.userInfo.getPortrait())
						.transform(new BitmapTransformation[]{new RoundedCornerTransformation(context,1000)})
						.placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_dynamic_typehead))
						.into(avatarView);
				bubbleLayout.setBackgroundResource(R.mipmap.ic_message_right);
			} else {
				Glide.with(context)
						.load(Tapplication.fileUrl + item.getPortrait())
						.transform(new BitmapTransformation[]{new RoundedCornerTransformation(context,1000)})
						.placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_dynamic_typehead))
						.into(avatarView);
				bubbleLayout.setBackgroundResource(R.mipmap.ic_message_left);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Returning false leaves the long press unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
