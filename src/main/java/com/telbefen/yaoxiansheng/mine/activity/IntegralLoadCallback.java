/*
 * Merges one page of point records into MyIntegralActivity's list, then refreshes the points text
 * and the exchange button from the shared user. Page 1 replaces the list and later pages append to
 * it. Paging stops once a batch adds nothing or holds fewer than 10 items.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

class IntegralLoadCallback implements RequestCallback {
    final MyIntegralActivity activity;

    IntegralLoadCallback(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object object) {
        ArrayList pointRuleBeeen=(ArrayList)object;
        if(activity.page==1){
            activity.integralList.clear();
        }
        // totalPoints holds the count from before the append, which shows whether the batch added
        // anything. For example, with 10 items and a 10-item batch on page 2, the count goes from
        // 10 to 20 and page moves to 3, while a 4-item batch pauses the list instead.
        activity.totalPoints=activity.integralList.size();
        activity.integralList.addAll(pointRuleBeeen);
        if(activity.totalPoints==activity.integralList.size()||pointRuleBeeen.size()<10){
            activity.listView.pause();
        }else {
            activity.page++;
        }
        activity.integralAdapter.notifyDataSetChanged();
        activity.listView.cancelRefresh();
        //textView显示积分
        activity.pointsText.setText(Tapplication.userInfo.getRemark());

        if(TextUtils.equals("1", Tapplication.userInfo.getExtraInfo())){
            //已兑换
            activity.exchangeButton.setText(activity.getString(R.string.exchanged));
            activity.exchangeButton.setEnabled(false);
        }else {
            activity.exchangeButton.setText(activity.getString(R.string.exchange));
            activity.exchangeButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.listView.cancelRefresh();
        ToastUtils.showToast(activity,message);
    }
}
