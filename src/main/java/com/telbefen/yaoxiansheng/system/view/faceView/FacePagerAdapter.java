/*
 * A pager adapter over a fixed list of prebuilt page views. Each page is added to the pager when
 * it is instantiated and removed when it is destroyed, and the view itself serves as the key
 * object.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FacePagerAdapter extends PagerAdapter {

    private ArrayList<View> pages;

    public FacePagerAdapter(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

}
