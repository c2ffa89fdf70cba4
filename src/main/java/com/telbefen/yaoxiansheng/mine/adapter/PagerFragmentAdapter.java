/*
 * Supplies a pager with the views of a fixed list of MealListFragment pages, titled from a
 * parallel string array that needs at least as many entries as there are fragments. Each fragment
 * is added to the FragmentManager the first time its page is shown. After that, its view is only
 * attached to or detached from the pager container, and the fragment stays added.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telbefen.yaoxiansheng.mine.ui.MealListFragment;

import java.util.List;

public class PagerFragmentAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private List<MealListFragment> fragments;
    private String[] titles;

    public PagerFragmentAdapter(FragmentManager fm,
                                List<MealListFragment> fragments, String[] titles) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);

        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            // Runs the add at once, so the fragment's view exists before getView() is used below.
            fragmentManager.executePendingTransactions();
        }

        // The view is added only when it has no parent, because adding a view that already has a
        // parent throws IllegalStateException.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }

        // The page key is the view itself, which is why isViewFromObject compares by identity.
        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return (view == obj);
    }

}
