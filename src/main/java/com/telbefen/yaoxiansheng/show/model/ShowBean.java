/*
 * Models one post in the show feed, together with coupon details (type, dates, cash, discount,
 * thresholds, scope, business name, theme) used by posts of that kind. init fills the fields from
 * a JSON object whose keys use c_, n_ and t_ prefixes. It replaces the comment and like lists only
 * when the JSON holds non-empty values for them, building CommentBean and PraiseBean items through
 * the inherited toModelList. getDisplayType derives a layout type from postType and the number of
 * comma-separated urls. setNickName falls back to userName, so userName must be in place before
 * the nickname is set.
 */
package com.telbefen.yaoxiansheng.show.model;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// 文件大小 c_size
//文件格式 c_format
//视频封面图 c_cover_url

public class ShowBean extends BaseEntity implements Serializable {
	/**
	 * 主鍵ID
	 */
	private String id;
	/**
	 * 秀图信息ID
	 */
	private String postsId;

	
	
	
	/**
	 * Returns the same content field as getContent, and setContent and setContentText both write
	 * that one field, so the two name pairs are interchangeable.
	 */
	public String getContentText() {
		return content;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getUserInfoId() {
		return userInfoId;
	}


	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 用户ID
	 */
	private String userInfoId;
	/**
	 * 用户名称
	 */
	private String userName;
	/**
	 * 用户昵称
	 */
	private String nickName;
	/**
	 * 秀图图片附带文字描述
	 */
	private String content;
	/**
	 * 当前用户头像
	 */
	private String portrait;
	/**
	 * 用户秀的图片地址
	 */
	private String url;
	/**
	 * 所在城市信息
	 */
	private String locationCity;
	/**
	 * 此信息的点赞数
	 */
	private String praiseCounts;
	/**
	 * 此信息的评论数
	 */
	private String commentCounts;
	/**
	 * 浏览数
	 */
	private int accessnum;
	/**
	 * 信息创建时间
	 * 
	 */
	private String time;
	private String userNo;
	/**
	 * 封面图片地址
	 */
	private String coverPhoto;
	/**
	 * 是否允许发表评论
	 */
	private String isSend = "2";
	/**
	 * 点赞成功之后的名字列表
	 */
	private ArrayList<PraiseBean> listPraise = new ArrayList<PraiseBean>();
	/**
	 * 评论的信息
	 */
	private ArrayList<CommentBean> listComments = new ArrayList<CommentBean>();
	
	/** 
	 * 是否已经点赞 0 否 1 是 
	 */
	private String isPraise;
	
	 /** 
	  * 点赞id 
	  */
	 private String praiseId;
	 
	 /** 
	  * 秀图首页分类 ,2-视频,5,6-1，2张,7:多张 8:1张
	  */
	private String postType;
	/** 文件大小 */
	private String fileSize;
	/** 文件格式 */
	private String fileFormat;
	/**
	 * Filled from c_duration as text, with no unit conversion here.
	 */
	private String duration;// 时长
	
	private String coverUrl;
	
	
	/**
	 * 傾秘笈發表信息
	 */
	/** 优惠券类型 */
	private int couponType;
	/** 开始时间 */
	private String startDate;
	/** 代金券金额 */
	private String cash;
	/** 结束时间 */
	private String endDate;
	/** 折扣，单位折 */
	private String discount;
	/** 满多少元 */
	private String full;
	/** 减多少 */
	private String reduce;
	/** 减商品额度 */
	private String reduceProduct;
	/** 適用範圍 */
	private String scope;
	/** 商家名称 */
	private String businessName;
	/** 主題 */
	private String theme;
	/** 摇一摇秀图id */
	private String shareRiceId;
	/** 摇一摇秀图图片 */
	private String shareRiceImg;
	/** 积分兑换优惠券状态 */
	private String exchangeStatus;

	/**
	 * Filled by init from praise_id, not from a c_-prefixed key like most other fields.
	 */
	public void setPraiseId(String praiseId) {
		this.praiseId = praiseId;
	}

	public String getPraiseId() {
		return praiseId;
	}

	/**
	 * init passes "0" when c_praise_status is absent, so a freshly parsed post reads as not liked
	 * unless the JSON says otherwise.
	 */
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getIsPraise() {
		return isPraise;
	}

	 public void setPostType(String postType) { 
	  this.postType = postType; 
	 } 
	 
	 /**
	  * Only postType "2" is remapped, by counting the comma-separated parts of url: "a.jpg,b.jpg"
	  * splits into 2 parts and gives "7", while "a.jpg" gives "8". Every other postType, including
	  * null and "", is returned unchanged.
	  */
	 public String getDisplayType() {
	  // TextUtils.equals accepts null, so an unset postType skips this branch instead of failing.
	  if (TextUtils.equals(postType, "2")) {
	     // String.split drops trailing empty pieces, so "a.jpg," yields one part and maps to "8",
	     // and an empty url also yields one part.
	     String[] urls = url.split(",");
	
	     return urls.length > 1 ? "7" : "8";
	  } else {
	     return postType;
	  }
	 }
		 


	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * The field starts as "2" and init never changes it, so it holds "2" until this setter is
	 * called.
	 */
	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	public String getLocationCity() {
		return locationCity;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIsSend() {
		return isSend;
	}

	/**
	 * A null or empty nickname is replaced by userName when userName is non-empty. The fallback is
	 * read at call time and copied, so nickName does not follow later changes to userName.
	 */
	public void setNickName(String nickName) {
		if (StringUtils.isNullOrEmpty(nickName) && !StringUtils.isNullOrEmpty(getUserName())) {
			nickName = getUserName();
		}
		this.nickName = nickName;
	}

	/**
	 * Every string key falls back to "" except c_praise_status, which falls back to "0", so absent
	 * keys give empty strings rather than null. n_visit and n_coupon_type fall back to 0.
	 */
	@Override
	protected void init(JSONObject o) throws JSONException {
		
		setPostsId(o.optString("c_id", ""));
		
		setUserId(o.optString("c_user_id", ""));		
		// 文件格式
		setFileFormat(o.optString("c_format", ""));
		// 文件大小
		setFileSize(o.optString("c_size", ""));
		// 封面图片
		setCoverUrl(o.optString("c_cover_url", ""));
		
		setContent(o.optString("c_content", ""));
		// optInt coerces a numeric string such as "12" to 12, and a value that is not numeric
		// gives the fallback 0.
		setAccessnum(o.optInt("n_visit", 0));
		setLocationCity(o.optString("c_location", ""));
		
		// n_type is read as text, so a JSON number 2 arrives as "2" and matches the check in
		// getDisplayType.
		setPostType(o.optString("n_type", ""));
		setIsPraise(o.optString("c_praise_status", "0"));
		setPraiseId(o.optString("praise_id", ""));

		setDuration(o.optString("c_duration", ""));
		setUrl(o.optString("c_url", ""));
		setTime(o.optString("t_create_date", ""));
		// setNickName applies its userName fallback here, using whatever userName holds at this
		// point.
		setNickName(o.optString("c_nick_name", ""));
		setPortrait(o.optString("c_user_pic", ""));

		// optString gives the text form of the comments value, so an absent or empty value is
		// skipped and the existing list is kept. A JSON "[]" is not empty text and still goes to
		// toModelList. A non-empty value replaces the list entirely rather than appending to it.
		if (!StringUtils.isNullOrEmpty(o.optString("comments", ""))) {
			// The cast requires toModelList to return an ArrayList. setListComments then stores
			// that same reference again.
			listComments = (ArrayList<CommentBean>) toModelList(o.optString("comments", ""), CommentBean.class);
			setListComments(listComments);
		}
		if (!StringUtils.isNullOrEmpty(o.optString("praises", ""))) {
			// Same rule as for comments: only a non-empty praises value replaces listPraise, built
			// from PraiseBean items.
			listPraise = (ArrayList<PraiseBean>) toModelList(o.optString("praises", ""), PraiseBean.class);
			setListPraise(listPraise);
		}
		/** 以下代碼秘笈專用 */
		/** 优惠券类型 */
		setCouponType(o.optInt("n_coupon_type"));
		/** 开始日期 */
		setStartDate(o.optString("t_start_date", ""));
		/** 代金券金额 */
		setCash(o.optString("n_cash", ""));
		/** 结束日期 */
		setEndDate(o.optString("t_end_date", ""));
		/** 折扣，单位折 */
		setDiscount(o.optString("n_discount", ""));
		/** 满多少元 */
		setFull(o.optString("n_full", ""));
		/** 减多少 */
		setReduce(o.optString("c_reduce", ""));

		/** 减商品额度 */
		setReduceProduct(o.optString("c_reduce_product", ""));
		/** 適用範圍 */
		setScope(o.optString("c_scope", ""));
		/** 商家名称 */
		setBusinessName(o.optString("c_business_name", ""));
		/** 主題 */
		setTheme(o.optString("c_theme", ""));
		/** 摇一摇秀图id */
		setShareRiceId(o.optString("shake_rice_id", ""));
		/** 摇一摇秀图图片 */
		setShareRiceImg(o.optString("shake_rice_image", ""));
		/** 积分兑换优惠券状态 */
		setExchangeStatus(o.optString("c_exchange_status", ""));
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNickName() {
		return nickName;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setContentText(String contentText) {
		this.content = contentText;
	}

	public String getContent() {
		return content;
	}


	public void setPostsId(String postsId) {
		this.postsId = postsId;
	}

	public String getPostsId() {
		return postsId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Instance field initialisers run after super() returns, so the empty lists and the "2"
	 * default for isSend are assigned at that point.
	 */
	public ShowBean() {
		super();
	}
	
	

	/**
	 * Prints every field and nests the comment and like lists through their own toString. The
	 * labels file_size, file_format and cover_url use underscore forms of the field names.
	 */
	@Override
	public String toString() {
		return "ShowBean{" +
				"id='" + id + '\'' +
				", postsId='" + postsId + '\'' +
				", userId='" + userId + '\'' +
				", userInfoId='" + userInfoId + '\'' +
				", userName='" + userName + '\'' +
				", nickName='" + nickName + '\'' +
				", content='" + content + '\'' +
				", portrait='" + portrait + '\'' +
				", url='" + url + '\'' +
				", locationCity='" + locationCity + '\'' +
				", praiseCounts='" + praiseCounts + '\'' +
				", commentCounts='" + commentCounts + '\'' +
				", accessnum=" + accessnum +
				", time='" + time + '\'' +
				", userNo='" + userNo + '\'' +
				", coverPhoto='" + coverPhoto + '\'' +
				", isSend='" + isSend + '\'' +
				", listPraise=" + listPraise +
				", listComments=" + listComments +
				", isPraise='" + isPraise + '\'' +
				", praiseId='" + praiseId + '\'' +
				", postType='" + postType + '\'' +
				", file_size='" + fileSize + '\'' +
				", file_format='" + fileFormat + '\'' +
				", duration='" + duration + '\'' +
				", cover_url='" + coverUrl + '\'' +
				", couponType=" + couponType +
				", startData='" + startDate + '\'' +
				", cash='" + cash + '\'' +
				", endDate='" + endDate + '\'' +
				", discount='" + discount + '\'' +
				", full='" + full + '\'' +
				", reduce='" + reduce + '\'' +
				", reduceProduct='" + reduceProduct + '\'' +
				", scope='" + scope + '\'' +
				", businessName='" + businessName + '\'' +
				", theme='" + theme + '\'' +
				", shareRiceId='" + shareRiceId + '\'' +
				", shareRiceImg='" + shareRiceImg + '\'' +
				", exchangeStatus='" + exchangeStatus + '\'' +
				'}';
	}

	public String getUrl() {
		return url;
	}



	public String getCoverUrl() {
		return coverUrl;
	}










	public String getDuration() {
		return duration;
	}

	public void setShareRiceId(String shareRiceId) {
		this.shareRiceId = shareRiceId;
	}

	public String getShareRiceId() {
		return shareRiceId;
	}

	public void setShareRiceImg(String shareRiceImg) {
		this.shareRiceImg = shareRiceImg;
	}

	public String getShareRiceImg() {
		return shareRiceImg;
	}

	public void setExchangeStatus(String exchangeStatus) {
		this.exchangeStatus = exchangeStatus;
	}

	public String getExchangeStatus() {
		return exchangeStatus;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getTheme() {
		return theme;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getScope() {
		return scope;
	}

	public void setReduce(String reduce) {
		this.reduce = reduce;
	}

	public String getReduce() {
		return reduce;
	}

	public void setReduceProduct(String reduceProduct) {
		this.reduceProduct = reduceProduct;
	}

	public String getReduceProduct() {
		return reduceProduct;
	}

	public void setFull(String full) {
		this.full = full;
	}

	public String getFull() {
		return full;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getCash() {
		return cash;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * init passes 0 when n_coupon_type is missing or not a number.
	 */
	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public int getCouponType() {
		return couponType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getCoverPhoto() {
		return coverPhoto;
	}

	/**
	 * Takes the visit count as an int, unlike praiseCounts and commentCounts, which are strings.
	 */
	public void setAccessnum(int accessnum) {
		this.accessnum = accessnum;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getListComments,
	 * and passing null makes the getter return null.
	 */
	public void setListComments(ArrayList<CommentBean> listComments) {
		this.listComments = listComments;
	}

	public ArrayList<CommentBean> getListComments() {
		return listComments;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public ArrayList<PraiseBean> getListPraise() {
		return listPraise;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setListPraise(ArrayList<PraiseBean> listPraise) {
		this.listPraise = listPraise;
	}

	
}
