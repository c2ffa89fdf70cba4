/*
 * Lists the user's orders in a pull-to-refresh list, spaced by the divider_space dimension.
 * initListeners initialises the title, binds orderList to a MineRecordAdapter and requests page 1.
 * initTitle then registers this activity for pull events. Responses go to OrderListCallback, which
 * holds this activity.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.MineRecordAdapter;
import com.telbefen.yaoxiansheng.mine.bean.OrderBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity implements OnPullListener {
	PullToRefreshListView listView;
	TitleBarView loadingDialog = null;
	private TitleView titleView;
	ArrayList<OrderBean> orderList;
	MineRecordAdapter orderAdapter;
	/**
	 * Sent to requestOrderList as an int. Pull-down sets it to 1 and each pull-up adds one before
	 * requesting, so after the first load a pull-up asks for page 2.
	 */
	int page = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_order;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		titleView = (TitleView) findViewById(R.id.view_title);
		listView = (PullToRefreshListView) findViewById(R.id.orderListView);
	}

	@Override
	protected void initListeners() {
		titleView.initViews();
		this.titleView.setTitleRes(R.string.my_order_text);
		orderList = new ArrayList<OrderBean>();
		orderAdapter = new MineRecordAdapter(this, orderList);
		((ListView) listView.getContentView()).setDividerHeight(getResources()
				.getDimensionPixelOffset(R.dimen.divider_space));
		((ListView) listView.getContentView()).setAdapter(orderAdapter);
		loadOrders();
	}

	@Override
	protected void initTitle() {
		listView.setOnRefreshListener(this);
	}

	private void loadOrders() {
		new MineApi().requestOrderList(Tapplication.userInfo.getUserId(), page,
				new OrderListCallback(this));
	}

	@Override
	public void onPullDownRefresh() {
		page = 1;
		loadOrders();
	}

	@Override
	public void onPullUpLoad() {
		page++;
		loadOrders();
	}
}
