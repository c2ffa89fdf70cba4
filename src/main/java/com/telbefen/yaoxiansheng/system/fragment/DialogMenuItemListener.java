/*
 * Handles a choice from a two-entry HomeFragment menu. It keeps the passed object as the
 * fragment's dialog and dismisses it, then opens AddCouponActivity for choice 0 or
 * AddBusinessActivity for choice 1. Any other index only closes the dialog.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;
import com.telbefen.yaoxiansheng.wholecity.activity.AddBusinessActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.AddCouponActivity;
import com.orhanobut.dialogplus.DialogPlus;

class DialogMenuItemListener
  implements DialogActionListener
{
  final HomeFragment owner;

  DialogMenuItemListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onDialogAction(ChoiceDialog paramChoiceDialog, int paramInt, Object paramObject)
  {
    // The cast requires the object to be a DialogPlus. Keeping it lets ResumeCallback dismiss it
    // on a shake if it is still showing.
    this.owner.dialog = ((DialogPlus)paramObject);
    this.owner.dialog.dismiss();
    switch (paramInt)
    {
    default:
      break;
    case 0:
      ActivityLauncher.startActivity(this.owner.context, AddCouponActivity.class);
      break;
    case 1:
      ActivityLauncher.startActivity(this.owner.context, AddBusinessActivity.class);
    }
  }
}
