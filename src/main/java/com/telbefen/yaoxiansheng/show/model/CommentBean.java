/*
 * Models one comment on a post, built from a JSON object whose keys carry c_, n_ and t_ prefixes.
 * init maps those keys onto the fields through the setters. The result describes both the
 * commenter (id, nickname, picture, user number, userinfo id) and the comment being answered
 * (parent id, parent user id, parent nickname). ShowBean.init hands CommentBean.class to
 * toModelList to build these in bulk from its comments value.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentBean extends BaseEntity {
	/**
	 * 主鍵ID
	 */
	private String id;
	/**
	 * 秀图信息ID
	 */
	private String postsId;
	/**
	 * 评论ID
	 */
	private String commentId;
	
	/**
	 * 评论的评论id
	 */
	private String parentId;

	/**
	 * 评论人ID
	 */
	private String userId;
	/**
	 * 评论人姓名
	 */
	private String nickName;
	/**
	 * userinfo的id
	 */
	private String userInfoId;

	

	/**
	 * 评论人头像地址
	 */
	private String portrait;
	/**
	 * 被评论人ID
	 */
	private String userCommentId;
	/**
	 * 被评论人姓名
	 */
	private String userCommentName;
	/**
	 * 被评论人头像地址
	 */
	private String userCommentPortrait;
	/**
	 * 评论时间
	 */
	private String commentTime;
	/**
	 * 评论内容
	 */
	private String commentContent;
	
	/**
	 * Filled from c_user_no, defaulting to an empty string when the key is absent.
	 */
	private String userNo;
	
	

	/**
	 * 回复用户的Nickname
	 */
	private String parentNickName;
	
	
	public String getParentNickName() {
		return parentNickName;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	

	public String getParentId() {
		return parentId;
	}
	public void setParentNickName(String parentNickName) {
		this.parentNickName = parentNickName;
	}
	public String getCommentId() {
		return commentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	/**
	 * Starts as an empty list for every instance, and init does not fill it.
	 */
	private ArrayList<CommentBean> childComments = new ArrayList<CommentBean>();
	
	
	public String getNickName() {
		return nickName;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public String getUserCommentPortrait() {
		return userCommentPortrait;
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
	public String getUserCommentId() {
		return userCommentId;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	public String getCommentTime() {
		return commentTime;
	}
	public void setUserCommentId(String userCommentId) {
		this.userCommentId = userCommentId;
	}
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	/**
	 * Keys read without a fallback rely on optString returning "" for an absent key, while
	 * c_parent_nick_name and c_user_no pass "" explicitly. Either way a missing key ends up as ""
	 * rather than null.
	 */
	@Override
	protected void init(JSONObject o) {
		//解析用户的id
		setUserId(o.optString("c_user_id"));
		//评论id
		setCommentId(o.optString("c_id"));
		//评论人姓名
		setNickName(o.optString("c_nick_name"));
		//评论内容
		setCommentContent(o.optString("c_content"));
		//被评论人ID
		setUserCommentId(o.optString("c_parent_user_id"));
		//postsid
		setPostsId(o.optString("c_relation_id"));
		//被评论的评论id
		setParentId(o.optString("c_parent_id"));
		// 评论人头像地址
		setPortrait(o.optString("c_user_pic"));
		//评论时间
		setCommentTime(o.optString("t_create_time"));
		// 被评论人姓名
		setParentNickName(o.optString("c_parent_nick_name"));
		// The same c_parent_nick_name value is stored twice, here as userCommentName and just
		// above as parentNickName, so both getters return equal strings after init.
		setUserCommentName(o.optString("c_parent_nick_name", ""));
		
		setUserNo(o.optString("c_user_no", ""));
		// optString turns a JSON number such as 42 into the text "42", so this id is always held
		// as a string.
		setUserInfoId(o.optString("n_userinfo_id"));
	}
	public String getUserId() {
		return userId;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getUserCommentName() {
		return userCommentName;
	}
	public void setPostsId(String postsId) {
		this.postsId = postsId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserCommentName(String userCommentName) {
		this.userCommentName = userCommentName;
	}
	
	/**
	 * Lists the identity, user, target and content fields, but parentId, parentNickName, userNo
	 * and childComments are not printed.
	 */
	@Override
	public String toString() {
		return "CommentBean [id=" + id + ", postsId=" + postsId
				+ ", commentId=" + commentId + ", userId=" + userId
				+ ", userInfoId=" + userInfoId + ", nickName=" + nickName
				+ ", portrait=" + portrait + ", userCommentId=" + userCommentId
				+ ", userCommentName=" + userCommentName
				+ ", userCommentPortrait=" + userCommentPortrait
				+ ", commentTime=" + commentTime + ", commentContent="
				+ commentContent + "]";
	}
	
	
}
