/*
 * Client for the shake-meal server services. Each package-private request method names one service
 * method through ApiClient.buildParams, adds its arguments, and sends the map with
 * ApiClient.request. It then logs the response and, on success, converts the response data into
 * beans, maps or lists before returning it. The public fetch methods create one task per call,
 * passing this instance and the caller's RequestCallback; JoinMealTask and ShakeMealInfoTask call
 * back into requestJoinMeal and requestShakeMealInfo. The four paged queries all send a fixed
 * pageSize of 10.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.model.MealUser;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class MealRequest {

    /**
     * Shared by every request on this instance. It turns response data strings into maps, and the
     * join call also uses it to turn a list string into a list of maps.
     */
    private JsonParser jsonParser = new JsonParser();

    /**
     * 根据菜单ID查菜单
     *
     * @param id 菜单信息id
     */
    final ResponseBean requestDishesInfo(String id) {
        // The dish id is sent as c_id. On success, setResponseObject gets DishBean.class. A failed
        // response is returned unchanged, so its info reaches the caller.
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.getVegeDatail");
        params.put("c_id", id);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestDishesInfo ==> " + response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObject(response, DishBean.class);
        }
        return response;
    }

    /**
     * 获取摇饭详情
     *
     * @param cid
     * @param uid
     */

    ResponseBean requestShakeMealInfo(String cid, String uid) {
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.getShakeRiceDetail");
        params.put("cid", cid);
        params.put("userId", uid);
        // The meal id goes out as cid and the user id as userId. Only a successful response is
        // converted with MealBean.class.
        ResponseBean mealResponse = ApiClient.request(params);
        Logger.debug("requestShakeMealInfo==>>"
                + mealResponse.toString());
        if (mealResponse.isSuccess()) {
            BaseEntity.setResponseObject(mealResponse,
                    MealBean.class);
        }

        return mealResponse;
    }

    /**
     * 取消拼饭
     *
     * @param id
     * @param userId
     * @param status
     */

    ResponseBean requestCancelOrKick(String id, String userId, String status) {
        // The status argument is sent exactly as given. No data conversion happens here, and the
        // response is logged only on success.
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.cancelOrKickedOutFightMeal");
        params.put("cid", id);
        params.put("userId", userId);
        params.put("status", status);
        ResponseBean response = ApiClient.request(params);

        if (response.isSuccess()) {
            Logger.debug("requestCancelOrKick--->>"
                    + response.toString());
        }
        return response;

    }

    /**
     * 查询用户相关摇饭
     *
     * @param userId
     * @param viewUserId
     * @param status
     * @param page
     */

    ResponseBean requestUserMealList(String userId, String viewUserId, String status, String page) {
        // Both user ids and the status filter are sent with the page number. On success, the
        // entries under datalist become MealBean objects.
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.getDesignationUserShake");
        params.put("userId", userId);
        params.put("viewUserId", viewUserId);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("status", status);
        ResponseBean mealResponse = ApiClient.request(params);

        Logger.debug("requestUserMealList ==>>"
                + mealResponse.toString());
        if (mealResponse.isSuccess()) {
            BaseEntity.setResponseObjectList(mealResponse,
                    MealBean.class, "datalist");
        }
        return mealResponse;

    }

    /**
     * 查询指定位置和商家名称模糊的信标下的所有商家列表
     * <p/>
     * 无论什么情况(是否有信标，是否重合)，都需要查询所有商家列表
     *
     * @param userId   用户id
     * @param location 关键字
     */
    final ResponseBean requestBusinessList(String userId, String location,
                                           String major, String minor, String list_id, String page) {
        // The location text is sent as keyword and the beacon list as beaconlist. The successful
        // list under datalist is converted with BusinessBean.class.
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.likeBusinessList");
        params.put("userId", userId);
        params.put("keyword", location);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("c_major", major);
        params.put("c_minor", minor);
        params.put("beaconlist", list_id);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestGetBusinessList params ==>>"
                + params.toString());
        Logger.debug("requestGetBusinessList ==>>"
                + response.toString());
        if (response.isSuccess()) {
            BaseEntity.setResponseObjectList(response,
                    BusinessBean.class, "datalist");
        }
        return response;

    }

    /**
     * 
     * 蜂信标定位上传的版本，根据商家ID，蜂信标major,minor,信标,是否有菜传
     * 
     * @param userId
     *            用户id
     * @param userType
     *            用户类型
     * @param longitude
     *            经度
     * @param latitude
     *            纬度
     * @param major
     *            蜂号
     * @param minor
     *            蜂腰号
     * @param vegetableId
     *            菜单id
     * @param mealBean
     *            饭信息包装bean
     */
    final ResponseBean requestSpellRice(String userId, String userType, String longitude,
                                        String latitude, String major, String minor, String vegetableId, MealBean mealBean) {
        // The meal's descriptive fields come from the caller-filled mealBean through its getters.
        // The user id, user type, coordinates, major, minor and dish id come from the arguments.
        // The bean's sex and payType strings are sent as n_sex and n_payment_method exactly as the
        // bean holds them.
        HashMap<String, String> params = ApiClient
                .buildParams("shakeRiceOutService.addShakeRice");
        params.put("c_user_id", userId);
        params.put("c_theme", mealBean.getTheme());
        params.put("t_date", mealBean.getDate());
        params.put("c_location", mealBean.getLocation());
        params.put("c_user_type", userType);
        params.put("c_business_name", mealBean.getBusinessName());
        params.put("n_dine_count", mealBean.getParticipateCount());
        params.put("n_sex", mealBean.getSex());
        params.put("n_payment_method", mealBean.getPayType());
        params.put("c_phone", mealBean.getPhoneNum());
        params.put("c_remark", mealBean.getRemark());
        params.put("c_longitude", longitude);
        params.put("c_latitude", latitude);
        params.put("c_url", mealBean.getImages());
        params.put("c_major", major);
        params.put("c_minor", minor);
        params.put("c_business_id", mealBean.getBusinessId());
        params.put("c_beacon_id", mealBean.getBusinessBeaconId());
        params.put("c_vegetable_id", vegetableId);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestSpellRice params= >>" + params.toString());
        Logger.debug("requestSpellRice==>>" + response.toString());
        if (response.isSuccess()) {
            try {
                // On success, the data is replaced by a HashMap parsed from its toString. If
                // parsing throws JSONException, setData is never reached: the raw data stays, the
                // status becomes -2, and info holds the query_no_results text.
                response.setData(jsonParser.toMap(response.getData().toString()));

            } catch (JSONException e) {
                // -2: 解析失败
                response.setStatus(-2);
                response.setInfo(Tapplication.appContext
                        .getString(R.string.query_no_results));
                e.printStackTrace();
            }
        }
        return response;

    }

    /**
     * 蜂信标定位版本，上传经纬度，并根据子母信标列表，查询所有最近的实时拼饭 .
     *
     * @param userId 用户id
     * @param x      某点x
     * @param y      某点y
     * @param major  蜂号
     * @param minor  蜂腰号
     */
    final ResponseBean requestShakeMealList(String userId, String x, String y,
                                            String region_code_cat, String major, String minor, String list_user,
                                            String loc, String list_id, String beacon_id, String page) {
        // The argument names differ from the keys sent: x becomes longitude, y becomes latitude,
        // list_user becomes type, and loc becomes regionName.
        HashMap<String, String> params = ApiClient
                .buildParams("ShakeRiceOutService.getShakeRiceList");
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("longitude", x);
        params.put("latitude", y);
        params.put("regionCode", region_code_cat);
        params.put("c_major", major);
        params.put("c_minor", minor);
        params.put("type", list_user);
        params.put("regionName", loc);
        params.put("beaconlist", list_id);
        params.put("beaconId", beacon_id);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestShakeMealList=params=>>"
                + params.toString());
        Logger.debug(" requestShakeMealList==>>"
                + response.toString());
        if (response.isSuccess()) {
            try {
                // The raw data is cast to String and read here, ahead of setResponseObjectList,
                // which works on the same response. homeImage and beaconId pass through
                // StringUtils.nullToEmpty into the extra map.
                HashMap<String, String> map = jsonParser.toMap((String) response
                        .getData());
                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("homeImage", StringUtils.nullToEmpty(map.get("homeImage")));
                extra.put("beaconId", StringUtils.nullToEmpty(map.get("beaconId")));
                response.setExtra(extra);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.debug(" requestShakeMealList JSONException");
            }

            // This still runs when building the extra map failed, which is only logged. In that
            // case the response carries the MealBean list without an extra map.
            BaseEntity.setResponseObjectList(response, MealBean.class,
                    "datalist");
        }
        return response;
    }

    final ResponseBean requestJoinMeal(String userId, String shakeRiceId) {
        HashMap<String, String> params = ApiClient
                .buildParams("shakeRiceOutService.addFightMeal");
        params.put("c_user_id", userId);
        params.put("c_shake_rice_id", shakeRiceId);
        ResponseBean response = ApiClient.request(params);
        Logger.debug("requestJoinMeal==>>" + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> map = jsonParser.toMap(response.getData().toString());

                // datalist is itself parsed as a list of string maps. Each entry becomes a
                // MealUser with only the id, portrait, sex, real name, nick name and signature
                // set; MealUser.init is not used.
                ArrayList<HashMap<String, String>> temp = jsonParser.toList(map.get("datalist"));
                ArrayList<MealUser> users = new ArrayList<>();
                for (int i = 0; i < temp.size(); i++) {
                    MealUser cUser = new MealUser();
                    cUser.setUserId(temp.get(i).get("c_user_id"));
                    cUser.setPortrait(temp.get(i).get("c_user_pic"));
                    // A null or empty c_sex gives 2, and "1" gives 1. A present value must be
                    // integer text for Integer.valueOf.
                    cUser.setSex(StringUtils.isNullOrEmpty(temp.get(i).get("c_sex")) ? 2 : Integer.valueOf(temp.get(i).get("c_sex")));
                    cUser.setRealName(temp.get(i).get("c_real_name"));
                    cUser.setNickName(temp.get(i).get("c_nick_name"));
                    cUser.setUserSign((temp.get(i).get("signature")));
                    users.add(cUser);
                }
                // A null or empty n_status gives 0. For example, "2" gives 2.
                int n_status = StringUtils.isNullOrEmpty(map.get("n_status")) ? 0 : Integer.valueOf(map.get("n_status"));
                HashMap<String, Object> data = new HashMap<String, Object>();
                data.put("userlist", users);
                data.put("status", n_status);
                // The response data becomes a map with userlist (an ArrayList of MealUser) and
                // status (an Integer). JoinMealTask passes this map to onSuccess.
                response.setData(data);
            } catch (JSONException e) {
                // -2: 解析失败
                response.setStatus(-2);
                response.setInfo(Tapplication.appContext
                        .getString(R.string.query_no_results));
                e.printStackTrace();
            }
        }

        return response;
    }

    final ResponseBean requestDishesList(String beaconId, String vegetableId, String page, String businessId) {

        // The arguments map onto these keys: beaconId goes out as beaconlist, vegetableId as
        // c_beacon_id, and businessId as keyword.
        HashMap<String, String> params = ApiClient.buildParams("ShakeRiceOutService.businessVegeList");
        params.put("beaconlist", beaconId);
        params.put("c_beacon_id", vegetableId);
        params.put("page", page);
        params.put("pageSize", "10");
        params.put("keyword", businessId);
        ResponseBean response = ApiClient.request(params);
        Logger.debug(" requestDishesList == " + response.toString());
        if (response.isSuccess()) {
            try {
                HashMap<String, String> map = jsonParser.toMap((String) response.getData());
                HashMap<String, String> extra = new HashMap<String, String>();
                // The count value is read from the c_number key. Both values pass through
                // StringUtils.nullToEmpty.
                extra.put("c_beacon_id", StringUtils.nullToEmpty(map.get("c_beacon_id")));
                extra.put("count", StringUtils.nullToEmpty(map.get("c_number")));
                response.setExtra(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even when the extra map could not be parsed, turning datalist into
            // DishBean objects.
            BaseEntity.setResponseObjectList(response, DishBean.class, "datalist");
        }

        return response;
    }

    /**
     * 根据菜单ID查菜单
     *
     * @param id          菜单Id
     * @param callback    查询结果回调
     */
    public void fetchDishesInfo(String id, RequestCallback callback) {
        // Only constructs the task and returns. Since the method is void, results reach the caller
        // only through the callback.
        new MealByIdTask(this, callback, id);
    }

    /**
     * 获取摇饭详情
     *
     * @param cid
     * @param uid
     */

    public void fetchShakeMealInfo(String cid, String uid, RequestCallback callback) {
        // ShakeMealInfoTask calls requestShakeMealInfo with cid and uid, and relays the MealBean
        // data or the failure info.
        new ShakeMealInfoTask(this, callback, cid, uid);
    }

    /**
     * 取消拼饭
     *
     * @param cid
     * @param userId
     * @param status
     */

    public void fetchCancelOrKick(String cid, String userId, String status, RequestCallback callback) {
        new MealDetailTask(this, callback, cid, userId, status);
    }

    /**
     * 查询用户相关摇饭
     *
     * @param userId   用户id
     * @param page     页号
     * @param status   拼饭状态
     * @param callback    查询结果回调
     */

    public void fetchUserMealList(String userId, String viewUserId, String status, String page, RequestCallback callback) {
        new MealSearchTask(this, callback, userId, viewUserId, status, page);
    }

    /**
     * 查询指定位置和商家名称模糊的信标下的所有商家列表
     * <p/>
     * 无论什么情况(是否有信标，是否重合)，都需要查询所有商家列表
     *
     * @param userId    用户id
     * @param location  关键字
     * @param major     蜂号
     * @param minor     蜂腰号
     * @param list_id   信标列表
     * @param page      页号
     * @param callback     查询结果回调
     */
    public void fetchBusinessList(String userId, String location, String major, String minor, String list_id, String page, RequestCallback callback) {
        new MealOrderTask(this, callback, userId, location, major, minor, list_id, page);
    }

    /**
     * 蜂信标定位上传的版本，根据商家ID，蜂信标major,minor,信标,是否有菜传
     *
     * @param userId      用户id
     * @param userType    用户类型
     * @param longitude   经度
     * @param latitude    纬度
     * @param major       蜂号
     * @param minor       蜂腰号
     * @param vegetableId 菜单id
     * @param mealBean    饭信息包装bean
     * @param callback       查询结果回调
     */
    public void fetchSpellRice(String userId, String userType, String longitude,
                               String latitude, String major, String minor, String vegetableId, MealBean mealBean, RequestCallback callback) {
        new MealQueryTask(this, callback, userId, userType, longitude, latitude, major, minor, vegetableId, mealBean);
    }

    /**
     * 查询实时摇饭列表
     * <p/>
     * 城市，区域，类型，随机
     *
     * @param userId          用户id
     * @param longitude       经度
     * @param latitude        纬度
     * @param region_code_cat 城市代码
     * @param major           蜂号
     * @param minor           蜂腰号
     * @param type            类型
     * @param loc             位置
     * @param list_id         信标列表
     * @param beacon_id       信标
     * @param page            页号
     * @param callback           查询结果回调
     */

    public void fetchShakeMealList(String userId, String longitude, String latitude,
                                   String region_code_cat, String major, String minor, String type, String loc,
                                   String list_id, String beacon_id, String page, RequestCallback callback) {
        new ShakeMealListTask(this, callback, userId, longitude, latitude, region_code_cat, major, minor, type, loc, list_id, beacon_id, page);
    }

    /**
     * 加入某个实时拼饭         .
     *
     * @param userId 用户id
     * @param shakeRiceId  摇饭id
     * @param callback     查询结果回调
     */
    public void fetchJoinMeal(String userId, String shakeRiceId, RequestCallback callback) {
        // JoinMealTask calls requestJoinMeal, and on success hands the userlist and status map to
        // the callback.
        new JoinMealTask(this, callback, userId, shakeRiceId);
    }

    /**
     * 查询菜单
     *
     * @param beaconId   信标号
     * @param vegetableId 菜单id
     * @param page       页号
     * @param businessId 商家id
     * @param callback      查询结果回调
     */
    public void fetchDishesList(String beaconId, String vegetableId, String page, String businessId, RequestCallback callback) {
        new MealCountTask(this, callback, beaconId, vegetableId, page, businessId);
    }
}
