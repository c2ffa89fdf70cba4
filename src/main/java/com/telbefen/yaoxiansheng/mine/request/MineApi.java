/*
 * Wraps the user-centre services in pairs of methods. Each public requestX only constructs a
 * BackgroundTask subclass with its arguments and callback, and that task calls the matching
 * package-private worker. Each worker builds a parameter map from ApiClient.buildParams with a
 * service name, adds its arguments, calls ApiClient.request and logs the response. On success,
 * some workers replace the data with parsed beans. Paged workers send a fixed pageSize of "10",
 * and getIntegralRecord also writes to the global Tapplication.userInfo.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.mine.bean.CollectBean;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.mine.bean.MonthBean;
import com.telbefen.yaoxiansheng.mine.bean.OrderBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 *用户信息请求接口
 */
public class MineApi {

    /**
     * Shared parser that getCouponList and getIntegralRecord use to read the raw response data
     * into a string map. It is the only instance field.
     */
    private  JsonParser client = new JsonParser();

    /**
     * Sends the collection id under the key cid and returns the response without converting its
     * data.
     */
    final ResponseBean deleteCollection(String collectId) {
        HashMap<String, String> params = ApiClient.buildParams("CollectionOutService.deleteCollection");
        params.put("cid", collectId);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestCollectionDelete==〉", response.toString());
        return response;
    }

    /**
     * Does not return the task. The outcome reaches the caller only through the callback's
     * onStart, onSuccess and onFailure.
     */
    public void requestDeleteCollection(String collectionId, RequestCallback callback) {
        new DeleteCollectionTask(this, callback, collectionId);
    }

    /**
     * On success, setResponseObjectList converts the entries under "datalist" into CollectBean
     * objects, which CollectionListTask then passes to onSuccess. A failed response is returned as
     * it came.
     */
    ResponseBean getCollectionList(String userId ,String page) {
        HashMap<String, String> params = ApiClient.buildParams("CollectionOutService.getCollectionList");
        params.put("userId", userId);
        params.put("pageSize", "10");
        params.put("page", page);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestCollectionList==〉", response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObjectList(response, CollectBean.class, "datalist");
        }
        return response;
    }

    public void requestCollectionList(String userId ,String page , RequestCallback callback) {
        new CollectionListTask(this, callback, userId, page);
    }

    /**
     * Same shape as getCollectionList, with an added status filter and MealBean as the parsed
     * type.
     */
    ResponseBean getMealList(String userId ,String status , String page) {
        HashMap<String, String> params = ApiClient.buildParams("ShakeRiceOutService.wordShakeRice");
        params.put("userId", userId);
        params.put("status", status);
        params.put("pageSize", "10");
        params.put("page", page);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestMyMealList==〉", response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObjectList(response, MealBean.class, "datalist");
        }
        return response;
    }

    public void requestMealList(String userId ,String status ,String page, RequestCallback callback) {
        new MealListTask(this, callback, userId, status, page);
    }

    /**
     * Parses the data into a map instead of a bean list, because the reply carries a count and two
     * coupon arrays. versionNumber is always sent as "2.0".
     */
    ResponseBean getCouponList(String userId ,String status,String type ,String page) {
        HashMap<String, String> params = ApiClient.buildParams("CouponOutService.wordCoupon");
        params.put("userId", userId);
        params.put("type", type);
        params.put("status", status);
        params.put("pageSize", "10");
        params.put("page", page);
        params.put("versionNumber", "2.0");
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestMyCardList==〉", response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> hashMap = client.toMap((String) response.getData());
                // A missing or empty wordCouponCount counts as 0, while a value of "5" becomes 5.
                int count=StringUtils.isNullOrEmpty(hashMap.get("wordCouponCount"))?0:Integer.valueOf(hashMap.get("wordCouponCount"));
                ArrayList<CouponBean> datalist = BaseEntity.toModelList(hashMap.get("coupons"), CouponBean.class);
                // Coupons from "HasExpired" are appended after those from "coupons", so the merged
                // list keeps that order.
                datalist.addAll(BaseEntity.toModelList(hashMap.get("HasExpired"), CouponBean.class));
                // The response data becomes a map in which "data" holds the merged CouponBean list
                // and "count" holds the int count.
                HashMap<String, Object> result = new HashMap<>();
                result.put("data", datalist);
                result.put("count", count);
                response.setData(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    public void requestCouponList(String userId ,String status , String type ,String page, RequestCallback callback) {
        new CardCouponListTask(this, callback, userId, status, type, page);
    }

    /**
     * Sends only the user id to the signPointNum service and returns the response unconverted.
     */
    final ResponseBean signIn(String userId) {
        HashMap<String, String> params = ApiClient.buildParams("PointRuleOutService.signPointNum");
        params.put("userId", userId);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestSiginIn==〉", response.toString());
        return response;
    }

    public void requestSignIn(String userId, RequestCallback callback) {
        new SignInTask(this, callback, userId);
    }

    ResponseBean getIntegralRecord(String userId ,String page) {
        HashMap<String, String> params = ApiClient.buildParams("PointRuleOutService.getPointRecord");
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", "10");
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestIntegralList==〉", response.toString());
        if (response.isSuccess()) {
            try {
                // Reads currentIntegral and signStatus from the top level of the data, before the
                // list conversion below.
                HashMap<String, String> hashMap = client.toMap((String) response.getData());
                // Side effect on the global user info: the current points go into remark and the
                // sign status into extraInfo, so later reads of userInfo see the values from the
                // latest points page.
                Tapplication.userInfo.setRemark(hashMap.get("currentIntegral"));
                Tapplication.userInfo.setExtraInfo(hashMap.get("signStatus"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when the map parsing above failed, and turns the "datalist" entries into
            // MonthBean objects.
            BaseEntity.setResponseObjectList(response, MonthBean.class, "datalist");
        }
        return response;
    }

    public void requestIntegralRecord(String userId ,String page, RequestCallback callback) {
        new IntegralRecordTask(this, callback, userId, page);
    }

    /**
     * Takes page before type, while requestMessageList takes type before page. MessageBean is the
     * parsed type.
     */
    ResponseBean getMessageList(String userId, String page,String type) {
        HashMap<String, String> params = ApiClient.buildParams("MessageOutService.MessageInfo");
        params.put("userId",userId);
        params.put("page",page);
        params.put("pageSize","10");
        params.put("type",type);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestMessageList==〉", response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObjectList(response, MessageBean.class, "datalist");
        }
        return response;
    }

    public void requestMessageList(String userId ,String type ,String page, RequestCallback callback) {
        new MessageListTask(this, callback, userId, page, type);
    }

    /**
     * Sends the message to mark as read under cid, together with the user id. No data conversion
     * follows.
     */
    final ResponseBean updateMessageReadStatus(String userId,String cid) {
        HashMap<String, String> params = ApiClient.buildParams("MessageOutService.updateReadStatus");
        params.put("userId", userId);
        params.put("cid", cid);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestMessageReadStatus==〉", response.toString());
        return response;
    }

    public void requestMessageReadStatus(String userId ,String cid , RequestCallback callback) {
        new UpdateMessageReadTask(this, callback, userId, cid);
    }

    ResponseBean updateAccountStatus(String userId ,String type,String status) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.updateStatus");
        params.put("userId", userId);
        params.put("type", type);
        params.put("status", status);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestMySetting==〉", response.toString());
        return response;
    }

    public void requestAccountStatus(String userId ,String type , String status,RequestCallback callback) {
        new AccountStatusTask(this, callback, userId, type, status);
    }

    /**
     * Uses the key pageIndex instead of page, unlike the other paged workers. On success it
     * converts "datalist" into OrderBean objects.
     */
    final ResponseBean getOrderList(String userId,String pageIndex) {
        HashMap<String, String> params = ApiClient.buildParams("ShakeRiceOutService.getShakeOrderList");
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestOrderList==" + response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObjectList(response, OrderBean.class, "datalist");
        }
        return response;
    }

    /**
     * Takes the page as an int; OrderListTask turns it into text before calling getOrderList.
     */
    public void requestOrderList(String userId, int pageIndex, RequestCallback callback) {
        new OrderListTask(this, callback, userId, pageIndex);
    }

    /**
     * Returns the response unconverted, like deleteCollection.
     */
    final ResponseBean saveCollection(String userId, String type,String relationId) {
        HashMap<String, String> params = ApiClient.buildParams("CollectionOutService.save");
        params.put("userId", userId);
        params.put("relationId", relationId);
        params.put("type", type);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestAddSave==〉", response.toString());
        return response;
    }

    public void requestSaveCollection(String userId, String type,String relationId, RequestCallback callback) {
        new SaveCollectionTask(this, callback, userId, type, relationId);
    }

    }
