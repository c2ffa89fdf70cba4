/*
 * Shows one coupon's details. The coupon id and a mode come from the launching intent, and the
 * mode picks which detail request is sent. The request's callback stores the loaded CouponBean in
 * the coupon field and calls bindCouponInfo, which fills the views and then sets the buttons and
 * status labels for the mode and the coupon's collect state. The use button, refund button and
 * share button each start their own follow-up action through listener classes in this package.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

public class CouponInfoActivity extends BaseActivity {

    /**
     * 入口参数
     */
    String couponId;
    /**
     * Read from the extra_top_title extra, with a default of 0; only 0 and 1 trigger a request or
     * change the buttons.
     */
    private int mode;

    /**
     * 前端控件
     */
    private TitleView titleView;
    private TextView useButton;
    private TextView refundButton;
    private TextView usedStatusView;
    private TextView expiredStatusView;
    private TextView pendingStatusView;

    private TextView couponTitleView;
    private TextView priceView;
    private TextView valueView;
    private TextView limitView;
    private TextView expireView;

    private TextView storeNameView;
    private TextView brandView;

    /**
     * 对象
     */
    SweetAlertDialog loadingDialog;

    /**
     * 数据
     */
    CouponBean coupon;

    /**
     * 请求卡券详情
     */
    private void requestCouponDetail() {
        // Mode 0 loads by coupon id only. Mode 1 also sends the user id and uses
        // CouponInfoLoadCallback. Any other mode sends nothing.
        if (mode == 0) {
            CouponService service = new CouponService();
            service.requestCouponDetail(couponId, new CouponDetailLoadCallback(this));
        } else if (mode == 1) {
            CouponService service = new CouponService();
            service.requestWordCouponDetail(couponId, Tapplication.userInfo.getUserId(), new CouponInfoLoadCallback(this));
        }
        // The dialog is dismissed as soon as the request call returns.
        loadingDialog.dismiss();
    }

    /**
     * 显示优惠券信息
     */
    final void bindCouponInfo() {
        // The span gives part of the price text the font16 dimension in pixels.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font16));
        // While coupon is null, nothing is shown and the buttons keep their layout state.
        if (coupon != null) {
            couponTitleView.setText(coupon.getBusinessName());
            brandView.setText(coupon.getBusinessAddress());
            storeNameView.setText(coupon.getNotice());
            limitView.setText(String.format(getString(R.string.format_date_effective), coupon.getUseTime()));
            // Types 3 and 1 use the currency format and enlarge only the first character of the
            // result. Any other type uses the exchange format and enlarges everything after the
            // first character.
            if (coupon.getType() == 3) {
                // Type 3 shows the conditions text as it is; the other types wrap it in the limit
                // format.
                valueView.setText(coupon.getConditions());
                SpannableString yuan = new SpannableString(String.format(getString(R.string.format_string_currency), coupon.getCashDiscount()));
                yuan.setSpan(textSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(yuan);
            } else if (coupon.getType() == 1) {
                valueView.setText(String.format(getString(R.string.format_date_limit), coupon.getConditions()));
                SpannableString yuan = new SpannableString(String.format(getString(R.string.format_string_currency), coupon.getCashDiscount()));
                yuan.setSpan(textSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(yuan);
            } else {
                valueView.setText(String.format(getString(R.string.format_date_limit), coupon.getConditions()));
                SpannableString yuan = new SpannableString(String.format(getString(R.string.format_number_exchange), coupon.getCashDiscount()));
                yuan.setSpan(textSize, 1, yuan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(yuan);
            }
            // An empty expiry keeps whatever text the view already has.
            if (!TextUtils.isEmpty(coupon.getExpired())) {
                expireView.setText(coupon.getExpired());
            }
            updateButtons();//更新按钮状态
        }
    }

    /**
     * 刷新使用按钮状态
     */
    private void updateButtons() {
        // In mode 0, only collect state 2 leaves the use button enabled; every other state
        // disables it and shows the used text. The status labels and the refund button are hidden.
        if (mode == 0) {
            if (coupon.getCollectState() == 2) {
                useButton.setText(getString(R.string.coupon_will_expire));
                useButton.setEnabled(true);
            } else {
                useButton.setText(getString(R.string.coupon_used));
                useButton.setEnabled(false);
            }
            useButton.setVisibility(View.VISIBLE);
            usedStatusView.setVisibility(View.GONE);
            expiredStatusView.setVisibility(View.GONE);
            refundButton.setVisibility(View.GONE);
        } else if (mode == 1) {
            // In mode 1, states 3, 2 and 1 each show one status label; any other state leaves
            // visibility as it was.
            if (coupon.getCollectState() == 3) {
                pendingStatusView.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.VISIBLE);
                usedStatusView.setVisibility(View.GONE);
                expiredStatusView.setVisibility(View.GONE);
            } else if (coupon.getCollectState() == 2) {
                refundButton.setVisibility(View.GONE);
                usedStatusView.setVisibility(View.VISIBLE);
                expiredStatusView.setVisibility(View.GONE);
            } else if (coupon.getCollectState() == 1) {
                refundButton.setVisibility(View.GONE);
                usedStatusView.setVisibility(View.GONE);
                expiredStatusView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 买家卡券退款
     */
    final void refundCoupon() {
        CouponService service = new CouponService();
        // Sends the coupon id and the current user id; on success, CouponRefundCallback closes the
        // screen with RESULT_OK.
        service.requestCouponExchange(couponId, Tapplication.userInfo.getUserId(), new CouponRefundCallback(this));
    }

    /**
     * 买家取消退款操作
     */
    final void cancelRefund() {
        CouponService service = new CouponService();
        // Sends only the coupon id; CouponInfoCallback handles the reply.
        service.requestReceiveCoupon(couponId, new CouponInfoCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_info;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, couponId stays null and mode stays 0.
            couponId = intent.getStringExtra(getString(R.string.extra_target));
            mode = intent.getIntExtra(getString(R.string.extra_top_title), 0);
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.tv_coupon_info_title);
        useButton = (TextView) findViewById(R.id.btn_coupon_info_use);
        couponTitleView = (TextView) findViewById(R.id.tv_coupon_info_name);
        priceView = (TextView) findViewById(R.id.tv_coupon_info_price);
        valueView = (TextView) findViewById(R.id.tv_coupon_info_full_value);
        limitView = (TextView) findViewById(R.id.tv_coupon_info_full_time);
        storeNameView = (TextView) findViewById(R.id.tv_coupon_info_using_range);
        brandView = (TextView) findViewById(R.id.tv_coupon_info_area);
        expireView = (TextView) findViewById(R.id.tv_coupon_info_end_time);
        refundButton = (TextView) findViewById(R.id.tv_coupon_info_refund);
        usedStatusView = (TextView) findViewById(R.id.tv_coupon_info_used);
        expiredStatusView = (TextView) findViewById(R.id.tv_coupon_info_expired);
        pendingStatusView = (TextView) findViewById(R.id.tv_coupon_info_pending);
    }

    @Override
    protected void initListeners() {
        // The loading dialog must exist before requestCouponDetail, which dismisses it.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog has no cancel button and cannot be cancelled, so it stays up until
        // requestCouponDetail dismisses it.
        loadingDialog.showCancelButton(false).setTitleText(getString(R.string.orders_getting)).showContentText(false).setCancelable(false);
        loadingDialog.show();
        titleView.setTitle(R.string.coupon_info);

        requestCouponDetail();
    }

    @Override
    protected void initTitle() {
        // The share button does nothing until a coupon has been loaded.
        titleView.setRightButton(R.mipmap.share_btn_small, new CouponShareClickListener(this));
        titleView.setDefaultBack();

        // CouponPrimaryClickListener sends logged-out users to the login screen instead of sending
        // a request.
        useButton.setOnClickListener(new CouponPrimaryClickListener(this));
        refundButton.setOnClickListener(new RefundButtonClickListener(this));
    }
}
