/*
 * Parses a token response: init reads "tokenId" (empty when missing) and writes it to this bean
 * and to the shared Tapplication.userInfo, so userInfo must already exist.
 */
package com.telbefen.yaoxiansheng.system.bean;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class TokenBean extends BaseEntity {
	
	private String tokenId;


	public String getTokenId() {
		return tokenId;
	}
	

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	@Override
	protected void init(final JSONObject jobj) {
		final String tid = jobj.optString("tokenId", "");
		setTokenId(tid);
		Tapplication.userInfo.setTokenId(tid);
	}
}
