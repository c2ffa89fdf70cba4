/*
 * Asks the ShakeRiceOutService.getShakeOneShake service for a shake result from beacon, position,
 * phone and user values. It sends the request through ApiClient and reshapes a successful reply so
 * that its data is a URL string. requestShakeGreensAsync passes the same arguments, with this API
 * and the callback, to a ShakeGreensTask, whose background step calls requestShakeGreens.
 */
package com.telbefen.yaoxiansheng.greens;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

import org.json.JSONException;

public class ShakeGreensApi {

    private JsonParser jsonParser = new JsonParser();

    final ResponseBean requestShakeGreens(String uuid, String major, String minor, String y, String x, String phone, String userId, String beaconArrayList) {
        // buildParams seeds the map for the named service. The eight values below are added as
        // plain string entries, with the beacon list under "beacon_list".
        HashMap<String, String> parames = ApiClient.buildParams("ShakeRiceOutService.getShakeOneShake");
        parames.put("uuid", uuid);
        parames.put("major", major);
        parames.put("minor", minor);
        parames.put("y", y);
        parames.put("x", x);
        parames.put("phone", phone);
        parames.put("userId", userId);
        parames.put("beacon_list", beaconArrayList);
        Logger.debug("requesteShakeGreens params  === " + parames.toString());
        ResponseBean responseBean = ApiClient.request(parames);
        Logger.debug("requesteShakeGreens==>" + responseBean.toString());
        if (responseBean.isSuccess()) {
            try {
                // A successful reply's data must be a JSON object: its "msg" becomes the info text
                // and its "url" becomes the data, so callers receive a URL string. A missing key
                // yields null from the HashMap.
                HashMap<String, String> map = jsonParser.parseToMap(responseBean.getData().toString());

                responseBean.setInfo(map.get("msg"));
                responseBean.setData(map.get("url"));
            } catch (JSONException e) {
                // When the data cannot be parsed, status -2 and the localized parse-failure text
                // replace the server's result.
                responseBean.setStatus(-2);
                responseBean.setInfo(Tapplication.appContext.getString(R.string.data_parse_failure));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    public void requestShakeGreensAsync(String uuid, String major, String minor, String y, String x, String phone, String userId, String beaconArrayList, final RequestCallback callback) {
        new ShakeGreensTask(this, callback, uuid, major, minor, y, x, phone, userId, beaconArrayList);
    }
}
