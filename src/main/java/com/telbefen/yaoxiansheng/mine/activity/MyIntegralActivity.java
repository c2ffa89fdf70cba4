/*
 * Shows the user's points history as a pull-to-refresh list, headed by a points summary view with
 * an exchange button. initData inflates that header. initListeners attaches it, binds integralList
 * to an OrderGroupAdapter and loads the first page. initTitle adds the rule link to the title bar
 * and sets the click listeners. Pull-down resets both page and the running totalPoints before
 * reloading.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.OrderGroupAdapter;
import com.telbefen.yaoxiansheng.mine.bean.MonthBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MyIntegralActivity extends BaseActivity implements OnPullListener {

	PullToRefreshListView listView;

	private TitleView titleView;

	ArrayList<MonthBean> integralList;
	OrderGroupAdapter integralAdapter;
	private View headerView;
	TextView pointsText;
	Button exchangeButton;
	public int page = 1;
	int totalPoints = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_integral;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		listView = (PullToRefreshListView) findViewById(R.id.integralListView);
		titleView = (TitleView) findViewById(R.id.view_title);
		// Inflated with a null parent, so the header's root layout parameters are ignored; it
		// joins the list only through addHeaderView.
		headerView = LayoutInflater.from(this).inflate(R.layout.view_integral_header, null);
		pointsText = (TextView) headerView.findViewById(R.id.pointsText);
		exchangeButton = (Button) headerView.findViewById(R.id.exchangeButton);
	}

	@Override
	protected void initListeners() {
		integralList = new ArrayList<>();
		this.titleView.setTitleRes(R.string.my_integral_text);
		((ListView) listView.getContentView()).addHeaderView(headerView);
		// The header is added above before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set.
		integralAdapter = new OrderGroupAdapter(this, integralList);
		((ListView) listView.getContentView()).setAdapter(integralAdapter);
		loadIntegralRecords();
	}

	@Override
	protected void initTitle() {
		titleView.initViews();
		titleView.setRightText(getString(R.string.rule_text), new IntegralRuleClickListener(this));
		titleView.setRightIcon(R.mipmap.ic_integral_rule);
		listView.setOnRefreshListener(this);
		exchangeButton.setOnClickListener(new IntegralClickListener(this));
	}

	public void loadIntegralRecords() {
		new MineApi().requestIntegralRecord(Tapplication.userInfo.getUserId(), page + "", new
				IntegralLoadCallback(this));
	}

	@Override
	public void onPullDownRefresh() {
		page = 1;
		totalPoints = 0;
		loadIntegralRecords();
	}

	@Override
	public void onPullUpLoad() {
		loadIntegralRecords();
	}

	/**
	 * Builds a SweetAlertDialog without showing it and hands it to the ExchangeCallback created
	 * for the requestSignIn call.
	 */
	public void showExchangeDialog() {
		SweetAlertDialog sd = new SweetAlertDialog(this, 5);
		new MineApi().requestSignIn(Tapplication.userInfo.getUserId(), new ExchangeCallback(this, sd));
	}
}
