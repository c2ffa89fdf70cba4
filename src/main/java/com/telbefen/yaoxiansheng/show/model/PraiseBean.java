/*
 * Models one like on a post, parsed from a JSON object and used as the item type for ShowBean's
 * praises list. init chooses the liker's id from one of two keys. It then copies the userinfo id,
 * the time, the picture, the nickname and the like's own id.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import org.json.JSONObject;

public class PraiseBean extends BaseEntity {
	/**
	 * 主鍵ID
	 */
	private String id;
	/**
	 * Filled from the c_id key, defaulting to an empty string.
	 */
	private String praiseId;

	/**
	 * 信息ID
	 */
	private String messageId;
	/**
	 * 点赞人ID
	 */
	private String userId;
	/**
	 * 点赞人 userinfoid
	 */
	private String userInfoId;
	/**
	 * 点赞人姓名
	 */
	private String nickName;
	/**
	 * 点赞人头像地址
	 */
	private String portrait;
	/**
	 * 点赞时间
	 */
	private String praiseTime;

	public String getPraiseId() {
		return praiseId;
	}

	public void setPraiseId(String praiseId) {
		this.praiseId = praiseId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserId() {
		return userId;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setPraiseTime(String praiseTime) {
		this.praiseTime = praiseTime;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Example: {"n_user_id":"","c_user_id":"9"} gives userId "9". When both keys are absent or
	 * empty, userId keeps the value it had before init.
	 */
	@Override
	protected void init(JSONObject o) {
		// 点赞人ID 取 n_user_id，为空时取 c_user_id
		if (!StringUtils.isNullOrEmpty(o.optString("n_user_id"))) {
			setUserId(o.optString("n_user_id"));
		} else if (!StringUtils.isNullOrEmpty(o.optString("c_user_id"))) {
			setUserId(o.optString("c_user_id"));
		}
		
		
		// Unlike userId, the remaining fields are set unconditionally, so an absent key overwrites
		// them with "".
		setUserInfoId(o.optString("n_userinfo_id"));
		/** 点赞时间 */
		setPraiseTime(o.optString("creationDate"));
		/** 点赞人头像地址 */
		setPortrait(o.optString("c_user_pic"));
		/** 点赞人姓名 */
		setNickName(o.optString("c_nick_name"));
		/** 主鍵ID */
		setPraiseId(o.optString("c_id",""));
	}

	@Override
	public String toString() {
		return "PraiseBean [id=" + id + ", messageId=" + messageId + ", userId="
				+ userId + ", userInfoId=" + userInfoId + ", nickName="
				+ nickName + ", portrait=" + portrait + ", praiseTime="
				+ praiseTime + "]";
	}

	
}
