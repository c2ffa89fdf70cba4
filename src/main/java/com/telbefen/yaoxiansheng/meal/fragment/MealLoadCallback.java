/*
 * Applies the reply of a MealListFragment page load to that fragment. It shows and hides the
 * loading dialog, merges the fetched meals into the list, moves the page counter, and adds or
 * removes an empty-state footer. It writes straight into the fragment's package fields, so the
 * fragment must have run onActivityCreated before any load starts.
 */
package com.telbefen.yaoxiansheng.meal.fragment;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class MealLoadCallback implements RequestCallback
{
	final MealListFragment owner;
	
	MealLoadCallback(MealListFragment owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void onStart()
	{
		owner.loadingDialog.show();
	}
	
	@Override
	public void onSuccess(Object result)
	{
		owner.loadingDialog.dismiss();
		ArrayList<MealBean> data = (ArrayList<MealBean>) result;
		
		// Captured before page can change below, so the later scroll to the top still knows that
		// this was a first-page reply.
		boolean firstPage = owner.page == 1;
		if (1 == owner.page)
		{
			owner.meals.clear();
		}
		
		// total holds the size before this reply is added.
		owner.total = owner.meals.size();
		owner.meals.addAll(data);
		// Advances only when the reply added items and held at least 10. Otherwise further
		// pull-up loading pauses.
		if (!(owner.total == owner.meals.size()) && data.size() >= 10)
		{
			// For example, a 10-item reply on page 1 moves page to 2, while a 7-item reply leaves
			// page at 1 and pauses the list.
			owner.page++;
		}
		else
		{
			owner.listView.pause();
		}
		
		owner.listView.cancelRefresh();
		if (firstPage)
		{
			((ListView) owner.listView.getContentView()).setSelection(0);
		}
		
		// An empty list after the merge gets the footer once; a later non-empty reply removes it
		// and clears the field again.
		if (owner.meals.size() == 0)
		{
			if (owner.footerView == null)
			{
				owner.listView.resume();
				owner.footerView = new TitleBarView(owner.context);
				((ListView) owner.listView.getContentView()).addFooterView(owner.footerView);
			}
			
		}
		else
		{
			if (owner.footerView != null)
			{
				((ListView) owner.listView.getContentView()).removeFooterView(owner.footerView);
				owner.footerView = null;
			}
		}
		owner.adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFailure(String message)
	{
		owner.loadingDialog.dismiss();
		owner.listView.cancelRefresh();
		// If a load fails while nothing is shown, the footer turns into an error icon; if items
		// are already shown, the list is kept and only a toast with the message appears.
		if (owner.meals.size() == 0)
		{
			if (owner.footerView == null)
			{
				owner.footerView = new TitleBarView(owner.context);
				owner.footerView.setIconResourceAlt(R.drawable.searchfail_normal);
				((ListView) owner.listView.getContentView()).addFooterView(owner.footerView);
			}
			else
			{
				owner.footerView.setIconResourceAlt(R.drawable.searchfail_normal);
			}
		}
		else
		{
			ToastUtils.showToast(owner.context, message);
		}
	}
	
}
