/*
 * Runs MealRequest.requestBusinessList with six string arguments as a background task and reports
 * to an optional callback. onStart is called before the work, then onSuccess with the response
 * data or onFailure with the response's info text.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealOrderTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	/**
	 * The six values go to requestBusinessList unchanged and in constructor order.
	 */
	final String				arg1;
	final String				arg2;
	final String				arg3;
	final String				arg4;
	final String				arg5;
	final String				arg6;
	
	MealOrderTask(MealRequest repository, RequestCallback requestCallback, String arg1, String arg2, String arg3,
			String arg4, String arg5, String arg6
	)
	{
		this.repository = repository;
		this.callback = requestCallback;
		
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
		this.arg5 = arg5;
		this.arg6 = arg6;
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
		// Success is decided only by the ResponseBean's isSuccess flag.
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
		return repository.requestBusinessList(arg1, arg2, arg3, arg4, arg5, arg6);
	}
}
