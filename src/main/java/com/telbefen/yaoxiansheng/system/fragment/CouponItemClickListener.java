/*
 * Opens CouponInfoActivity for the tapped row of HomeFragment's list, passing the coupon id and a
 * fixed data value of 0.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeFragment owner;

  CouponItemClickListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position 0 is ignored and row n reads items[n-1], so tapping row 1 opens the first coupon in
    // items.
    if (paramInt > 0)
    {
      Intent localIntent = new Intent(this.owner.context, CouponInfoActivity.class);
      localIntent.putExtra(this.owner.getString(R.string.intent_key_id), ((CouponBean)this.owner.items.get(paramInt - 1)).getCouponId());
      localIntent.putExtra(this.owner.getString(R.string.intent_key_data), 0);
      this.owner.startActivity(localIntent);
    }
  }
}
