/*
 * Runs MealRequest.requestUserMealList with four string arguments as a background task and reports
 * to an optional callback. onStart is called before the work, then onSuccess with the response
 * data or onFailure with the response's info text.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealSearchTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	/**
	 * The four values go to requestUserMealList unchanged and in constructor order.
	 */
	final String				arg1;
	final String				arg2;
	final String				arg3;
	final String				arg4;
	
	MealSearchTask(MealRequest repository, RequestCallback requestCallback, String arg1, String arg2, String arg3,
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
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess())
		{
			if (callback != null)
			{
				callback.onSuccess(response.getData());
			}
		}
		else
		{
			if (callback != null)
			{
				callback.onFailure(response.getInfo());
			}
		}
	}
	
	@Override
	protected Object doInBackground()
	{
		return repository.requestUserMealList(arg1, arg2, arg3, arg4);
	}
}
