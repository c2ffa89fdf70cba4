/*
 * Receives location results from the Baidu location client and shares them through
 * LocationHelper's static fields and the application's global state. A null result or a server
 * error goes to the registered callback's onLocationFailed. Any other result stores longitude and
 * latitude on the user info and copies non-null city, province and district names to the city
 * helper. It then unregisters the listener, stops the client and calls onLocationReceived. Every
 * non-null result is finally written to the debug log, with a description chosen by its location
 * type.
 */
package com.telbefen.yaoxiansheng.system.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

final class BaiduLocationHandler implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation reverseGeodecodeResult) {
		// Only a null result or TypeServerError counts as failure here; every other location type
		// takes the branch below.
		if (reverseGeodecodeResult == null || reverseGeodecodeResult.getLocType() == BDLocation.TypeServerError) {
			// The callback is a static field that may be unset, so it is checked before each use.
			if (LocationHelper.callback != null) {
				LocationHelper.callback.onLocationFailed();
			}
		} else {

			Tapplication.userInfo.setLongitude(reverseGeodecodeResult.getLongitude());
			Tapplication.userInfo.setLatitude(reverseGeodecodeResult.getLatitude());


			// A null name is skipped, so the matching city helper setter is not called.
			if (reverseGeodecodeResult.getCity() != null) {
				Tapplication.cityHelper.setCityName(reverseGeodecodeResult.getCity());
			}
			if (reverseGeodecodeResult.getProvince() != null) {
				Tapplication.cityHelper.setProvinceName(reverseGeodecodeResult.getProvince());
			}
			if (reverseGeodecodeResult.getDistrict() != null) {
				Tapplication.cityHelper.setAreaName(reverseGeodecodeResult.getDistrict());
			}

			// 定位成功后注销监听并停止定位
			LocationHelper.locationClient.removeListener(LocationHelper.locationListener);
			LocationHelper.locationClient.stop();

			// Reached only after the client has been stopped and this listener removed.
			if (LocationHelper.callback != null) {
				LocationHelper.callback.onLocationReceived(reverseGeodecodeResult);
			}

		}

		// The failure branch above also handles null, so this return only skips the log text.
		if (reverseGeodecodeResult == null) {
			return;
		}

		// The summary is built for every non-null result, server errors included, but Logger
		// writes it only when debugging is enabled.
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(reverseGeodecodeResult.getTime());
		sb.append("\nerror code : ");
		sb.append(reverseGeodecodeResult.getLocType());
		sb.append("\nlatitude : ");
		sb.append(reverseGeodecodeResult.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(reverseGeodecodeResult.getLongitude());
		sb.append("\nradius : ");
		sb.append(reverseGeodecodeResult.getRadius());
		sb.append("\nCountryCode : ");
		sb.append(reverseGeodecodeResult.getCountryCode());
		sb.append("\nCountry : ");
		sb.append(reverseGeodecodeResult.getCountry());
		sb.append("\ncitycode : ");
		sb.append(reverseGeodecodeResult.getCityCode());
		sb.append("\ncity : ");
		sb.append(reverseGeodecodeResult.getCity());
		sb.append("\nDistrict : ");
		sb.append(reverseGeodecodeResult.getDistrict());
		sb.append("\nStreet : ");
		sb.append(reverseGeodecodeResult.getStreet());
		sb.append("\naddr : ");
		sb.append(reverseGeodecodeResult.getAddrStr());
		sb.append("\nDescribe: ");
		sb.append(reverseGeodecodeResult.getLocationDescribe());
		sb.append("\nDirection(not all devices have value): ");
		sb.append(reverseGeodecodeResult.getDirection());
		sb.append("\nPoi: ");
		// POI names follow the "Poi: " label, each ending with ';'; a null or empty list leaves
		// the label blank.
		if (reverseGeodecodeResult.getPoiList() != null && !reverseGeodecodeResult.getPoiList().isEmpty()) {
			for (int i = 0; i < reverseGeodecodeResult.getPoiList().size(); i++) {
				Poi poi = (Poi) reverseGeodecodeResult.getPoiList().get(i);
				sb.append(poi.getName() + ";");
			}
		}
		// Extra fields and a description depend on the location type; types not listed here get no
		// description.
		if (reverseGeodecodeResult.getLocType() == BDLocation.TypeGpsLocation) {
			sb.append("\nspeed : ");
			sb.append(reverseGeodecodeResult.getSpeed());
			sb.append("\nsatellite : ");
			sb.append(reverseGeodecodeResult.getSatelliteNumber());
			sb.append("\nheight : ");
			sb.append(reverseGeodecodeResult.getAltitude());
			sb.append("\ndescribe : ");
			sb.append("gps定位成功");
		} else if (reverseGeodecodeResult.getLocType() == BDLocation.TypeNetWorkLocation) {
			// 运营商信息
			sb.append("\noperationers : ");
			sb.append(reverseGeodecodeResult.getOperators());
			sb.append("\ndescribe : ");
			sb.append("网络定位成功");
		} else if (reverseGeodecodeResult.getLocType() == BDLocation.TypeOffLineLocation) {
			sb.append("\ndescribe : ");
			sb.append("离线定位成功，离线定位结果也是有效的");
		} else if (reverseGeodecodeResult.getLocType() == BDLocation.TypeServerError) {
			sb.append("\ndescribe : ");
			sb.append(
					"服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
		} else if (reverseGeodecodeResult.getLocType() == BDLocation.TypeNetWorkException) {
			sb.append("\ndescribe : ");
			sb.append("网络不同导致定位失败，请检查网络是否通畅");
		} else if (reverseGeodecodeResult.getLocType() == BDLocation.TypeCriteriaException) {
			sb.append("\ndescribe : ");
			sb.append(
					"无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
		}
		Logger.debug(sb.toString());
	}
}
