/*
 * Maps one JSON message object into string fields in init, reading every key with optString and an
 * empty-string fallback. Thirteen of the fields are exposed through two getters that return the
 * same value. A few getters read a field whose name differs from theirs; getReplyContent, for
 * instance, returns the parent id.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One "@ me" message: a comment (type "5") or a praise on one of my posts, with a preview of the
 * post. CommentAdapter reads comment rows and praise rows through two sets of getter names; both
 * sets return the same fields.
 */
public class AitMessage extends BaseEntity implements Serializable {
	/**
	 * Fixed at 1, so Java serialization still accepts stored instances after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/** "5" a comment, any other value a praise. */
	private String type;
	/** 秀图信息ID */
	private String postsId;
	/** 发起人ID */
	private String userId;
	private String nickName;
	private String portrait;
	private String createTime;
	/** post type as numeric text: 1 text, 3 video, 4 voice, 5 coupon, 6 meal, 7/8 images */
	private String displayType;
	private String content;
	private String coverUrl;
	private String couponType;
	private String full;
	private String cash;
	private String discount;
	private String reduce;
	private String reduceProduct;
	private String theme;
	private String url;
	/** "0" when the comment has been deleted */
	private String commentStatus;
	private String commentContent;
	private String commentUserId;
	private String parentId;
	private String parentUserId;
	private String parentNickName;

	@Override
	protected void init(JSONObject o) {
		// A missing key gives an empty string rather than null, and numeric values such as n_type
		// are kept as their text, so callers compare strings, such as type against "5".
		type = o.optString("type", "");
		postsId = o.optString("c_relation_id", "");
		userId = o.optString("c_user_id", "");
		nickName = o.optString("c_nick_name", "");
		portrait = o.optString("c_user_pic", "");
		createTime = o.optString("t_create_date", "");
		displayType = o.optString("n_type", "");
		content = o.optString("c_content", "");
		coverUrl = o.optString("c_cover_url", "");
		couponType = o.optString("n_coupon_type", "");
		full = o.optString("n_full", "");
		cash = o.optString("n_cash", "");
		discount = o.optString("n_discount", "");
		reduce = o.optString("c_reduce", "");
		reduceProduct = o.optString("c_reduce_product", "");
		theme = o.optString("c_theme", "");
		url = o.optString("c_url", "");
		commentStatus = o.optString("c_comment_status", "");
		commentContent = o.optString("c_comment_content", "");
		commentUserId = o.optString("c_comment_user_id", "");
		parentId = o.optString("c_parent_id", "");
		parentUserId = o.optString("c_parent_user_id", "");
		parentNickName = o.optString("c_parent_nick_name", "");
	}

	public String getType() {
		return type;
	}

	public String getPostsId() {
		return postsId;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Mirrors getNickName. Each pair below likewise gives two names for one field, so changing a
	 * field changes both getters.
	 */
	public String getDisplayName() {
		return nickName;
	}

	public String getImagePath() {
		return portrait;
	}

	public String getAvatarUrl() {
		return portrait;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDisplayType() {
		return displayType;
	}

	public String getStyle() {
		return displayType;
	}

	public String getContent() {
		return content;
	}

	public String getText() {
		return content;
	}

	public String getThumbnail() {
		return coverUrl;
	}

	public String getBigImage() {
		return coverUrl;
	}

	/**
	 * getReduceDetail returns the coupon type text, the same value as getReduceType.
	 */
	public String getReduceDetail() {
		return couponType;
	}

	public String getReduceType() {
		return couponType;
	}

	/**
	 * Both price getters return the raw n_full text; any formatting is left to the caller.
	 */
	public String getPriceText() {
		return full;
	}

	public String getPriceFormat() {
		return full;
	}

	public String getReduceTextA() {
		return cash;
	}

	public String getReduceText1() {
		return cash;
	}

	public String getReduceTextB() {
		return discount;
	}

	public String getReduceText2() {
		return discount;
	}

	public String getReduceTextC() {
		return reduce;
	}

	public String getReduceText3() {
		return reduce;
	}

	public String getReduceLabelA() {
		return reduceProduct;
	}

	public String getReduceLabel() {
		return reduceProduct;
	}

	public String getSubtitle() {
		return theme;
	}

	public String getCaption() {
		return theme;
	}

	/**
	 * Both return the c_url text as one string, unsplit.
	 */
	public String getImageList() {
		return url;
	}

	public String getImageUrls() {
		return url;
	}

	/**
	 * Returns the status text itself, not a boolean; callers must compare it with the deleted
	 * value noted on the field.
	 */
	public String getIsDeleted() {
		return commentStatus;
	}

	public String getCommentBody() {
		return commentContent;
	}

	public String getSenderId() {
		return commentUserId;
	}

	/**
	 * Returns the parent id read from c_parent_id, not any comment text.
	 */
	public String getReplyContent() {
		return parentId;
	}

	public String getReplyUserId() {
		return parentUserId;
	}

	public String getReplyNickName() {
		return parentNickName;
	}
}
