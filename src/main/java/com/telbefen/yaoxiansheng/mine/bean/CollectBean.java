/*
 * Holds one saved favourite from the collection list service, with every value kept as a string.
 * init copies eight keys from one JSON object into the fields through the setters.
 * MineApi.getCollectionList asks BaseEntity.setResponseObjectList to build these beans from the
 * response's "datalist". Nothing is validated or converted, so a missing key leaves an empty
 * string rather than null. The getters return whatever init or a setter last stored.
 */
package com.telbefen.yaoxiansheng.mine.bean;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

/**
 *收藏实体类
 */
public class CollectBean extends BaseEntity {

    private String id;//收藏ID
    private String relationId;//关联ID
    private String type;//业务类型
    private String imageUrl;//图片地址
    private String title;//标题
    private String portrait;//头像
    private String realName;//用户名
    private String date;//收藏时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Three JSON keys differ from the field names: headImage fills portrait, cid fills id, and
     * relationID (capital ID) fills relationId. Each optString falls back to an empty string, so
     * an object like {"cid":"7"} yields id "7" and "" for the other seven fields.
     */
    @Override
    protected void init(JSONObject json) {
        setPortrait(json.optString("headImage", ""));
        setDate(json.optString("date", ""));
        setId(json.optString("cid", ""));
        setImageUrl(json.optString("imageUrl", ""));
        setRealName(json.optString("realName", ""));
        setTitle(json.optString("title", ""));
        setType(json.optString("type", ""));
        setRelationId(json.optString("relationID", ""));
    }

    /**
     * Every value is quoted, so a field that is still null because init never ran prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CollectBean{" +
                "id='" + id + '\'' +
                ", relationId='" + relationId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", portrait='" + portrait + '\'' +
                ", realName='" + realName + '\'' +
                ", date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
