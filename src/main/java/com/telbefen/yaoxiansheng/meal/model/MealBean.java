/*
 * Holds one shared meal returned by the shake-meal services, together with its sponsor's details
 * and a list of MealUser participants. init reads the JSON fields and builds the participant list
 * from participateList through BaseEntity.toModelList. It also turns the numeric paymentMethod and
 * sex codes into labels taken from the app's string arrays, so Tapplication.appContext must be set
 * before parsing. MealRequest fills this bean for the meal detail, the user meal list and the
 * nearby meal list. It also reads the getters of a caller-filled bean to build the request that
 * creates a meal.
 */
package com.telbefen.yaoxiansheng.meal.model;

import android.content.res.Resources;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MealBean extends BaseEntity {

    /**
     * 饭id
     */
    private String userId;
    /**
     * 主题
     */
    private String theme;
    /**
     * 时间
     */
    private String date;
    /**
     * 地址
     */
    private String location;
    /**
     * 商户名
     */
    private String businessName;
    /**
     * 商家id
     */
    private String businessId;
    /**
     * 商户信标id
     */
    private String businessBeaconId;
    /**
     * 同桌人性别要求
     */
    private String sex;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 拼饭状态
     */
    private int status;
    /**
     * 拼饭图片
     */
    private String images;
    /**
     * 发起人性别
     */
    private int sponsorSex;
    /**
     * 发起人类型
     */
    private int userType;
    /**
     * 发起人 真实姓名
     */
    private String sponsorName;
    /**
     * 发起人 昵称
     */
    private String sponsorNick;
    /**
     * 发起人 头像
     */
    private String sponsorPortrait;
    /**
     * 参加人数
     */
    private String participateCount;
    /**
     * 加入人数
     */
    private String joinCount;
    /**
     * 参加人信息列表
     */
    private ArrayList<MealUser> participants = new ArrayList<MealUser>();
    /**
     * 备注
     */
    private String remark;
    /**
     * 联系电话
     */
    private String phoneNum;
    /**
     * 拼饭状态
     */
    private String mealStatus;
    /**
     * 菜名
     */
    private String name;
    /**
     * 价格
     */
    private String price;

    /**
     * Read from c_offers with an empty-string default. It is not part of toString output, and
     * neither are name, price or sponsorId.
     */
    private String offers;

    /**
     * Filled from the JSON userId key. The meal's own id, read from cId, is held in the userId
     * field and reached through getId and setId.
     */
    private String sponsorId;

    public String getSponsorId() {
        return sponsorId;
    }

    /**
     * Replaces the list object itself. A list obtained earlier from getParticipants keeps its old
     * contents and is no longer the bean's list.
     */
    public void setParticipants(ArrayList<MealUser> participants) {
        this.participants = participants;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSponsorSex(int sponsorSex) {
        this.sponsorSex = sponsorSex;
    }

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public String getSponsorNick() {

        return sponsorNick;
    }

    public void setSponsorNick(String sponsorNick) {
        this.sponsorNick = sponsorNick;
    }

    /**
     * Returns the userId field, which init fills from the cId key.
     */
    public String getId() {

        return userId;
    }

    public void setId(String userId) {

        this.userId = userId;
    }

    public String getTheme() {

        return theme;
    }

    public void setTheme(String theme) {

        this.theme = theme;
    }

    public String getDate() {

        return date;
    }

    public void setDate(String date) {

        this.date = date;
    }

    public String getBusinessName() {

        return businessName;
    }

    public void setBusinessName(String businessName) {

        this.businessName = businessName;
    }

    public String getBusinessId() {

        return businessId;
    }

    public void setBusinessId(String businessId) {

        this.businessId = businessId;
    }

    public String getLocation() {

        return location;
    }

    public void setLocation(String location) {

        this.location = location;
    }

    public String getSex() {

        return sex;
    }

    public void setSex(String sex) {

        this.sex = sex;
    }

    public String getPayType() {

        return payType;
    }

    public void setPayType(String payType) {

        this.payType = payType;
    }

    public int getStatus() {

        return status;
    }

    public void setImages(String images) {

        this.images = images;
    }

    public String getImages() {

        return images;
    }

    public void setSponsorName(String sponsorName) {

        this.sponsorName = sponsorName;
    }

    public int getUserType() {

        return userType;
    }

    public void setSponsorPortrait(String sponsorPortrait) {
        this.sponsorPortrait = sponsorPortrait;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setParticipateCount(String participateCount) {
        this.participateCount = participateCount;
    }

    public String getSponsorPortrait() {
        return sponsorPortrait;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getParticipateCount() {
        return participateCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the bean's own list rather than a copy, so adding or removing entries through it
     * changes this bean.
     */
    public ArrayList<MealUser> getParticipants() {
        return participants;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setMealStatus(String mealStatus) {
        this.mealStatus = mealStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setBusinessBeaconId(String businessBeaconId) {
        this.businessBeaconId = businessBeaconId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getMealStatus() {
        return mealStatus;
    }

    public String getBusinessBeaconId() {
        return businessBeaconId;
    }

    @Override
    protected void init(JSONObject json) throws JSONException {
        // These three keys default to an empty string explicitly. Most keys below use org.json's
        // optString without a default, which also gives "" when the key is absent.
        this.setName(json.optString("c_name", ""));
        this.setPrice(json.optString("c_price", ""));
        this.setOffers(json.optString("c_offers", ""));

        this.setId(json.optString("cId"));
        this.setTheme(json.optString("theme"));
        this.setDate(json.optString("date"));
        this.setLocation(json.optString("location"));
        this.setBusinessName(json.optString("businessName"));
        // Stores the raw sex text first. The switch further down overwrites it with a label when
        // the value reads as the code 1, 2 or 3.
        this.setSex(json.optString("sex"));
        // n_status is read twice: here as an int defaulting to 0, and below as a string defaulting
        // to "3".
        this.setStatus(json.optInt("n_status", 0));
        this.setImages(json.optString("imageList"));
        // When realName is absent, the sponsor name becomes this fixed fallback string instead of
        // "".
        this.setSponsorName(json.optString("realName", "sampleco"));
        this.setSponsorPortrait(json.optString("realHeadImage"));
        this.setParticipateCount(json.optString("participateCount"));
        this.setRemark(json.optString("remark"));
        this.setSponsorNick(json.optString("nickName"));
        this.setJoinCount(json.optString("joinCount"));
        this.setPhoneNum(json.optString("phone"));
        this.setSponsorSex(json.optInt("sponsorSex", 0));
        // A missing userType counts as 1.
        this.setUserType(json.optInt("userType", 1));
        this.setSponsorId(json.optString("userId"));
        // Unlike the opt calls, getString throws JSONException when participateList is absent, and
        // init passes that exception on. The string is handed to toModelList with MealUser.class,
        // and the result is cast to ArrayList<MealUser>.
        this.setParticipants(
                (ArrayList<MealUser>) BaseEntity
                        .toModelList(
                                json.getString("participateList"),
                                MealUser.class));
        // Dereferences the static application context, so parsing fails if that context has not
        // been set yet.
        Resources res = Tapplication.appContext.getResources();
        // A missing or non-numeric paymentMethod counts as 1 and picks entry 0 of payment_method.
        // Codes 1 to 4 pick entries 0 to 3, so the array needs at least four entries. Any other
        // code, for example 5, leaves payType as it was, which is null on a freshly created bean.
        switch (json.optInt("paymentMethod", 1)) {
            case 1:
                this.setPayType(res.getStringArray(
                        R.array.payment_method)[0]);
                break;
            case 2:
                this.setPayType(res.getStringArray(
                        R.array.payment_method)[1]);
                break;
            case 3:
                this.setPayType(res.getStringArray(
                        R.array.payment_method)[2]);
                break;
            case 4:
                this.setPayType(res.getStringArray(
                        R.array.payment_method)[3]);
                break;
        }
        // A missing or non-numeric sex counts as 3 and picks entry 2 of the sex array. For
        // example, "1" gives entry 0. A value such as "7" matches no case, so the raw text "7"
        // stored earlier remains.
        switch (json.optInt("sex", 3)) {
            case 1:
                this.setSex(res.getStringArray(R.array.sex)[0]);
                break;
            case 2:
                this.setSex(res.getStringArray(R.array.sex)[1]);
                break;
            case 3:
                this.setSex(res.getStringArray(R.array.sex)[2]);
                break;
        }
        // Example: with n_status absent, status is 0 while mealStatus is "3". With n_status 2,
        // they are 2 and "2".
        this.setMealStatus(json.optString("n_status", "3"));
        // The business id and the beacon id are read late in init and default to "" when absent.
        this.setBusinessId(json.optString("businessId", ""));
        this.setBusinessBeaconId(json.optString("c_beacon_id", ""));
    }

    @Override
    public String toString() {
        // Participants print through ArrayList's toString, which calls each MealUser's own
        // toString.
        return "MealBean{" +
                "id='" + userId + '\'' +
                ", theme='" + theme + '\'' +
                ", time='" + date + '\'' +
                ", address='" + location + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessBeaconId='" + businessBeaconId + '\'' +
                ", sex='" + sex + '\'' +
                ", payType='" + payType + '\'' +
                ", status=" + status +
                ", images='" + images + '\'' +
                ", sponsorSex=" + sponsorSex +
                ", userType=" + userType +
                ", sponsorName='" + sponsorName + '\'' +
                ", sponsorNick='" + sponsorNick + '\'' +
                ", sponsorPortrait='" + sponsorPortrait + '\'' +
                ", participateCount='" + participateCount + '\'' +
                ", joinCount='" + joinCount + '\'' +
                ", list_user=" + participants +
                ", remark='" + remark + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", mealStatus='" + mealStatus + '\'' +
                '}';
    }
}
