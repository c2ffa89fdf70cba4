package com.telbefen.yaoxiansheng.system.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;
	private boolean finished;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (arg0 == activity.pages.size() - 1 && !finished) {
			finished = true;
			try {
				// 到达最后一页时稍作停顿再继续
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.onGuideFinished();
		}
	}

	@Override
	public void onPageSelected(int arg0) {

	}
}
