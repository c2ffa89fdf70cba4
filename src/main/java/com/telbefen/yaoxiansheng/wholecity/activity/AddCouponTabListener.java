/*
 * Switches the coupon form between three coupon kinds by tab position. Tabs 0 and 1 show the
 * amount section and hide the valid-days section, and tab 2 does the reverse. Each tab clears its
 * own inputs and sets couponType to its position plus one, so tab 2 gives 3.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.support.design.widget.TabLayout;
import android.view.View;

class AddCouponTabListener implements TabLayout.OnTabSelectedListener {

  final AddCouponActivity activity;

  AddCouponTabListener(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    switch (tab.getPosition()) {
      case 0:
        if (activity.validDaysLayout.getVisibility() == View.VISIBLE)
          activity.validDaysLayout.setVisibility(View.GONE);
        if (activity.amountLayout.getVisibility() == View.GONE)
          activity.amountLayout.setVisibility(View.VISIBLE);
        // Tab 0 labels the amount as money and resets the hint and both amount fields, so values
        // typed under another kind do not carry over.
        activity.pointsHintView.setText(activity.getString(R.string.money));
        activity.minAmountEdit.setHint(activity.getString(R.string.coupon_money));
        activity.minAmountEdit.setText("");
        activity.reductionEdit.setText("");
        activity.couponType = 1;
        break;
      case 1:
        activity.pointsHintView.setText(activity.getString(R.string.deduction));
        if (activity.validDaysLayout.getVisibility() == View.VISIBLE)
          activity.validDaysLayout.setVisibility(View.GONE);
        if (activity.amountLayout.getVisibility() == View.GONE)
          activity.amountLayout.setVisibility(View.VISIBLE);
        // Tab 1 differs from tab 0 only in its label and hint text and in setting couponType to 2.
        activity.minAmountEdit.setHint(activity.getString(R.string.dis));
        activity.minAmountEdit.setText("");
        activity.reductionEdit.setText("");
        activity.couponType = 2;
        break;
      case 2:
        if (activity.amountLayout.getVisibility() == View.VISIBLE)
          activity.amountLayout.setVisibility(View.GONE);
        if (activity.validDaysLayout.getVisibility() == View.GONE)
          activity.validDaysLayout.setVisibility(View.VISIBLE);
        // Tab 2 clears countEdit and validDaysEdit instead; the hidden amount fields keep whatever
        // text they had.
        activity.countEdit.setText("");
        activity.validDaysEdit.setText("");
        activity.couponType = 3;
        break;
      default:
        break;
    }
  }

  /**
   * Unselect and reselect do nothing, so tapping the current tab again does not clear its fields.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

}
