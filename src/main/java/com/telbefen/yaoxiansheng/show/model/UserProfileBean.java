/*
 * Extends UserBean with an image url and reads a user profile from JSON through the inherited
 * setters.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.bean.UserBean;

import org.json.JSONObject;

public class UserProfileBean extends UserBean {
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Does not call super.init, so only these keys are read. A missing or non-numeric c_sex gives
	 * 2, and any other absent key gives an empty string.
	 */
	@Override
	protected void init(JSONObject o) {
		setArea(o.optString("c_area", ""));
		setCity(o.optString("c_city", ""));
		setNickName(o.optString("c_nick_name", ""));
		setProvince(o.optString("c_province", ""));
		setSex(o.optInt("c_sex", 2));
		setPortrait(o.optString("c_user_pic"));
		
		setImageUrl(o.optString("imageUrl"));
		setUserSign(o.optString("n_signature"));
	}

}
