/*
 * Applies the result of a meal-list page request to a MealListFragment, reading and writing its
 * fields directly. It merges the page into meals, either advances or stops paging, shows an empty
 * or error footer, and refreshes the adapter.
 */
package com.telbefen.yaoxiansheng.mine.ui;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class MealListCallback implements RequestCallback {
    final MealListFragment fragment;

    MealListCallback(MealListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object object) {
        ArrayList<MealBean> list = (ArrayList<MealBean>) object;
        //首页将列表清空
        boolean firstPage = 1 == fragment.page;
        if (firstPage) {
            fragment.meals.clear();
        }
        //将请求到的数据添加到列表
        fragment.previousCount = fragment.meals.size();
        fragment.meals.addAll(list);
        //页面逻辑
        if (fragment.previousCount == fragment.meals.size() || list.size() < 10) {
            fragment.listView.pause();
        } else {
            fragment.page++;
        }
        fragment.listView.cancelRefresh();
        //更新列表显示
        if (firstPage) {
            ((ListView) fragment.listView.getContentView()).setSelection(0);
        }
        // With no meals at all, a footer shows the empty icon; it is created once and then reused,
        // and it is removed once rows exist.
        if (fragment.meals.size() == 0) {
            if (null == fragment.footerView) {
                fragment.listView.resume();
                fragment.footerView = new TitleBarView(fragment.context);
                fragment.footerView.setIconResourceAlt(R.drawable.empty_order);
                ((ListView) fragment.listView.getContentView()).addFooterView(
                        fragment.footerView);
            } else {
                fragment.footerView.setIconResourceAlt(R.drawable.empty_order);
            }
        } else {
            if (null != fragment.footerView) {
                ((ListView) fragment.listView.getContentView()).removeFooterView(
                        fragment.footerView);
                fragment.footerView = null;
            }
        }
        //更新数据显示
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        fragment.listView.cancelRefresh();
        // The connect-failed footer appears only when nothing is listed yet; otherwise existing
        // rows stay and the message is shown as a toast.
        if (fragment.meals.size() == 0) {
            if (null == fragment.footerView) {
                fragment.footerView = new TitleBarView(fragment.context);
                fragment.footerView.setIconResourceAlt(R.drawable.connect_failed);
                ((ListView) fragment.listView.getContentView()).addFooterView(fragment.footerView);
            } else {
                fragment.footerView.setIconResourceAlt(R.drawable.connect_failed);
            }
        } else {
            ToastUtils.showToast(fragment.context, message);
        }
    }
}
