/*
 * Scroll listener for the post list. It records the first visible row. Once the list comes to rest
 * at its last row with no load running, it shows a loading footer and starts LoadMoreTask on a new
 * thread.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final PostListAdapter adapter;

	LoadMoreScrollListener(PostListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		adapter.firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// For example, with 20 rows, a last visible position of 19 gives 19 + 1 == 20, so a load
		// starts only when the list settles at the end.
		if (view.getLastVisiblePosition() + 1 == view.getCount() && !adapter.loading
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			if (!adapter.loading) {
				// The footer is inflated once and reused, because onMoreLoaded removes it from the
				// list but keeps the reference.
				if (adapter.footerView == null) {
					adapter.footerView = LayoutInflater.from(adapter.context.getApplicationContext()).inflate(
							R.layout.widget_loading_layout, null);
				}
				adapter.footerView.setVisibility(View.VISIBLE);
				((ListView) adapter.listView.getContentView()).addFooterView(adapter.footerView);
				((ListView) adapter.listView.getContentView()).setSelection(view.getLastVisiblePosition() + 1);
			}

			// loading is set before the thread starts, so later idle events at the bottom cannot
			// start a second load. onMoreLoaded decides whether to clear it.
			adapter.loading = true;
			new Thread(new LoadMoreTask(this)).start();
		}
	}

}
