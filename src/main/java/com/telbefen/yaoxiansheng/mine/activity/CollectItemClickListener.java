/*
 * Opens the detail screen for a tapped row of MyCollectActivity's collectList. Rows of type "1" go
 * to MealInfoActivity and every other type goes to CouponInfoActivity, and both branches pass the
 * row's relationId under different keys.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectActivity activity;

    CollectItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // TextUtils.equals accepts null, so a row with a null type takes the coupon branch. The
        // position indexes collectList directly.
        if(TextUtils.equals("1",activity.collectList.get(position).getType())){
            Bundle bundle=new Bundle();
            bundle.putString("mealid",activity.collectList.get(position).getRelationId());
            ActivityLauncher.startActivityWithBundle(activity, MealInfoActivity.class,bundle);
        }else {
            Intent intent=new Intent();
            intent.putExtra(activity.getString(R.string.extra_id), activity.collectList.get(position).getRelationId());
            // extra_2 is set to 1 here, just as CouponItemClickListener does for its own coupon
            // launch.
            intent.putExtra(activity.getString(R.string.extra_2), 1);
            intent.setClass(activity, CouponInfoActivity.class);
            activity.startActivity(intent);
        }

    }
}
