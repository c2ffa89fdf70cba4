/*
 * Talks to the coupon endpoints of the remote API. Each public request method builds a task object
 * holding this service, a RequestCallback and the arguments, and that task's doInBackground calls
 * back into the matching package-private method here. Those methods build a parameter map with
 * ApiClient.buildParams from a method name, add their fields, and send it through
 * ApiClient.request. For some endpoints they then turn the response data into beans before
 * returning the ResponseBean. The tasks read isSuccess, getData and getInfo from that same
 * ResponseBean, so any change to what a method stores in data or info reaches the callback
 * directly.
 */
package com.telbefen.yaoxiansheng.wholecity.service;

import android.os.Looper;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.telbefen.yaoxiansheng.wholecity.bean.SubBusinessBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class CouponService {
    /**
     * The argument order is userId, page, longitude, latitude, regionCode, regionName, and
     * CouponListTask's constructor expects exactly this order. Swapping two of the string
     * arguments would not be caught by the compiler.
     */
    public void requestCouponList(String userId, int page,
            String longitude, String latitude,
            String regionCode, String regionName,
            RequestCallback back) {
        new CouponListTask(this, back, userId,
                page, longitude, latitude, regionCode, regionName);
    }

    public void requestBusinessList(String userId, RequestCallback back) {
        new BusinessListTask(this, back, userId);
    }

    public void requestWordCouponDetail(String cid, String userId, RequestCallback back) {
        new WordCouponDetailTask(this, back, cid, userId);
    }

    /**
     * c_major and c_minor reach ShakeCouponTask as major and minor and are sent under their
     * original names by shakeCoupon.
     */
    public void requestShakeCoupon(String userId, String c_major, String c_minor,
            String longitude, String latitude, String beaconlist, RequestCallback back) {
        new ShakeCouponTask(this, back, userId,
                c_major, c_minor, longitude, latitude, beaconlist);
    }

    public void requestSaveBusiness(String userId, String cBusinessName,
            String cBusinessArea, String cRegionId, String cBusinessAddress,
            String nBusinessType, String cContacts, String cPhone, String c_url,
            String c_uuid, String beaconlist, RequestCallback back) {
        // Looper.prepare throws if the current thread already has a Looper, so this must run on a
        // thread without one. Looper.loop then blocks this call until that Looper is quit.
        Looper.prepare();
        new SaveBusinessTask(this, back, userId,
                cBusinessName, cBusinessArea, cRegionId, cBusinessAddress, nBusinessType, cContacts,
                cPhone, c_url, c_uuid, beaconlist);
        Looper.loop();

    }

    public void requestSaveCoupon(String cBusinessId, String cCouponTheme,
            String tStartDate, String tEndDate, String nCouponType,
            String nCash, String nDiscount, String nFull, String cReduce,
            String cReduceProduct, String nCount, String nLimitCollarCount,
            String cWinningProbability, String cInstructionsForuse,
            String cUserId, String c_url, String c_major, String c_minor,
            String longitude, String latitude, String c_uuid, String beaconlist,
            RequestCallback back) {
        new SaveCouponTask(this, back, cBusinessId, cCouponTheme, tStartDate,
                tEndDate, nCouponType, nCash, nDiscount, nFull, cReduce,
                cReduceProduct, nCount, nLimitCollarCount, cWinningProbability,
                cInstructionsForuse, cUserId, c_url, c_major, c_minor,
                longitude, latitude, c_uuid, beaconlist);
    }

    public void requestCouponDetail(String cid, RequestCallback back) {
        new CouponDetailTask(this, back, cid);
    }

    public void requestCouponExchange(String cid, String userId,
            RequestCallback back) {
        new CouponExchangeTask(this, back, cid, userId);
    }

    public void requestReceiveCoupon(String cid, RequestCallback back) {
        new ReceiveCouponTask(this, back, cid);
    }

    /**
     * Builds a list of BusinessBean from a nested response and stores it as the response data.
     */
    final ResponseBean getBusinessList(String userId) {
        HashMap<String, String> params;
        String method = "CouponOutService.getBusinessList";
        params = ApiClient.buildParams(method);
        params.put("userId", userId);
        ResponseBean ret = ApiClient.request(params);
        ArrayList<BusinessBean> businessList = new ArrayList<>();
        if (ret.isSuccess()) {
            Logger.debug("requestBusiness==" + ret.toString());

            JsonParser parser = new JsonParser();
            try {
                // The response data is a JSON string whose datalist entry is itself a JSON string,
                // so it is parsed twice. Its NotChain and isChains entries are JSON array texts
                // that are parsed into lists of maps.
                HashMap<String, String> tmp = parser.parseMap((String) parser.parseMap((String) ret.getData()).get("datalist"));
                ArrayList<HashMap<String, String>> notChainList = parser.parseList(tmp.get("NotChain"));
                ArrayList<HashMap<String, String>> chainList = parser.parseList(tmp.get("isChains"));
                // Single businesses are added first, with isMultiple false and the name and id
                // read from businessName and cid.
                if (notChainList.size() != 0) {
                    for (HashMap<String, String> map : notChainList) {
                        BusinessBean bean = new BusinessBean();
                        bean.setName(map.get("businessName"));
                        bean.setId(map.get("cid"));
                        bean.setMultiple(false);
                        businessList.add(bean);
                    }

                }
                // Chains follow, each marked isMultiple and given branches from isChainChlid. For
                // example, one NotChain entry plus one chain with two children gives a list of
                // two: the single business, then the chain holding two SubBusinessBeans.
                if (chainList.size() != 0) {
                    for (HashMap<String, String> mapChain : chainList) {

                        BusinessBean bean = new BusinessBean();
                        bean.setName(mapChain.get("isChainName"));
                        bean.setId(mapChain.get("isChainId"));
                        bean.setMultiple(true);
                        ArrayList<HashMap<String, String>> chainChlidList;
                        chainChlidList = parser.parseList(mapChain.get("isChainChlid"));
                        for (HashMap<String, String> mapchild : chainChlidList) {
                            // Each branch gets the chain bean as its parent before it is added to
                            // that bean's list.
                            SubBusinessBean subEntity = new SubBusinessBean(bean);
                            subEntity.setId(mapchild.get("isChainBusinessId"));
                            subEntity.setName(mapchild.get("isChainBusinessName"));
                            bean.getSubBusinesses().add(subEntity);
                        }

                        businessList.add(bean);
                    }

                }
                // This line is reached only when all parsing succeeded. On JSONException the stack
                // trace is printed, the data stays the raw string and isSuccess is unchanged, so
                // the task still reports success with that string.
                ret.setData(businessList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Logs the built list, which is empty when the request failed or parsing stopped.
        Logger.debug("requestBusiness==" + businessList.toString());
        return ret;
    }

    /**
     * Fetches one page of coupons; page 2, for example, is sent as "2" with a fixed pageSize of
     * 10.
     */
    ResponseBean getCouponList(String userId, int page,
            String longitude, String latitude,
            String regionCode, String regionName) {

        HashMap<String, String> params;
        String method = "CouponOutService.getCouponList";
        params = ApiClient.buildParams(method);
        params.put("userId", userId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("regionCode", regionCode);
        params.put("regionName", regionName);
        params.put("page", page + "");
        params.put("pageSize", "10");
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("requestCouponList" + ret.toString());
        Logger.debug("requestCouponList" + userId + "/" + page + "/" + latitude + "/" + longitude + "/" + regionCode + "/" + regionName);
        if (ret.isSuccess()) {
            try {
                HashMap<String, String> tmpBean = new JsonParser()
                        .parseMap((String) ret.getData());
                // Info is replaced by homeImage from the data, or by null if that key is absent. A
                // parse error leaves the server's info in place and still goes on to the list
                // step.
                ret.setInfo(tmpBean.get("homeImage"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // BaseEntity.setResponseObjectList takes the coupon list from the datalist key, with
            // CouponBean as the element type.
            BaseEntity.setResponseObjectList(ret, CouponBean.class, "datalist");
        }
        return ret;
    }

    /**
     * Asks for a single coupon detail with versionNumber 2.0 and the given user id. On success the
     * data is handed to BaseEntity.setResponseObject for CouponBean.
     */
    ResponseBean getWordCouponDetail(String cid, String userId) {

        HashMap<String, String> params;
        String method = "CouponOutService.wordCouponDetail";
        params = ApiClient.buildParams(method);
        params.put("userId", userId);
        params.put("cid", cid);
        params.put("versionNumber", "2.0");
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("requestCouponInfo==" + ret.toString());
        if (ret.isSuccess()) {
            BaseEntity.setResponseObject(ret, CouponBean.class);
        }
        return ret;
    }

    ResponseBean shakeCoupon(String userId, String c_major,
            String c_minor, String longitude, String latitude, String beaconlist) {
        HashMap<String, String> params;
        String method = "CouponOutService.shakeCoupon";
        params = ApiClient.buildParams(method);
        params.put("userId", userId);
        params.put("c_major", c_major);
        params.put("c_minor", c_minor);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("beaconlist", beaconlist);
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("shakeCoupon============" + params.toString());
        Logger.debug("shakeCoupon============" + ret.toString());

        // Only a successful shake response is converted with CouponBean. On failure the raw data
        // stays, and the task then reads only info.
        if (ret.isSuccess()) {
            BaseEntity.setResponseObject(ret, CouponBean.class);
        }
        return ret;

    }

    /**
     * Sends the business fields as given and returns the response untouched, so callers see the
     * raw data.
     */
    ResponseBean saveBusiness(String userId, String cBusinessName,
            String cBusinessArea, String cRegionId, String cBusinessAddress,
            String nBusinessType, String cContacts, String cPhone, String c_url,
            String c_uuid, String beaconlist) {
        HashMap<String, String> params;
        String method = "CouponOutService.saveBusiness";
        params = ApiClient.buildParams(method);
        params.put("userId", userId);
        params.put("cBusinessName", cBusinessName);
        params.put("cBusinessArea", cBusinessArea);
        params.put("cRegionId", cRegionId);
        params.put("cBusinessAddress", cBusinessAddress);
        params.put("nBusinessType", nBusinessType);
        params.put("cContacts", cContacts);
        params.put("cPhone", cPhone);
        params.put("c_url", c_url);
        params.put("c_uuid", c_uuid);
        params.put("beaconlist", beaconlist);
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("addBusiness===>" + ret.getInfo());

        return ret;
    }

    /**
     * Each argument becomes a parameter under its own name, and the response is returned without
     * conversion.
     */
    final ResponseBean saveCoupon(String cBusinessId, String cCouponTheme,
            String tStartDate, String tEndDate, String nCouponType,
            String nCash, String nDiscount, String nFull, String cReduce,
            String cReduceProduct, String nCount, String nLimitCollarCount,
            String cWinningProbability, String cInstructionsForuse,
            String cUserId, String c_url, String c_major, String c_minor,
            String longitude, String latitude, String c_uuid, String beaconlist) {
        HashMap<String, String> params;
        String method = "CouponOutService.saveCoupon";
        params = ApiClient.buildParams(method);
        params.put("cBusinessId", cBusinessId);
        params.put("cCouponTheme", cCouponTheme);
        params.put("tStartDate", tStartDate);
        params.put("tEndDate", tEndDate);
        params.put("nCouponType", nCouponType);
        params.put("nCash", nCash);
        params.put("nDiscount", nDiscount);
        params.put("nFull", nFull);
        params.put("cReduce", cReduce);
        params.put("cReduceProduct", cReduceProduct);
        params.put("nCount", nCount);
        params.put("nLimitCollarCount", nLimitCollarCount);
        params.put("cWinningProbability", cWinningProbability);
        params.put("cInstructionsForuse", cInstructionsForuse);
        params.put("cUserId", cUserId);
        params.put("c_url", c_url);
        params.put("c_major", c_major);
        params.put("c_minor", c_minor);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("c_uuid", c_uuid);
        params.put("beaconlist", beaconlist);
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("addCoupon===>" + ret.getInfo());
        Logger.debug("addCouponparams===>" + params.toString());
        return ret;
    }

    final ResponseBean getCouponDetail(String cid) {
        HashMap<String, String> params;
        String method = "CouponOutService.getCouponDetail";
        params = ApiClient.buildParams(method);
        params.put("cid", cid);
        // The user id comes from the global Tapplication.userInfo. That object must be set before
        // this runs, because getUserId is called on it directly.
        params.put("userId", Tapplication.userInfo.getUserId());
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("requestCouponInfo==" + ret.toString());
        if (ret.isSuccess()) {
            BaseEntity.setResponseObject(ret, CouponBean.class);
        }
        return ret;
    }

    final ResponseBean receiveCoupon(String cid) {
        HashMap<String, String> params;
        String method = "CouponOutService.receive";
        params = ApiClient.buildParams(method);
        params.put("cid", cid);
        // The user id comes from the same global as in getCouponDetail. A successful receive
        // response is converted with CouponBean.
        params.put("userId", Tapplication.userInfo.getUserId());
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("getCoupon==" + ret.toString());
        if (ret.isSuccess()) {
            BaseEntity.setResponseObject(ret, CouponBean.class);
        }
        return ret;
    }

    /**
     * Sends cid, userId and versionNumber 2.0 and returns the response without converting it.
     */
    ResponseBean exchangeCoupon(String cid, String userId) {

        HashMap<String, String> params;
        String method = "CouponOutService.CouponExchange";
        params = ApiClient.buildParams(method);
        params.put("cid", cid);
        params.put("userId", userId);
        params.put("versionNumber", "2.0");
        ResponseBean ret = ApiClient.request(params);
        Logger.debug("exchangeCoupon" + ret.toString());
        return ret;
    }
}
