/*
 * Reads one meal participant from a JSON object into the UserBean fields. MealBean passes
 * MealUser.class to BaseEntity.toModelList for its participateList. MealRequest.requestJoinMeal
 * builds MealUser objects directly through the setters instead of this method.
 */
package com.telbefen.yaoxiansheng.meal.model;

import com.telbefen.yaoxiansheng.system.bean.UserBean;

import org.json.JSONObject;

/**
 * 饭信息中同桌人的信息列表
 */
public class MealUser extends UserBean {
    @Override
    protected void init(JSONObject json) {

        this.setUserId(json.optString("userId"));
        this.setBirthday(json.optString("birthday", ""));
        // An absent sex defaults to 2. The same default is used when requestJoinMeal finds c_sex
        // empty.
        this.setSex(json.optInt("sex", 2));
        this.setEmail(json.optString("email", ""));
        this.setLastLoginDtm(json.optString("lastLoginDtm", ""));
        this.setUserAlias(json.optString("userAlias", ""));
        this.setStatusCode(json.optInt("statusCode", 0));
        this.setLastLoginIp(json.optString("lastLoginIp", ""));
        this.setTokenId(json.optString("tokenId", ""));
        this.setUserMobile(json.optString("userMobile", ""));
        // The user type comes from the relType key (default 1), and the portrait comes from
        // imageUrl. The nickname key is lowercase nickname.
        this.setUserType(json.optInt("relType", 1));
        this.setUserSign(json.optString("signature", ""));
        this.setNickName(json.optString("nickname", ""));
        this.setRealName(json.optString("realName", ""));
        this.setPortrait(json.optString("imageUrl", ""));
        this.setStrAddress(json.optString("strAddress", ""));
    }
}
