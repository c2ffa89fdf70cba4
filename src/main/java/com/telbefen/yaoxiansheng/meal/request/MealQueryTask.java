/*
 * Runs MealRequest.requestSpellRice with seven string arguments plus a MealBean as a background
 * task and reports to an optional callback. onStart is called first, then onSuccess with the
 * response data or onFailure with the response's info text.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealQueryTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	final String				arg1;
	final String				arg2;
	final String				arg3;
	final String				arg4;
	final String				arg5;
	final String				arg6;
	final String				arg7;
	/**
	 * Passed to requestSpellRice as its last argument, after arg1 to arg7 in constructor order.
	 */
	final MealBean	order;
	
	MealQueryTask(MealRequest repository, RequestCallback requestCallback, String arg1, String arg2, String arg3,
			String arg4, String arg5, String arg6, String arg7, MealBean order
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
		this.arg7 = arg7;
		this.order = order;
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
		// The outcome is decided only by the ResponseBean's isSuccess flag; its data or info is
		// all that reaches the callback.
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
		return repository.requestSpellRice(arg1, arg2, arg3, arg4, arg5, arg6, arg7, order);
	}
}
