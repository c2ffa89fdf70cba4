/*
 * Requests region data from the server: hot cities as a list of CityBean, and the full province,
 * city and area set as parsed maps. The blocking request methods run inside HotCityTask and
 * AllCityTask, which the public fetch methods create with the caller's callback.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;

import java.util.HashMap;

import org.json.JSONException;

public class RegionService {
	
	
	final ResponseBean requestHotCities() {
		final HashMap<String, String> params = ApiClient.buildParams("RegionOutService.getRegionIsHot");
		params.put("userid", "1");
		final ResponseBean resp = ApiClient.request(params);
		Logger.debug("requestHotCity==>>"+resp.toString());
		if (resp.isSuccess()) {
			BaseEntity.setResponseObjectList(resp, CityBean.class, "datalist");
		}



		return resp;

	}
	
	
		
		final ResponseBean requestAllCities(String timeUnix) {
			
			final HashMap<String, String> params = ApiClient.buildParams("RegionOutService.getPcq");
			params.put("timeUnix", timeUnix);
			
			final ResponseBean resp = ApiClient.request(params);
			Logger.debug("requestAllCity==>>"+resp.toString());
			
			if (resp.isSuccess()) {
				// On success the data is still the raw JSON string; its "datalist" member is read
				// as a string and parsed again into the list of maps that AllCityTask reads.
				String result = (String) resp.getData();
				JsonParser jp = new JsonParser();
				try {
					HashMap<String, Object> map = jp.parseObject(result);
	                resp.setData(jp.parseArray((String) map.get("datalist")));
				} catch (JSONException e) {
					// On a parse error the response gets status -2 and the parse-error text, and
					// its data stays as the raw string.
					resp.setStatus(-2);
					resp.setInfo(Tapplication.appContext.getString(R.string.parseexception));
					 e.printStackTrace();
				}
			}
			return resp;

		}
		
		
		/**
		 * The task is only constructed here; the blocking request runs in its doInBackground and
		 * the result reaches the callback through its onResult.
		 */
		public void fetchHotCities(RequestCallback callback) {
			new HotCityTask(this, callback);
		}
		
		public void fetchAllCities(String timeUnix,RequestCallback callback) {
			new AllCityTask(this, callback,timeUnix);
		}
}
