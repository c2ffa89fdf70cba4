/*
 * Screen for choosing a city, built on BaseActivity's hooks. initData looks up the views,
 * initListeners loads and sorts the local cities and recent cities, requests the full list from
 * the server when the local table is empty, builds the adapters and starts location and the
 * hot-city fetch, and initTitle attaches the listeners. Each hook uses what the one before it
 * created, so initData must run before initListeners and initListeners before initTitle. A choice
 * is passed back through returnCity.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.RegionService;
import com.telbefen.yaoxiansheng.system.util.LocationHelper;
import com.telbefen.yaoxiansheng.system.view.SideLetterBar;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    private EditText searchInput;

    ImageView clearButton;

    ListView cityListView;

    ListView searchResultListView;

    LinearLayout searchLayout;

    private TextView letterOverlay;

    private SideLetterBar sideLetterBar;
    /**
     * Lists handed to CityAdapter; hotCities starts empty and is passed to the adapter as it is.
     */
    List<CityBean> allCities;
    List<CityBean> hotCities;
    private List<CityBean> recentCities;
    CityAdapter cityGroupAdapter;
    SearchResultAdapter searchAdapter;
    TitleView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initViews() {

    }

    /**返回result
     * @param city
     */
    final void returnCity(String city) {
        // Puts the chosen name under the "city" extra, sets result code 2 and closes the screen.
        Intent i = new Intent();
        i.putExtra("city", city);
        setResult(2, i);
        finish();
    }

    private void loadHotCities() {
        new RegionService().fetchHotCities(new CityListLoadCallback(this));
}

    private void loadCitiesFromServer() {
        // Called only when the local city table returned no rows.
        new RegionService().fetchAllCities("0",new CityGroupLoadCallback(this));
    }

    @Override
    protected void initData() {
        titleView= (TitleView) this.findViewById(R.id.title_view);
        searchInput = (EditText) this.findViewById(R.id.edit_sh);
        clearButton = (ImageView) this.findViewById(R.id.img_edit_clear);
        cityListView = (ListView)this.findViewById(R.id.cityListView);
        searchResultListView = (ListView) this.findViewById(R.id.lv_search_result);
        searchLayout = (LinearLayout)this.findViewById(R.id.ll_search_layout);
        letterOverlay = (TextView) this.findViewById(R.id.overlay);
        sideLetterBar = (SideLetterBar) this.findViewById(R.id.side_letter_bar);
    }

    @Override
    protected void initListeners() {
        allCities = new ArrayList<>();
        hotCities = new ArrayList<>();

        // The title is formatted with the current city name from Tapplication.cityHelper.
        titleView.setTitle(String.format(getString(R.string.xuanze_shi), Tapplication.cityHelper.getCityName()));

        // Replaces the empty list created above with the database rows, then sorts them by the
        // first letter of each city spell.
        allCities = CityDao.loadAllCities();
        Collections.sort(allCities,new CityComparator());
        recentCities = CityDao.loadRecentCities();

        // The adapter below is still built straight away, with the empty list, while the server
        // request is pending.
        if(allCities.size()==0){
            loadCitiesFromServer();
        }

        cityGroupAdapter = new CityAdapter(this, allCities, hotCities, recentCities);
        // Starts with a null list, so the first SearchResultAdapter.setCities call adopts the list
        // it is given.
        searchAdapter = new SearchResultAdapter(this, null);
        sideLetterBar.setOverlay(letterOverlay);
        cityListView.setAdapter(cityGroupAdapter);
        searchResultListView.setAdapter(searchAdapter);
        // relocate uses cityGroupAdapter, so it must stay after the adapter is created.
        relocate();
        loadHotCities();
    }

    /**
     * 重新定位
     */
    final void relocate() {
        Log.e("onLocateClick"	, "重新定位...");
        // Passes tip code 111 to the adapter before a new location request starts; the callback
        // receives this activity.
        cityGroupAdapter.setTip(111, null);
        LocationHelper.startLocation(new LocationCallback(this));

    }

    @Override
    protected void initTitle() {
        // 初始化标题栏
        titleView.init();
        // Registers listeners on the views and the adapter, which initData and initListeners must
        // already have created.
        sideLetterBar.setOnLetterChangedListener(new CityIndexCallback(this));

        cityGroupAdapter.setListener(new CityActivityCallback(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(this);

        searchResultListView.setOnItemClickListener(new ActivityCityClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_edit_clear:
                // Empties the input and hides the clear button, the search panel and the result
                // list together.
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
