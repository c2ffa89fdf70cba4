/*
 * Shows the signed-in user's cards as a pull-to-refresh list of CouponBean rows, filtered by a
 * card type and a status. initData looks up the views. initListeners builds the list, the adapter
 * and the two CardTypePopup choosers from string arrays, then loads page 1. initTitle wires
 * listeners onto the objects built there, so the three must run in that order. Every load goes
 * through loadCards, which posts the current filter and page to MineApi and hands the response to
 * MyCardCouponLoadCallback, which holds this activity.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.CouponAdapter;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.mine.view.CardTypePopup;
import com.telbefen.yaoxiansheng.mine.view.CardTypeView;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.ArrayList;

public class MyCardActivity extends BaseActivity implements OnPullListener {

	PullToRefreshListView listView;
	TitleBarView footerView = null;

	private TitleView titleView;

	ArrayList<CouponBean> couponList;
	CouponAdapter cardAdapter;
	TextView emptyText;
	RelativeLayout emptyLayout;
	/**
	 * Public, and read by loadCards each time it builds a request; pull-down and an accepted
	 * request-3 result set it back to 1.
	 */
	public int page = 1;

	CardTypeView typeViewOne;

	CardTypeView typeViewTwo;

	LinearLayout filterLayout;

	private ImageView filterImage;
	int total = 0;

	String[] typeNames;
	String[] typeValues;

	CardTypePopup typeNamePopup;
	CardTypePopup typeValuePopup;
	/**
	 * Default filter for the first load, type "2" and status "1", both sent to the server as
	 * strings.
	 */
	String cardType = "2";
	String cardStatus = "1";
	int selectedPosition = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_card;
	}

	@Override
	protected void initViews() {

	}

	/**
	 * The parameters shadow the cardType and cardStatus fields, and every caller in this class
	 * passes those fields. The page goes out as a decimal string, so page 1 is sent as "1".
	 */
	public void loadCards(String cardType, String status) {
		new MineApi().requestCouponList(Tapplication.userInfo.getUserId(), cardType, status,
				page + "", new MyCardCouponLoadCallback(this));
	}

	@Override
	protected void initData() {
		listView = (PullToRefreshListView) findViewById(R.id.cardListView);

		titleView = (TitleView) findViewById(R.id.view_title);
		typeViewOne = (CardTypeView) findViewById(R.id.typeViewOne);
		typeViewTwo = (CardTypeView) findViewById(R.id.typeViewTwo);
		filterLayout = (LinearLayout) findViewById(R.id.filterLayout);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		emptyText = (TextView) findViewById(R.id.emptyText);
		filterImage = (ImageView) findViewById(R.id.filterImage);
	}

	@Override
	protected void initListeners() {
		couponList = new ArrayList<>();
		typeNames = getResources().getStringArray(R.array.card_types);
		typeValues = getResources().getStringArray(R.array.card_type_values);

		titleView.setTitleRes(R.string.my_card_title);
		// Each chooser starts with the first entry of its array as its title, so an empty array
		// would throw ArrayIndexOutOfBoundsException here.
		typeViewTwo.setTitle(typeValues[0]);
		typeViewOne.setTitle(typeNames[0]);
		typeNamePopup = new CardTypePopup(this, typeNames);
		typeValuePopup = new CardTypePopup(this, typeValues);
		// The adapter wraps couponList itself, so rows change when that same list is filled and
		// the adapter is notified.
		cardAdapter = new CouponAdapter(this, couponList);
		((ListView) listView.getContentView()).setAdapter(cardAdapter);
		page = 1;
		loadCards(cardType, cardStatus);
	}

	@Override
	protected void initTitle() {
		titleView.initViews();
		listView.setOnRefreshListener(this);
		typeViewTwo.setListener(new MyCardFirstRefreshCallback(this));
		typeViewOne.setListener(new MyCardSecondRefreshCallback(this));
		typeNamePopup.setSelectionListener(new MyCardFirstTabCallback(this));
		typeValuePopup.setSelectionListener(new MyCardSecondTabCallback(this));
		((ListView) listView.getContentView()).setOnItemClickListener(new MyCardCouponItemClickListener(this));
		filterImage.setOnClickListener(new MyCardHideClickListener(this));
		emptyLayout.setOnClickListener(new MyCardAboutCouponClickListener(this));
	}

	@Override
	public void onPullDownRefresh() {
		this.page = 1;
		loadCards(cardType, cardStatus);
	}

	/**
	 * Pull-up sends whatever page currently holds, with the same filter as the last load.
	 */
	@Override
	public void onPullUpLoad() {
		loadCards(cardType, cardStatus);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result for request code 3 that returned RESULT_OK reloads from page 1; every
		// result still passes on to the superclass.
		if (requestCode == 3 && RESULT_OK == resultCode) {
			this.page = 1;
			loadCards(cardType, cardStatus);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
