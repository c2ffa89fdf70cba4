/*
 * Runs MealRequest.requestDishesList with four string arguments as a background task and reports
 * to an optional callback. Unlike the sibling tasks, success passes the whole ResponseBean rather
 * than its data, so the callback reads both the status fields and the data from it.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealCountTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	/**
	 * The four values go to requestDishesList unchanged and in constructor order.
	 */
	final String				arg1;
	final String				arg2;
	final String				arg3;
	final String				arg4;
	
	MealCountTask(MealRequest repository, RequestCallback requestCallback, String arg1, String arg2, String arg3,
			String arg4
	)
	{
		this.repository = repository;
		this.callback = requestCallback;
		
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}
	
	@Override
	protected void onPreExecute()
	{
		if (callback != null)
		{
			callback.onStart();
		}
	}
	
	@Override
	protected void onResult(Object result)
	{
		if (result!=null)
		{
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess())
		{
			if (callback != null)
			{
				callback.onSuccess(response);
			}
		}
		else
		{
			if (callback != null)
			{
				callback.onFailure(response.getInfo());
			}
		}}
	}
	
	@Override
	protected Object doInBackground()
	{
		return repository.requestDishesList(arg1, arg2, arg3, arg4);
	}
}
