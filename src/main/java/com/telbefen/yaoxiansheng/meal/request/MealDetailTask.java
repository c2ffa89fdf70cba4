/*
 * Runs MealRequest.requestCancelOrKick with three string arguments as a background task. The
 * callback gets onStart first, then onSuccess with the response data or onFailure with the
 * response's info text.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealDetailTask extends BackgroundTask
{
	final MealRequest	repository;
	final RequestCallback		callback;
	
	final String				arg1;
	final String				arg2;
	final String				arg3;
	
	MealDetailTask(MealRequest repository, RequestCallback requestCallback, String arg1, String arg2,
			String arg3
	)
	{
		this.repository = repository;
		this.callback = requestCallback;
		
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}
	
	@Override
	protected void onPreExecute()
	{
		// No null check is made here or in onResult, so this task needs a non-null callback and a
		// non-null ResponseBean result.
		callback.onStart();
	}
	
	@Override
	protected void onResult(Object result)
	{
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess())
		{
			callback.onSuccess(response.getData());
		}
		else
		{
			callback.onFailure(response.getInfo());
		}
	}
	
	@Override
	protected Object doInBackground()
	{
		return repository.requestCancelOrKick(arg1, arg2, arg3);
	}
}
