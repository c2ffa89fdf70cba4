/*
 * Adapts a list of posts to a pull-to-refresh ListView. Each post's display type chooses a layout
 * and a DateHeaderHolder subclass, and holders are reused through view tags.
 * LoadMoreScrollListener, LoadMoreTask and onMoreLoaded page in more posts and share the page,
 * loading and footerView fields. updateTime and ProgressSetupTask keep a single AudioPlayer in
 * loader for the whole list, and lastPosition marks the row it was started for.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信息页面的列表适配器，实现按日期分开显示
 */
public class PostListAdapter extends BaseAdapter {

	private ArrayList<ShowBean> items;

	Context context;

	/**
	 * Page number that LoadMoreTask requests next. It starts at 1 and grows only after a full page
	 * arrives.
	 */
	public int page;
	String key;
	/** 声音进度 */
	SeekBar progressBar;
	/** 下拉刷新ListView */
	PullToRefreshListView listView;
	Handler handler;

	/**
	 * Maps each day, as yyyy-MM-dd, to the position of its first post. indexByDate rebuilds it.
	 */
	public HashMap<String, Integer> positionIndex = new HashMap<String, Integer>();

	/**
	 * Keeps LoadMoreScrollListener from starting a second load while one runs.
	 */
	boolean loading;

	public PostListAdapter(Context context, ArrayList<ShowBean> items, PullToRefreshListView listView, Handler handler,
			String key) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		this.handler = handler;
		this.key = key;
		loading = false;
		page = 1;
		firstVisible = 0;
	}

	/**
	 * 音频播放器
	 */
	AudioPlayer loader;
	private int lastPosition = -1;
	int firstVisible;

	/**
	 * A new convertView gets a fresh holder and its views; a recycled one brings its holder back
	 * from the tag. In both cases position and feedItem are set before bindDate, which reads them.
	 */
	private View bindView(int position, ShowBean feedItem, int resId, View convertView,
			Class<? extends DateHeaderHolder> holderClass) {
		DateHeaderHolder holder;
		if (convertView == null) {
			holder = newHolder(holderClass);
			convertView = holder.createView(context, resId, this);
			convertView.setTag(holder);
		} else {
			holder = (DateHeaderHolder) convertView.getTag();
		}
		holder.position = position;
		holder.feedItem = feedItem;
		holder.bindDate();
		return convertView;
	}

	/**
	 * Holders are made by reflection, so each holder class needs a public no-argument constructor.
	 * On either exception the stack trace is printed and null is returned.
	 */
	private static DateHeaderHolder newHolder(Class<? extends DateHeaderHolder> holderClass) {
		DateHeaderHolder holder = null;
		try {
			holder = holderClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return holder;
	}

	/**
	 * When a player exists, it is released and the list is rebound. If the call is for the row
	 * last started, it ends there. For example, with row 3 last started and its player present, a
	 * call for row 3 releases it and returns, while a call for row 5 releases it and then starts
	 * row 5. context must be an Activity for the cast below.
	 */
	final void updateTime(String url, final int position, final android.widget.TextView current) {
		if (loader != null && loader.player!= null) {
			stopLoader();
			// Rows are rebound, so the row that was playing shows its duration again.
			notifyDataSetChanged();
			if (lastPosition == position) {
				return;
			}
		}

		lastPosition = position;
		((Activity)context).runOnUiThread(new ProgressSetupTask(this, current, url));
	}

	/**
	 * 关闭播放器
	 */
	private void stopLoader() {
		loader.release();
	}

	AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

	/**
	 * Takes the page LoadMoreTask loaded: its posts are appended and the loading footer goes
	 * away. A short page is the last one, so loading then stays set and no further load starts.
	 */
	final void onMoreLoaded(ResponseBean response) {
		boolean more = false;
		if (response.isSuccess()) {
			ArrayList<ShowBean> posts = (ArrayList<ShowBean>) response.getData();
			items.addAll(posts);
			// 10 is the page size. For example, 7 posts leave page unchanged and more false, so
			// loading stays set.
			if (posts.size() >= 10) {
				page++;
				more = true;
			}
			indexByDate();
			notifyDataSetChanged();
		} else {
			// On failure more is true, so loading is cleared and the next scroll to the bottom
			// asks for the same page again.
			more = true;
		}
		if (footerView != null) {
			((ListView) listView.getContentView()).removeFooterView(footerView);
		}
		loading = !more;
	}

	View footerView;

	public void indexByDate() {
		positionIndex.clear();
		for (int i = 0; i < items.size(); i++) {
			// Each post time in yyyy-MM-dd HH:mm:ss is cut to its day, so posts from the same day
			// share a key.
			String date = TimeUtils.reformatDate(items.get(i).getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", false);
			if (!positionIndex.containsKey(date)) {
				positionIndex.put(date, i);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 共9种视图类型
	 */
	@Override
	public int getViewTypeCount() {
		return 9;
	}

	@Override
	public int getItemViewType(int position) {
		// The display type is used directly as the view type, so it must be a number from 0 to 8
		// to fit the count of 9.
		return Integer.valueOf(items.get(position).getDisplayType());
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShowBean feedItem = items.get(position);

		View view = convertView;

		int viewType = Integer.valueOf(feedItem.getDisplayType());
		Logger.debug("viewType==" + viewType);

		switch (viewType) {
		case 1:
			view = bindView(position, feedItem, R.layout.widget_post_text_item, view, TextPostHolder.class);
			break;

		case 3: {
			view = bindView(position, feedItem, R.layout.ssx_item_status_banner, view, BannerHolder.class);
		}
		break;
		case 4: {
			view = bindView(position, feedItem, R.layout.ssx_show_voice_item, view, DurationHolder.class);
		}
			break;
		case 8: {
			// 图文模块 8
			view = bindView(position, feedItem, R.layout.widget_post_image_item, view, ImagePostHolder.class);
		}
			break;
		case 7: {
			// 图文模块 7
			view = bindView(position, feedItem, R.layout.ssx_show_item_9, view, NineImageHolder.class);
		}
			break;
		case 5: {
			// 优惠券模块 5，无break，继续执行case 6
			view = bindView(position, feedItem, R.layout.ssx_item_status_cash, view, StatusHolder.class);
		}
		case 6: {
			view = bindView(position, feedItem, R.layout.widget_post_meal_item, view, CoverHolder.class);
		}
			break;
		}

		return view;

	}

}
