/*
 * Shows one user's meals in a pull-to-refresh list and loads them page by page through
 * MealRequest. onCreateView inflates the list first. onActivityCreated then builds the backing
 * list, the adapter, the loading dialog and the request object, and starts the first load. A
 * pull-down resets to page 1 and reloads, while a pull-up loads the current page. MealLoadCallback
 * receives each reply and writes meals, page, total, footerView and the list state directly, so
 * these package fields are shared between the two classes.
 */
package com.telbefen.yaoxiansheng.meal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.MealListAdapter;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

public class MealListFragment extends Fragment implements OnPullListener
{
	PullToRefreshListView					listView;
	MealListAdapter							adapter;
	ArrayList<MealBean>						meals;
	SweetAlertDialog						loadingDialog;
	private MealRequest						repository;
	/**
	 * Number of items per request, sent as text in each load and also given to the adapter; it is
	 * reread from the arguments when the framework recreates the fragment.
	 */
	private int								pageSize	= 1;
	/**
	 * Next page to request; MealLoadCallback advances it after a full reply, and it is reset to 1
	 * on pull-down and when the activity is created.
	 */
	public int								page		= 1;
	int										total		= 0;
	/**
	 * Empty-state footer, non-null only while it is attached to the list.
	 */
	TitleBarView							footerView	= null;
	Context									context;
	private UserBean						userInfo;
	public MealListFragment()
	{
		super();
	}
	
	/**
	 * Only this constructor sets context and userInfo, which loading and the adapter rely on; its
	 * arguments give them back to a fragment that the framework recreates.
	 */
	@SuppressLint("ValidFragment")
	public MealListFragment(Context context, int pageSize, UserBean userInfo)
	{
		super();
		this.context = context;
		this.pageSize = pageSize;
		this.userInfo = userInfo;
		Bundle arguments = new Bundle();
		arguments.putInt("pagesize", pageSize);
		arguments.putSerializable("userbean", userInfo);
		setArguments(arguments);
	}
	
	/**
	 * Requests the current page for the viewed user's id, with the signed-in user's id from
	 * Tapplication as the second argument; each load gets a new MealLoadCallback bound to this
	 * fragment.
	 */
	private void loadPage(String pageSize)
	{
		this.repository.fetchUserMealList(userInfo.getUserId(), Tapplication.userInfo.getUserId(), pageSize, page + "",
				new MealLoadCallback(this));
	}
	
	@Override
	public void onPullDownRefresh()
	{
		page = 1;
		loadPage("" + this.pageSize);
	}
	
	@Override
	public void onPullUpLoad()
	{
		// Page is not changed here, because the previous successful reply already advanced it when
		// that reply was full.
		loadPage("" + this.pageSize);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Context is null only after the framework recreated the fragment through the no-argument
		// constructor, so the values are restored from the arguments the other constructor stored.
		if (context == null) {
			context = getActivity();
			pageSize = getArguments().getInt("pagesize");
			userInfo = (UserBean) getArguments().getSerializable("userbean");
		}
		meals = new ArrayList<MealBean>();
		repository = new MealRequest();
		// listView must already exist here; the framework calls onCreateView before
		// onActivityCreated.
		adapter = new MealListAdapter(context, meals, pageSize);
		((ListView) listView.getContentView()).setAdapter(adapter);
		page = 1;
		listView.setOnRefreshListener(this);
		loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		loadingDialog.setTitleText(getString(R.string.dialog_loading));
		loadingDialog.setCanceledOnTouchOutside(false);
		// The dialog is built before this call because the callback's onStart shows it.
		loadPage("" + this.pageSize);
		((ListView) listView.getContentView()).setOnItemClickListener(new MealItemClickListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		listView = (PullToRefreshListView) inflater.inflate(R.layout.meallist, container, false);
		return listView;
	}

}
