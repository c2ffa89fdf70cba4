/*
 * Holds one coupon as delivered by the coupon endpoints, filled by the init override from a
 * JSONObject whose keys often differ from the field names. CouponService passes CouponBean.class
 * to BaseEntity helpers when it handles the list, word detail, shake, detail and receive
 * responses. Implementing Serializable lets instances be written with Java serialization.
 */
package com.telbefen.yaoxiansheng.wholecity.bean;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.io.Serializable;

import org.json.JSONObject;

public class CouponBean extends BaseEntity implements Serializable {
    /**
     * Read from couponType with optInt, so it is 0 when the key is missing or not numeric.
     */
    private int type;
    /**
     * Filled from periodofuseDate.
     */
    private String useTime;
    private String couponId;
    private String imageUrl;
    private String businessName;
    private String businessAddress;
    private String cashDiscount;
    /**
     * Filled from cScope.
     */
    private String scope;
    /**
     * Filled from conditionsOfUse.
     */
    private String conditions;
    /**
     * Read from receiveStatus; 0 when the key is missing.
     */
    private int collectState;
    /**
     * Filled from instructionsForuse.
     */
    private String notice;
    /**
     * Read from expiredOrsurplus with no explicit fallback, so the one-argument optString yields
     * an empty string when the key is missing.
     */
    private String expired;
    private String eid;
    /**
     * timeTo and surplusTime come from the snake_case keys time_to and surplus_time.
     */
    private String timeTo;
    private String surplusTime;
    /**
     * Kept as the raw c_count string, defaulting to "0", separate from the numeric couponCount.
     */
    private String count;
    /**
     * Read from couponCount as an int, defaulting to 0.
     */
    private int couponCount;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getExpired() {
        return expired;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getType() {
        return type;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getScope() {
        return scope;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getConditions() {
        return conditions;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getEid() {
        return eid;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    @Override
    protected void init(JSONObject jsonObject) {
        // Missing string keys fall back to an empty string (c_count falls back to "0"), and
        // missing int keys fall back to 0.
        setBusinessAddress(jsonObject.optString("businessAddress", ""));
        setNotice(jsonObject.optString("instructionsForuse", ""));
        setImageUrl(jsonObject.optString("imageUrl", ""));
        setCouponId(jsonObject.optString("cId", ""));
        // cId is tried first and cid second. TextUtils.isEmpty treats the empty-string fallback as
        // missing, so either spelling fills couponId. For an object carrying only cid of "7", the
        // first read gives "" and the second gives "7".
        if (TextUtils.isEmpty(couponId)) {
            setCouponId(jsonObject.optString("cid", ""));
        }
        setBusinessName(jsonObject.optString("businessName", ""));
        setScope(jsonObject.optString("cScope", ""));
        setCashDiscount(jsonObject.optString("cashDiscount", ""));
        setConditions(jsonObject.optString("conditionsOfUse", ""));
        setType(jsonObject.optInt("couponType"));
        setUseTime(jsonObject.optString("periodofuseDate", ""));
        setCollectState(jsonObject.optInt("receiveStatus"));
        setExpired(jsonObject.optString("expiredOrsurplus"));
        setEid(jsonObject.optString("eid", ""));
        setTimeTo(jsonObject.optString("time_to", ""));
        setSurplusTime(jsonObject.optString("surplus_time", ""));
        setCount(jsonObject.optString("c_count", "0"));
        setCouponCount(jsonObject.optInt("couponCount", 0));
    }

    @Override
    public String toString() {
        // Leaves out timeTo, surplusTime, count and couponCount.
        return "CouponBean{" + "type=" + type + ", useTime='" + useTime + '\''
                + ", couponId='" + couponId + '\'' + ", imageUrl='" + imageUrl
                + '\'' + ", businessName='" + businessName + '\''
                + ", businessAddress='" + businessAddress + '\''
                + ", cashDiscount='" + cashDiscount + '\'' + ", scope='"
                + scope + '\'' + ", conditions='" + conditions + '\''
                + ", collectState=" + collectState + ", notice='" + notice
                + '\'' + ", expired='" + expired + '\'' + ", eid='" + eid
                + '\'' + '}';
    }
}
