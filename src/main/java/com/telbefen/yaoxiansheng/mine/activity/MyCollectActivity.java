/*
 * Lists the user's saved items page by page in a pull-to-refresh list. initData creates
 * collectList, binds it to a SwipeOrderAdapter and fires the first request. Only after that does
 * initTitle attach the refresh, item-click and scroll listeners. Every request goes through
 * loadCollections, which hands this activity to MyCollectLoadCallback for the result.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.SwipeOrderAdapter;
import com.telbefen.yaoxiansheng.mine.bean.CollectBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity implements OnPullListener {

	PullToRefreshListView listView;
	TitleBarView loadingDialog = null;
	private TitleView titleView;
	ArrayList<CollectBean> collectList;
	SwipeOrderAdapter collectAdapter;
	public int page = 1;
	int total = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_collect;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		collectList = new ArrayList<>();
		titleView = (TitleView) findViewById(R.id.view_title);
		listView = (PullToRefreshListView) findViewById(R.id.collectListView);
		// The adapter is bound before the first load, so a response has a list to show in.
		collectAdapter = new SwipeOrderAdapter(this, collectList);
		((ListView) listView.getContentView()).setAdapter(collectAdapter);
		loadCollections();
	}

	@Override
	protected void initListeners() {
		this.titleView.setTitleRes(R.string.my_collect_text);
	}

	@Override
	protected void initTitle() {
		listView.setOnRefreshListener(this);
		titleView.initViews();
		((ListView) listView.getContentView()).setOnItemClickListener(new CollectItemClickListener(this));
		((ListView) listView.getContentView()).setOnScrollListener(new CollectScrollListener(this));
	}

	/**
	 * Sends the user id and the current page as a string. Pull-down resets page to 1 first;
	 * pull-up reuses the value as it is.
	 */
	public void loadCollections() {
		new MineApi().requestCollectionList(Tapplication.userInfo.getUserId(), page + "", new MyCollectLoadCallback
				(this));
	}

	@Override
	public void onPullDownRefresh() {
		page = 1;
		loadCollections();
	}

	@Override
	public void onPullUpLoad() {
		loadCollections();
	}
}
