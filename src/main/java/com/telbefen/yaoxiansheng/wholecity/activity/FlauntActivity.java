/*
 * Screen that receives a coupon as a serializable extra and offers two buttons, one to share and
 * one to open the user's coupons; both clicks go to listener classes in this package.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.os.Bundle;
import android.widget.Button;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

public class FlauntActivity extends BaseActivity {

    /**
     * 入口参数
     */
    CouponBean coupon;

    /**
     * 前端控件
     */
    private TitleView titleView;
    private Button shareButton;
    private Button detailButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flaunt;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read under the extra_top_title key; without extras, coupon stays null.
            coupon= (CouponBean) bundle.getSerializable(getString(R.string.extra_top_title));
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.tv_flaunt_title);
        shareButton = (Button) findViewById(R.id.btn_flaunt_share);
        detailButton = (Button) findViewById(R.id.btn_flaunt_my_coupon);
    }

    @Override
    protected void initListeners() {
        titleView.setTitle(R.string.coupon_flaunt);
    }

    @Override
    protected void initTitle() {
        titleView.setDefaultBack();

        // Each button has its own listener class, built with this activity.
        shareButton.setOnClickListener(new FlauntCouponClickListener(this));
        detailButton.setOnClickListener(new FlauntMyCardClickListener(this));
    }
}
