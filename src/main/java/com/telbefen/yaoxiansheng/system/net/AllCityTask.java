/*
 * Runs RegionService.requestAllCities in doInBackground and handles the response in onResult.
 * onStart fires before the request; on success the region lists in the first data entry are
 * converted, stored and followed by onSuccess, otherwise onFailure gets the response info.
 * RegionService has already turned the response's datalist into the list of string maps read here.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.content.Context;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.PreferencesHelper;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Fetches all region data in the background, saves cities, areas and provinces through CityDao,
 * then stores the returned timeUnix in preferences. A parse error leaves timeUnix as it was and is
 * reported through onFailure.
 */
class AllCityTask extends BackgroundTask {
	final RegionService service;
	final RequestCallback callback;
	/**
	 * Sent unchanged as the request's timeUnix parameter; the value stored afterwards is the one
	 * the server returns, not this one.
	 */
	final String timeUnix;

	AllCityTask(final RegionService service, final RequestCallback callback,String timeUnix) {
		this.service = service;
		this.callback = callback;
		this.timeUnix = timeUnix;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(final Object result) {
		final ResponseBean resp = (ResponseBean) result;
		if (resp.isSuccess()) {
			
			// requestAllCities replaced the data with the parsed datalist array; only its first
			// map is read, and it holds the CityList, areaList, provinceList and timeUnix entries.
			List<HashMap<String,String>> mapList = (List<HashMap<String, String>>) resp.getData();
			
			Logger.debug("timeUnix"+mapList.get(0).get("timeUnix"));
			
			try {
				List<CityBean> cities =  BaseEntity.toModelList(mapList.get(0).get("CityList"), CityBean.class);
				List<CityBean> areas =  BaseEntity.toModelList(mapList.get(0).get("areaList"), CityBean.class);
				List<CityBean> provinces =  BaseEntity.toModelList(mapList.get(0).get("provinceList"), CityBean.class);
				
				Logger.debug("requestAllCity= CityList =>>"+mapList.get(0).get("CityList").toString());
				Logger.debug("requestAllCity= areaList =>>"+mapList.get(0).get("areaList").toString());
				Logger.debug("requestAllCity= provinceList =>>"+mapList.get(0).get("provinceList").toString());
				

				// A list with no entries skips its save, so an empty areaList means
				// CityDao.saveAreas is not called while the cities and provinces are still saved.
				if (cities.size()>0) {
					CityDao.saveCities(cities);
				}
				
				if (areas.size()>0) {
					CityDao.saveAreas(areas);
				}
				
				if (provinces.size()>0) {
					CityDao.saveProvinces(provinces);
				}
				
				// timeUnix is stored only after the lists are parsed and saved.
				PreferencesHelper.getInstance(
						Tapplication.appContext.getString(R.string.preferencename),
						Context.MODE_PRIVATE).putString2(Tapplication.appContext.getString(R.string.timeUnix),mapList.get(0).get("timeUnix"));
				
			} catch (JSONException e) {
				 // A parse error is printed and reported through onFailure.
				 e.printStackTrace();
				 if (callback != null) {
					 callback.onFailure(Tapplication.appContext.getString(R.string.parseexception));
				 }
				 return;
			}
			// Reached only after parsing and saving finish; the callback gets the raw list of
			// maps, not the CityBean lists built above.
			if (callback != null) {
				callback.onSuccess(resp.getData());
			}

		} else if (callback != null) {
			callback.onFailure(resp.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {

		final ResponseBean resp = service.requestAllCities(timeUnix);
		return resp;

	}

}
