/*
 * Shows the signed-in user's coupons in a pull-to-refresh list and fetches them page by page
 * through MineApi. initData finds the views. initListeners builds the adapter over the shared
 * coupons list and sends the first request. initTitle wires the refresh listener, the back button
 * and item clicks. Each request sends currentPage as text, together with the fixed status and type
 * codes, and hands the reply to CouponListCallback, which is built over this activity.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.OrderListAdapter;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.ArrayList;

public class AboutOfCouponActivity extends BaseActivity implements OnPullListener {

    private TitleView titleView;

    PullToRefreshListView listView;
    ArrayList<CouponBean> coupons;
    OrderListAdapter adapter;

    /**
     * Public, so it can be read or changed from outside this class. Each request sends it as the
     * page number, turned to text by concatenation, so page 1 goes out as "1".
     */
    public int currentPage = 1;
    int pageOffset = 0;

    /**
     * Fixed codes sent as status and type on every request. Nothing in this class changes them.
     */
    private String couponStatus = "3";

    private String couponType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_of_coupon;
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {
        this.listView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
        this.titleView = (TitleView) findViewById(R.id.titleView);
    }

    @Override
    protected void initListeners() {
        this.titleView.setTitleRes(R.string.title_about_of_card);
        // The list has to exist before the adapter is built, because the adapter is given this
        // same list object.
        coupons = new ArrayList<>();
        adapter = new OrderListAdapter(this, coupons);
        ((ListView)listView.getContentView()).setAdapter(adapter);

        // Reset before the first request so loading starts from page 1.
        this.currentPage = 1;
        this.requestCoupons(couponStatus, couponType);
    }

    @Override
    protected void initTitle() {
        this.listView.setOnRefreshListener(this);
        this.titleView.enableBackButton();
        ((ListView) this.listView.getContentView()).setOnItemClickListener(new CouponItemClickListener(this));
    }

    public void requestCoupons(String status, String couponType) {
        MineApi mineApi = new MineApi();
        // Reads the user id from static application state, so Tapplication.userInfo must already
        // be set when a request is made.
        String userId = Tapplication.userInfo.getUserId();
        mineApi.requestCouponList(userId, status, couponType, "" + currentPage, new CouponListCallback(AboutOfCouponActivity.this));
    }

    @Override
    public void onPullDownRefresh() {
        currentPage = 1;
        this.requestCoupons(couponStatus, couponType);
    }

    @Override
    public void onPullUpLoad() {
        // Sends currentPage as it stands. Nothing in this class moves it forward, so only a pull
        // down, which resets it to 1, changes the page here.
        this.requestCoupons(couponStatus, couponType);
    }
}
