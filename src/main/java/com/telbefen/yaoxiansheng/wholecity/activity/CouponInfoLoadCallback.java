/*
 * Request callback for the mode 1 coupon detail: on success it stores the returned object as the
 * screen's coupon and displays it, and on failure it shows the message as a toast.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class CouponInfoLoadCallback implements RequestCallback {
    final CouponInfoActivity activity;

    CouponInfoLoadCallback(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a CouponBean, or the cast throws; a null result leaves bindCouponInfo
        // with nothing to show.
        activity.coupon = (CouponBean) object;
        activity.bindCouponInfo();//显示优惠券信息
    }

    @Override
    public void onFailure(String message) {
        // onStart does nothing, and no dialog is touched here.
        ToastUtils.showToast(activity, message);
    }
}
