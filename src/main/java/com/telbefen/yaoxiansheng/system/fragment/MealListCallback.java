/*
 * Handles the paged meal-list response for MealFragment: it ends the pull refresh and loading
 * state, loads the header image, replaces or appends the page's meals, decides whether another
 * page may be fetched, and adds or removes an empty-state footer. The paging state (pageNo,
 * resultCount, meals) lives on the fragment and is advanced here, so the next request depends on
 * this callback having run. On failure an empty list gets a no-network footer, a filled one only a
 * toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;

class MealListCallback implements RequestCallback {
    final MealFragment mealFragment;

    MealListCallback(MealFragment fragment) {
        mealFragment = fragment;
    }


    @Override
    public void onStart() {
    }


    @Override
    public void onSuccess(Object obj) {
        // Refresh and loading are ended before the null check, so the spinner stops even when the
        // body is empty.
        mealFragment.listView.cancelRefresh();
        mealFragment.hideLoading();
        if (obj == null) {
            //返回体的数据为空
        } else {
            ResponseBean bean = (ResponseBean) obj;
            HashMap map = (HashMap) bean.getExtra();

            // homeImage in the extra map is a path appended to Tapplication.fileUrl.
            Glide.with(Tapplication.appContext).load(Tapplication.fileUrl + (String) map.get("homeImage"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).
                    centerCrop().placeholder(R.drawable.icon_default_image).
                    into(mealFragment.headerIcon);
            ArrayList beanList = (ArrayList) bean.getData();

            // Captured before pageNo may be incremented below, so the scroll to the top at the end
            // still knows this was the first page.
            boolean firstPage = 1 == mealFragment.pageNo;
            if (1 == mealFragment.pageNo) {
                // Page 1 is a fresh load or refresh, so earlier pages are dropped and keyword is
                // taken from beaconId only then.
                mealFragment.meals.clear();
                mealFragment.keyword = (String) map.get("beaconId");
            }

            // resultCount holds the size before appending, so comparing it with the new size tells
            // whether this page added anything.
            mealFragment.resultCount = mealFragment.meals.size();
            mealFragment.meals.addAll(beanList);

            // Another page is allowed only if this one added items and was full: 10 items move
            // pageNo from 1 to 2, while 7 or 0 items pause loading more.
            if (mealFragment.resultCount != mealFragment.meals.size() && beanList.size() >= 10) {//数据不为空，刷新有效果
                mealFragment.pageNo++;
            } else {
                mealFragment.listView.pause();
            }

            // The footer is created once and kept in guideDialog, so repeated empty results do not
            // stack footers; it is removed as soon as any meal exists.
            if (mealFragment.meals.size() == 0) {
                if (mealFragment.guideDialog == null) {
                    mealFragment.listView.resume();
                    mealFragment.guideDialog = new TitleBarView(mealFragment.context);
                    mealFragment.guideDialog.setActionListener(new EmptyFooterClickListener(MealListCallback.this));
                    ((ListView) mealFragment.listView.getContentView()).addFooterView(mealFragment.guideDialog);
                }
            } else if (mealFragment.guideDialog != null) {
                ((ListView) mealFragment.listView.getContentView()).removeFooterView(mealFragment.guideDialog);
                mealFragment.guideDialog = null;
            }

            mealFragment.mealAdapter.notifyDataSetChanged();
            Logger.debug(" ===  meal fragment == refresh ==");
            // Only a first page scrolls back to the top; later pages keep the user's position.
            if (firstPage) {
                ((ListView) mealFragment.listView.getContentView()).setSelection(0);
            }
        }

    }


    @Override
    public void onFailure(String errMsg) {
        mealFragment.hideLoading();
        mealFragment.listView.cancelRefresh();
        // With nothing listed, the failure is shown in the footer as a no-network icon, reusing
        // the footer if it exists; with meals already listed, only a toast appears and the list
        // stays.
        if (mealFragment.meals.size() == 0) {
            if (mealFragment.guideDialog == null) {
                mealFragment.guideDialog = new TitleBarView(mealFragment.context);
                ((ListView) mealFragment.listView.getContentView()).addFooterView(mealFragment.guideDialog);
                mealFragment.guideDialog.setIconResourceAlt(R.drawable.icon_no_network);
            } else if (mealFragment.guideDialog != null) {
                mealFragment.guideDialog.setIconResourceAlt(R.drawable.icon_no_network);
            }
        } else {
            ToastUtils.showToast(mealFragment.context, errMsg);
        }
    }
}
