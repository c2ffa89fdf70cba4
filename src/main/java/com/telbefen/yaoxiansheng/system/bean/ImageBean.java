/*
 * Holds an image entry parsed from JSON; init copies the "cImg" and "imgUrl" values and uses an
 * empty string for either key when it is missing.
 */
package com.telbefen.yaoxiansheng.system.bean;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class ImageBean extends BaseEntity{

	private String cImg;
	private String imgUrl;

	public String getCImg() {
		return cImg;
	}

	public void setCImg(String cImg) {
		this.cImg = cImg;
	}

	public void setImgUrl(String url) {
		imgUrl = url;
	}
	
	@Override
	protected void init(JSONObject jobj) {
		setCImg(jobj.optString("cImg", ""));
		setImgUrl(jobj.optString("imgUrl", ""));
	}
	
}
