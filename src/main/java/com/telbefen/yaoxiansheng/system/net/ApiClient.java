/*
 * Sends every API call as a POST to one endpoint. buildParams starts a map with the service method
 * name and fixed version and key fields, callers add their fields, and request posts the map to
 * Tapplication.apiBaseUrl. parseResponse then turns the reply into a ResponseBean with status,
 * info and data. Caught I/O, timeout and JSON failures become negative statuses with a localized
 * message: -1 for failures before a reply and -2 for an unusable reply.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HttpClient;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class ApiClient {

    /**
     * Fetches the server time and stores in Tapplication.exitTime the gap between server seconds
     * and local seconds. For example, a server time of 1700 and a local clock of 1695400 ms gives
     * 1700 minus 1695, which is 5. The time field is treated as seconds, as the multiply by 1000
     * for display shows. A failed response leaves exitTime unchanged; a JSON error resets it to 0.
     */
    public static ResponseBean getSysTime(){
        HashMap<String, String> params = buildParams("UserAccountOutService.getTime");
        params.put("userId", "1");
        ResponseBean responseBean = request(params);
        Logger.debug("getSysTime==>>"+responseBean.toString());
        if (responseBean.isSuccess()){
            try {
                String data = responseBean.getData().toString();
                JsonParser parser = new JsonParser();
                HashMap<String, String> jsonMap = parser.parseToMap(data);
                // A missing or empty time field yields 0. A non-numeric one makes Long.valueOf
                // throw NumberFormatException, which is not among the caught exceptions.
                long sysTime = StringUtils.isNullOrEmpty(jsonMap.get("time")) ? 0 : Long.valueOf(jsonMap.get("time"));
                Logger.debug("sysTime milles  == "+sysTime);
                Logger.debug("getSysTime  sysTime=>" + TimeUtils.formatMillis(sysTime * 1000, "yyyy-MM-dd HH:mm:ss"));
                Tapplication.exitTime =sysTime - TimeUtils.currentTimeMillis()/1000;
                Logger.debug("getSysTime  differenceTime=>" + Tapplication.exitTime);
            }catch (JSONException e){
                Tapplication.exitTime = 0;
                e.printStackTrace();
            }
        }
        return responseBean;
    }

    /**
     * Checks connectivity before posting; with no network nothing is sent, and the result is
     * status -1 with the network error text.
     */
    public static ResponseBean request(HashMap<String, String> params) {
        ResponseBean responseBean = new ResponseBean();
        try {
            HttpClient http = new HttpClient();
            if (http.isNetworkAvailable(Tapplication.appContext)) {
                Logger.debug("params==" + params.keySet().toString());
                String response = http.post(Tapplication.apiBaseUrl, 5000, params);
                responseBean = parseResponse(response);
            }else {
                responseBean.setStatus(-1);
                responseBean.setInfo(Tapplication.appContext.getString(R.string.errorSystemNet));
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            responseBean.setStatus(-1);
            responseBean.setInfo(Tapplication.appContext.getString(R.string.errorServerBusy));
        } catch (IOException e) {
            e.printStackTrace();
            responseBean.setStatus(-1);
            responseBean.setInfo(Tapplication.appContext.getString(R.string.errorServerException));
        }catch (TimeoutException e) {
            e.printStackTrace();
            responseBean.setStatus(-1);
            responseBean.setInfo(Tapplication.appContext.getString(R.string.errorServerBusy));
        }
        return responseBean;
    }

    /**
     * Unlike request, upload does no connectivity check and catches nothing itself; the reply goes
     * straight to parseResponse.
     */
    public static ResponseBean upload(HashMap<String, String> params, HashMap<String, File> files) {
        HttpClient http = new HttpClient();
        String response = http.upload(Tapplication.uploadUrl, params, files);
        ResponseBean responseBean = parseResponse(response);
        return responseBean;
    }

    /**
     * Returns a new mutable map on each call, so callers may add fields without affecting other
     * requests.
     */
    public static HashMap<String, String> buildParams(String method) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("method", method);
        map.put("v", "1.0");
        map.put("app_key", "10");
        return map;
    }

    /**
     * TextUtils.isEmpty treats null and zero length alike, so both skip the put.
     */
    public static void putIfNotEmpty(HashMap<String, String> map, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(name, value);
        }
    }

    public static ResponseBean parseResponse(String responseData) {
        ResponseBean responseBean = new ResponseBean();
        // A reply that is exactly the text error counts as a failed call with status -2, without
        // any JSON parsing.
        if ("error".equals(responseData)) {
            responseBean.setStatus(-2);
            responseBean.setInfo(Tapplication.appContext.getString(R.string.errorServerException));
        } else {
            try {
                JsonParser parser = new JsonParser();
                HashMap<String, String> jsonMap = parser.parseToMap(responseData);
                // A missing or empty status is replaced by 10000 through defaultIfEmpty before
                // being parsed to int. Info and data are copied as plain strings from the JSON
                // map.
                int status = Integer.valueOf(StringUtils.defaultIfEmpty(jsonMap.get("status"), "10000"));
                responseBean.setStatus(status);
                responseBean.setInfo(jsonMap.get("info"));
                responseBean.setData(jsonMap.get("data"));
            } catch (JSONException e) {
                responseBean.setStatus(-2);
                responseBean.setInfo(Tapplication.appContext.getString(R.string.errorServerException));
                e.printStackTrace();
            }
        }
        return responseBean;
    }

}
