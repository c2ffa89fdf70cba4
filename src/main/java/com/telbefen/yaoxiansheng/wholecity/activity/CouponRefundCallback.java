/*
 * Refund request callback: on success it finishes the detail screen with RESULT_OK and shows a
 * success toast, and on failure it shows the server message.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.app.Activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class CouponRefundCallback implements RequestCallback {
    final CouponInfoActivity activity;

    CouponRefundCallback(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object object) {
        // The result is set before finish so that the launching screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        ToastUtils.showToast(activity, activity.getString(R.string.hint_refund_successful));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(activity, message);
    }
}
