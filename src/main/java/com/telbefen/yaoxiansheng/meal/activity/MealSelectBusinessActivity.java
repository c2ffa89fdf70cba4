/*
 * Lets the user pick a business from a pull-to-refresh list fetched page by page through
 * MealRequest.fetchBusinessList. Each fetch passes the user id, a keyword, the "beaconjsonList"
 * extra and the current page. The adapter is bound to the meals list, so rows come from whatever
 * is added to meals. Search input, touch and item clicks are handled by listeners attached in
 * initTitle.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.CityListAdapter;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;

import java.util.ArrayList;

/**
 * Description : 选择商户
 */
public class MealSelectBusinessActivity extends BaseActivity implements OnPullListener {
    TitleView titleView;
    PullToRefreshListView listView;
    EditText searchInput;
    String beaconJsonList;
    CityListAdapter mealAdapter;
    ArrayList<BusinessBean> meals, filteredMeals;
    boolean loading = false;
    /**
     * The page number is sent as a String. The field is public, and only a pull-down refresh
     * resets it to 1.
     */
    public int page = 1;
    int offset = 0;
    /**
     * Keyword reused by both pull gestures; it starts empty.
     */
    String keyword = "";
    private String regionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_business;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            regionCode = bundle.getString("regioncode");
            beaconJsonList = bundle.getString("beaconjsonList");
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.title);
        listView = (PullToRefreshListView) findViewById(R.id.list_int);
        searchInput = (EditText) findViewById(R.id.edit_search);
    }

    @Override
    protected void initListeners() {
        titleView.setTitleText(R.string.activity_title_select_business);
        meals = new ArrayList<>();
        filteredMeals = new ArrayList<>();
        mealAdapter = new CityListAdapter(this, meals);
        ListView view = (ListView) listView.getContentView();
        view.setAdapter(mealAdapter);
        // The first load sends empty keyword, kind and description filters, together with the
        // beacon JSON from the extras.
        requestBusinessList("", "", "", beaconJsonList);
    }

    @Override
    protected void initTitle() {
        listView.setOnRefreshListener(this);
        titleView.showBackButton();
        searchInput.setOnEditorActionListener(new BusinessSearchEditorListener(this));
        searchInput.addTextChangedListener(new BusinessSearchTextWatcher(this));
        ((ListView) listView.getContentView()).setOnTouchListener(new BusinessTouchListener(this));
        ((ListView) listView.getContentView()).setOnItemClickListener(new BusinessItemClickListener(this));
    }

    final void requestBusinessList(String keyword, String kind, String describe, String beaconJson) {
        new MealRequest().fetchBusinessList(Tapplication.userInfo.getUserId(),
                keyword, kind, describe, beaconJson, page + "",
                new BusinessListCallback(this, keyword));
    }

    @Override
    public void onPullDownRefresh() {
        // Resetting page before the request makes a refresh always ask for the first page.
        page = 1;
        requestBusinessList(keyword, "", "", beaconJsonList);
    }

    @Override
    public void onPullUpLoad() {
        // page is not changed here, so this asks for whatever page value is current at the time of
        // the pull.
        requestBusinessList(keyword, "", "", beaconJsonList);
    }
}
