/*
 * Click listener that starts the coupon refund request on the CouponInfoActivity it was built
 * with.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class RefundButtonClickListener implements View.OnClickListener {
    final CouponInfoActivity activity;

    RefundButtonClickListener(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refundCoupon();//卡券退款操作
    }
}
