/*
 * Runs the shake meal-list request for one set of user, location, beacon and paging values off the
 * main thread and reports the outcome to an optional callback. The constructor only stores the
 * inputs. doInBackground hands them in order to the repository, and onResult turns the returned
 * ResponseBean into onSuccess or onFailure. onPreExecute and onResult check the callback for null
 * before each call, so the task can run without a listener.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Loads requestShakeMealList in the background; callback may be null.
 */
class ShakeMealListTask extends BackgroundTask
{
	final MealRequest			repository;
	final RequestCallback		callback;
	
	final String				userId;
	final String				longitude;
	final String				latitude;
	final String				regionCode;
	final String				major;
	final String				minor;
	final String				type;
	final String				loc;
	final String				listId;
	final String				beaconId;
	final String				page;
	
	ShakeMealListTask(MealRequest repository, RequestCallback requestCallback, String userId, String longitude,
			String latitude, String regionCode, String major, String minor, String type, String loc, String listId,
			String beaconId, String page
	)
	{
		this.repository = repository;
		this.callback = requestCallback;
		
		this.userId = userId;
		this.longitude = longitude;
		this.latitude = latitude;
		this.regionCode = regionCode;
		this.major = major;
		this.minor = minor;
		this.type = type;
		this.loc = loc;
		this.listId = listId;
		this.beaconId = beaconId;
		this.page = page;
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
		// A null result calls neither onSuccess nor onFailure, so a listener that reacted to
		// onStart gets no closing call.
		if (result != null)
		{
			ResponseBean response = (ResponseBean) result;
			if (response.isSuccess())
			{
				if (callback != null)
				{
					// The whole ResponseBean: the receiver reads getExtra() (homeImage, beaconId)
					// as well as getData().
					callback.onSuccess(response);
				}
			}
			else
			{
				if (callback != null)
				{
					// On failure only the info text is passed on, not the response.
					callback.onFailure(response.getInfo());
				}
			}
		}
	}
	
	@Override
	protected Object doInBackground()
	{
		return repository.requestShakeMealList(userId, longitude, latitude, regionCode, major, minor, type, loc,
				listId, beaconId, page);
	}
}
