/*
 * Holds one dish parsed from a server JSON object. The init hook copies the c_-prefixed keys
 * through the setters and fills in defaults for keys that are absent. MealRequest passes
 * DishBean.class to BaseEntity for two calls: the single-dish lookup, which uses
 * setResponseObject, and the paged dish list, which uses setResponseObjectList.
 */
package com.telbefen.yaoxiansheng.meal.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class DishBean extends BaseEntity {

    /**
     * 菜id
     */
    private String id;
    /**
     * 菜描述
     */
    private String desc;
    /**
     * 商家名
     */
    private String businessName;
    /**
     * Count read from c_many, with 0 when the key is absent. It appears in toString output.
     */
    private int many;
    /**
     * 价格
     */
    private String price;
    /**
     * 信标号
     */
    private String beaconId;
    /**
     * 菜名
     */
    private String name;
    /**
     * 优惠价格
     */
    private String offerPrice;
    /**
     * 商家地址
     */
    private String businessAddress;
    /**
     * 图片地址
     */
    private String image;
    /**
     * 是否为热销
     */
    private boolean hot;
    /**
     * 商家id
     */
    private String businessId;

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setMany(int many) {
        this.many = many;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBeaconId() {
        return beaconId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    @Override
    protected void init(JSONObject json) {

        // Keys read without an explicit default fall back to org.json's empty string. So an absent
        // c_name, c_offers, c_url, c_beacon_id, businessName or c_business_id yields "". An absent
        // c_price or c_business_address yields "0".
        this.setId(json.optString("c_id", ""));
        this.setDesc(json.optString("c_desc", ""));
        this.setBusinessName(json.optString("businessName"));
        // optInt also returns the default 0 when c_many holds text that cannot be read as a
        // number.
        this.setMany(json.optInt("c_many", 0));
        this.setPrice(json.optString("c_price", "0"));
        this.setBeaconId(json.optString("c_beacon_id"));
        this.setName(json.optString("c_name"));
        this.setOfferPrice(json.optString("c_offers"));
        this.setBusinessAddress(json.optString("c_business_address", "0"));
        this.setImage(json.optString("c_url"));
        // Only the exact value 1 marks the dish as hot. For example, n_hot 0, 2, a missing key or
        // non-numeric text all give false.
        this.setHot((json.optInt("n_hot", 0) == 1) ? true : false);
        this.setBusinessId(json.optString("c_business_id"));
    }

    @Override
    public String toString() {
        // The label printed here is DishesBean, not the class name.
        return "DishesBean{" +
                "id='" + id + '\'' +
                ", desc='" + desc + '\'' +
                ", businessName='" + businessName + '\'' +
                ", many=" + many +
                ", price='" + price + '\'' +
                ", beaconId='" + beaconId + '\'' +
                ", name='" + name + '\'' +
                ", offerPrice='" + offerPrice + '\'' +
                ", businessAddress='" + businessAddress + '\'' +
                ", image='" + image + '\'' +
                ", isHot=" + hot +
                ", businessId='" + businessId + '\'' +
                '}';
    }
}
