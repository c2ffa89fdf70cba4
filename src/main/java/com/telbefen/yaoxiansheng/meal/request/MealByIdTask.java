/*
 * Runs MealRequest.requestDishesInfo for one meal id as a background task and reports to an
 * optional callback. onStart is called before the work, then onSuccess with the response data or
 * onFailure with the response's info text.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealByIdTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	final String mealId;
	
	MealByIdTask(MealRequest repository, RequestCallback requestCallback, String mealId)
	{
		this.repository = repository;
		this.callback = requestCallback;
		this.mealId = mealId;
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
		// A null result still ends in onFailure, with an empty message.
		if (result!=null)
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
		else
		{
			if (callback != null)
			{
				callback.onFailure("");
			}
		}
	}
	
	@Override
	protected Object doInBackground()
	{
		return repository.requestDishesInfo(mealId);
	}
}
