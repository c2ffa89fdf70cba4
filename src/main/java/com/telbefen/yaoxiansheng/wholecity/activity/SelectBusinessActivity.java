/*
 * Lets the user pick a business category. A business list loaded for the current user fills the
 * first list, and a second list of areas sits in a panel that can be shown or hidden. The lists
 * and adapters are package-private so the data callback and item listeners in this package can
 * fill and use them. While that panel is visible, the back key hides it instead of leaving the
 * screen.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.wholecity.adapter.CityAdapter;
import com.telbefen.yaoxiansheng.wholecity.adapter.TextAdapter;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;
import com.telbefen.yaoxiansheng.wholecity.bean.SubBusinessBean;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.util.ArrayList;

public class SelectBusinessActivity extends BaseActivity {

    /**
     * 前端控件
     */
    private TitleView titleView;
    private ListView businessListView;
    private ListView areaListView;
    private LinearLayout emptyLayout;
    /**
     * The item listeners and onKeyDown use its visibility to decide what the back key does.
     */
    LinearLayout filterPanel;

    /**
     * 业务数据
     */
    ArrayList<BusinessBean> businesses;
    /**
     * Created empty in initListeners and passed to areaAdapter, the same way businesses is passed
     * to businessAdapter.
     */
    ArrayList<SubBusinessBean> areas;

    /**
     * 业务分类
     */
    CityAdapter businessAdapter;
    TextAdapter areaAdapter;

    private void loadBusinessList() {
        CouponService service = new CouponService();
        // Sends the current user id; SelectBusinessDataCallback handles the reply.
        service.requestBusinessList(Tapplication.userInfo.getUserId(), new SelectBusinessDataCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.tv_select_business_title);
        businessListView = (ListView) findViewById(R.id.lv_select_business_businesses);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_select_business_empty_layout);
        filterPanel = (LinearLayout) findViewById(R.id.ll_select_business_panel);
        areaListView = (ListView) findViewById(R.id.lv_select_business_areas);
    }

    @Override
    protected void initListeners() {
        titleView.setTitle(R.string.select_category);

        // The lists and adapters are created before loadBusinessList so that the callback has
        // lists to fill when it runs.
        businesses = new ArrayList<>();
        areas = new ArrayList<>();
        businessAdapter = new CityAdapter(this, businesses);
        areaAdapter = new TextAdapter(this, areas);
        businessListView.setAdapter(businessAdapter);
        areaListView.setAdapter(areaAdapter);

        loadBusinessList();
    }

    @Override
    protected void initTitle() {
        titleView.setLeftIcon(R.mipmap.back, new SelectBusinessBackClickListener(this));

        businessListView.setOnItemClickListener(new SelectBusinessItemClickListener(this));
        areaListView.setOnItemClickListener(new SelectBusinessSubItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // A back press while the panel is visible only hides the panel and returns false without
        // calling super, so the screen stays open; any other key, or back with the panel hidden,
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
