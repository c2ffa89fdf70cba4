/*
 * Starts HomeFragment's shake animation, then posts delayedTask on delayHandler to run 3 seconds
 * later.
 */
package com.telbefen.yaoxiansheng.system.fragment;

class ScheduleRefreshTask
  implements Runnable
{
  final HomeFragment owner;

  ScheduleRefreshTask(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void run()
  {
    this.owner.startShakeAnimation();
    this.owner.delayHandler.postDelayed(this.owner.delayedTask, 3000L);
  }
}
