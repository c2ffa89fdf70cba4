package com.telbefen.yaoxiansheng.system.fragment;

class PeriodicTask
  implements Runnable
{
  final HomeFragment owner;

  PeriodicTask(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void run()
  {
    this.owner.stopHeaderAnimation();
    // Stops the header animation, then queues the startup task after 5 s.
    this.owner.mainHandler.postDelayed(this.owner.startupTask, 5000L);
  }
}
