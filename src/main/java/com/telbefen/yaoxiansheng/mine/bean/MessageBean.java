/*
 * Carries one entry of the message list as a flat set of string fields that mixes general message
 * data, coupon data (cashDiscount, scope, couponType, collectState) and comment or praise data.
 * init reads seventeen keys from a JSON object, several of them under names that differ from the
 * fields. MineApi.getMessageList builds the list of these beans from the response's "datalist".
 * The comment, praise and display fields are not touched by init, so they hold data only when a
 * caller uses their setters.
 */
package com.telbefen.yaoxiansheng.mine.bean;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

/**
 *消息列表实体
 */
public class MessageBean extends BaseEntity {
    private String id;//消息主键
    private String userId;//使用人id
    private String content;//消息内容
    private String theme;//轮播主题
    private String title;//获奖原因
    private String type;//消息类型
    private String createDate;//创建时间
    private String relationId;//关联主键id
    private String imageUrl;//图片地址
    /**
     * Stored exactly as the isRead key's string; nothing here turns it into a boolean, so callers
     * must compare the text.
     */
    private String isRead;//是否已读
    private String businessName;//交易平台
    /**
     * Kept as text; any arithmetic on the discount has to parse it first.
     */
    private String cashDiscount;//抵扣
    private String scope;//使用范围
    /**
     * Filled from receiveStatus. It is the only field whose fallback is "1" rather than an empty
     * string when the key is absent.
     */
    private String collectState;//领取状态
    private String expired;//过期状态
    private String conditions;//使用规则
    /**
     * Filled from periodofuseDate, not from a key named useTime.
     */
    private String useTime;//使用期限
    private String couponType;//优惠券类型
    /**
     * Separate from type: init fills type from the JSON "type" key, while messageType is set only
     * through setMessageType.
     */
    private String messageType;//消息类型
    /**
     * This field and every field after it through showType are not read by init, so on a bean
     * built from JSON they stay null until their setters are called.
     */
    private String commentId;//评论帖子ID
    private String nickName;//昵称
    private String portrait;//头像
    private String postsId;//评论的帖子ID
    private String commentContent;//评论内容
    private String parentCommentId;//父评论ID
    /**
     * userCommentId, userCommentName and userCommentPortrait belong with the comment fields and,
     * like them, are set only through setters.
     */
    private String userCommentId;
    private String userCommentName;
    private String userCommentPortrait;
    private String praiseId;//被点赞人id
    private String showType;//展示的图片

    public String getUserId() {
        return userId;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getUserCommentName() {
        return userCommentName;
    }

    public void setUserCommentPortrait(String userCommentPortrait) {
        this.userCommentPortrait = userCommentPortrait;
    }

    public String getMessageType() {
        return messageType;
    }


    public void setUserCommentName(String userCommentName) {
        this.userCommentName = userCommentName;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostsId() {
        return postsId;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Several keys map to fields with other names: cid to id, cScope to scope, conditionsOfUse to
     * conditions, periodofuseDate to useTime, receiveStatus to collectState and expiredOrsurplus
     * to expired. Renaming a field does not change which key feeds it, so edit the key string here
     * when the server's name changes.
     */
    @Override
    protected void init(JSONObject json) {
        setId(json.optString("cid", ""));
        setIsRead(json.optString("isRead", ""));
        setType(json.optString("type", ""));
        setImageUrl(json.optString("imageUrl", ""));
        setContent(json.optString("content", ""));
        setCreateDate(json.optString("createDate", ""));
        setTheme(json.optString("theme", ""));
        setTitle(json.optString("title", ""));
        setRelationId(json.optString("relationId", ""));
        setBusinessName(json.optString("businessName", ""));
        setScope(json.optString("cScope", ""));
        setCashDiscount(json.optString("cashDiscount", ""));
        setConditions(json.optString("conditionsOfUse", ""));
        setUseTime(json.optString("periodofuseDate", ""));
        // When receiveStatus is missing, collectState becomes "1". An object like {"cid":"3"}
        // therefore gives collectState "1" while every other key-backed field is an empty string.
        setCollectState(json.optString("receiveStatus", "1"));
        // The one-argument optString used for expired and couponType also yields an empty string
        // for a missing key. These two fields therefore behave like the ones above despite having
        // no explicit fallback.
        setExpired(json.optString("expiredOrsurplus"));
        setCouponType(json.optString("couponType"));
    }


    public String getUserCommentId() {
        return userCommentId;
    }

    public void setPostsId(String postsId) {
        this.postsId = postsId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setUserCommentId(String userCommentId) {
        this.userCommentId = userCommentId;
    }

    public String getId() {
        return id;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getContent() {
        return content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTheme() {
        return theme;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Lists all thirty fields, including those init never fills, which print as 'null'. The label
     * for messageType is written MessageType.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", theme='" + theme + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", createDate='" + createDate + '\'' +
                ", relationId='" + relationId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isRead='" + isRead + '\'' +
                ", businessName='" + businessName + '\'' +
                ", cashDiscount='" + cashDiscount + '\'' +
                ", scope='" + scope + '\'' +
                ", collectState='" + collectState + '\'' +
                ", expired='" + expired + '\'' +
                ", conditions='" + conditions + '\'' +
                ", useTime='" + useTime + '\'' +
                ", couponType='" + couponType + '\'' +
                ", MessageType='" + messageType + '\'' +
                ", commentId='" + commentId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", portrait='" + portrait + '\'' +
                ", postsId='" + postsId + '\'' +
                ", commentContent='" + commentContent + '\'' +
                ", parentCommentId='" + parentCommentId + '\'' +
                ", userCommentId='" + userCommentId + '\'' +
                ", userCommentName='" + userCommentName + '\'' +
                ", userCommentPortrait='" + userCommentPortrait + '\'' +
                ", praiseId='" + praiseId + '\'' +
                ", showType='" + showType + '\'' +
                '}';
    }

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getScope() {
        return scope;
    }
    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getConditions() {
        return conditions;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    public String getUseTime() {
        return useTime;
    }
    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getCouponType() {
        return couponType;
    }



    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

}
