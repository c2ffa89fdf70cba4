/*
 * Backs a chat ListView with MealChatBean items. timeIndex maps each minute string to the first
 * position sent in that minute and is read by the row holders to decide where time headers appear.
 * The constructor builds it, and it changes only when updateTimeIndex is called. getView turns an
 * item's isMine value into a side and a holder class, creating a holder by reflection for a new
 * row or reusing the tagged one, then binds it.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.meal.model.MealChatBean;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatListAdapter extends BaseAdapter{

	public Context context;
	private ArrayList<MealChatBean> items;
	public HashMap<String, Integer> timeIndex = new HashMap<String, Integer>();
	private ListView listView = null;
	/**
	 * The index into this array is isMine minus one for own messages and isMine for others; only
	 * index 0 exists.
	 */
	private Class<? extends ChatItemView>[] itemClasses = new Class[] {
			ChatTextItem.class,
	};
	
	public ChatListAdapter(Context context, ArrayList<MealChatBean> items, boolean reverseOrder, ListView listView) {
		super();
		this.context = context;
		this.items = items;
		this.listView = listView;
		updateTimeIndex();
	}
	
	/**
	 * newInstance needs an accessible no-argument constructor; on failure the error is printed and
	 * null is returned.
	 */
	private static ChatItemView createItem(Class<? extends ChatItemView> clazz) {
		ChatItemView instance = null;
		try {
			instance = clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return instance;
	}

	public View getItemView(MealChatBean item, int position, View view, Class<? extends ChatItemView> clazz, boolean reverseOrder) {
		ChatItemView holder;

		if (view == null) {
			holder = createItem(clazz);
			view = holder.createView(this, reverseOrder);
		} else {
			holder = (ChatItemView) view.getTag();
		}

		holder.item = item;
		holder.position = position;
		holder.bindData();
		
		return view;
	}
	/**
	 * 更新时间索引
	 */
	public void updateTimeIndex() {
		timeIndex.clear();
		for (int i = 0; i < items.size(); i++) {
			String formatedTime = "";
			try {
				// Numeric times are seconds; a non-numeric value falls back to convertDateFormat
				// on the raw string. Only the first position per minute is kept, e.g. positions 2,
				// 3 and 4 in one minute store 2.
				formatedTime = TimeUtils.formatTime(Long.valueOf(items.get(i).getSendTime()) * 1000,  "yyyy-MM-dd HH:mm");
			} catch (NumberFormatException e) {
				e.printStackTrace();
				formatedTime = TimeUtils.convertDateFormat(items.get(i).getSendTime(), "yyyy-MM-dd HH:mm");
			}
			if (!timeIndex.containsKey(formatedTime)) {
				timeIndex.put(formatedTime, i);
			}
			Logger.debug("initSendTime==>>"+timeIndex.toString());
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
 
	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The returned value must be 0 or 1 to stay below getViewTypeCount, which is 2 with one
		// holder class.
		return items.get(position).isMine();
	}

	@Override
	public int getViewTypeCount() {
		return itemClasses.length * 2;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		MealChatBean item = items.get(position);
		int isMine = item.isMine();
		// Example: isMine 1 gives a right-side row using class index 0, and isMine 0 gives a
		// left-side row with the same class. Any other result matches no case, and the passed-in
		// view is returned unbound.
		boolean reverseOrder = isMine >= 1;
		if (isMine >= 1) {
			isMine -= 1;
		}
		
		switch (isMine) {
		case 0:
			view = getItemView(item, position, view, itemClasses[isMine], reverseOrder);
			break;
		}
		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
		if (listView != null) {
			// Normal transcript mode scrolls to the newest row only if the list was already
			// showing the bottom.
			listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
			listView.setStackFromBottom(false);
		}
		super.notifyDataSetChanged();
	}
}
