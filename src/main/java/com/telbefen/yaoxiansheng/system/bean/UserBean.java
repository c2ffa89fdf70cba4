/*
 * Holds a user profile built by init from a server JSON object. Most fields come from JSON keys,
 * some of them with different names, while the location fields are copied from
 * Tapplication.userInfo instead of the JSON. getDisplayName chooses which name to show, and
 * toString prints most fields for logging.
 */
package com.telbefen.yaoxiansheng.system.bean;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import org.json.JSONObject;

public class UserBean extends BaseEntity {

	private String tokenId;
	private String userId;

	private String userMobile;

	private String userAlias;

	private String email;

	private String nickName;

	private String realName;

	private String lastLoginIp;
	private String lastLoginDtm;

	private String portrait;
	/**
	 * Integer code; init stores 2 when the JSON has no "sex" key.
	 */
	private int sex;

	private String birthday;

	private String province;
	private String city;
	private String area;
	private String address;
	private String strAddress;

	private int statusCode;
	/**
	 * Filled from the JSON key "relType", not "userType"; the default is 1.
	 */
	private int userType;
	private String userSign; // 个性签名

	private String country;

	private double longitude;// 定位的经度

	private double latitude;// 定位的纬度
	private String userNo;// 用户编号

	private boolean verified; // 是否已认证

	private boolean enabled;
	private String coverImg;

	private String extraInfo;

	private String remark;

	private String updateUserId;

	public boolean isVerified() {
		return verified;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setEnabled(boolean state) {
		enabled = state;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setSex(int psex) {
		this.sex = psex;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getCountry() {
		return country;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserId(String userid) {
		this.userId = userid;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setUserMobile(String mobile) {
		userMobile = mobile;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setUserAlias(String alias) {
		userAlias = alias;
	}

	/**
	 * Fields that init does not touch (area, address, verified, enabled, userNo, extraInfo,
	 * remark, updateUserId) keep the Java defaults of null, false or 0 until a setter or other
	 * code changes them.
	 */
	@Override
	protected void init(final JSONObject jobj) {

		// optString without a default still yields an empty string for a missing key in org.json,
		// so userId is never null after init.
		setUserId(jobj.optString("userId"));
		setBirthday(jobj.optString("birthday", ""));
		setSex(jobj.optInt("sex", 2));
		setEmail(jobj.optString("email", ""));
		setLastLoginDtm(jobj.optString("lastLoginDtm", ""));
		setUserAlias(jobj.optString("userAlias", ""));
		setStatusCode(jobj.optInt("statusCode", 0));
		setLastLoginIp(jobj.optString("lastLoginIp", ""));
		setTokenId(jobj.optString("tokenId", ""));
		setUserMobile(jobj.optString("userMobile", ""));
		setUserType(jobj.optInt("relType", 1));
		// Several keys differ from the field names: "nSignature" feeds userSign, "nickname" and
		// "realname" are lowercase, and "userPic" feeds portrait.
		setUserSign(jobj.optString("nSignature", ""));
		setNickName(jobj.optString("nickname", ""));
		setRealName(jobj.optString("realname", ""));
		setPortrait(jobj.optString("userPic", ""));
		setStrAddress(jobj.optString("strAddress", ""));
		setCoverImg(jobj.optString("coverImg", ""));
		// The location values come from the app-wide userInfo at parse time, so
		// Tapplication.userInfo must be set before any UserBean is parsed, and every parsed bean
		// gets those same values whatever user it describes.
		setCountry(Tapplication.userInfo.getCountry());
		setCity(Tapplication.userInfo.getCity());
		setLatitude(Tapplication.userInfo.getLatitude());
		setLongitude(Tapplication.userInfo.getLongitude());
		setProvince(Tapplication.userInfo.getProvince());

	}

	public String getUserNo() {
		return userNo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTokenId() {
		return this.tokenId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setRealName(String rname) {
		realName = rname;
	}

	public String getProvince() {
		return province;
	}

	public void setLastLoginIp(String loginIp) {
		lastLoginIp = loginIp;
	}

	public String getUserAlias() {
		return userAlias;
	}

	public void setLastLoginDtm(String loginDate) {
		this.lastLoginDtm = loginDate;
	}

	public String getNickName() {
		return nickName;
	}

	public void setPortrait(String ppic) {
		portrait = ppic;
	}

	// 昵称为空时依次使用真实姓名、别名
	public String getDisplayName() {
		// Example: with nickName null and realName "R" the result is "R"; with both empty the
		// result is userAlias, which may itself be empty or null.
		return StringUtils.isNullOrEmpty(nickName) ? StringUtils.isNullOrEmpty(realName) ? userAlias
				: realName : nickName;
	}

	public void setBirthday(String pbirthday) {
		birthday = pbirthday;
	}

	public String getRealName() {
		return realName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getSex() {
		return sex;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}

	@Override
	public String toString() {
		// Prints most fields, including tokenId; country, verified, enabled, coverImg, extraInfo
		// and remark are not included.
		return "UserBean{" + "tokenId='" + tokenId + '\'' + ", userId="
				+ userId + ", userMobile='" + userMobile + '\''
				+ ", userAlias='" + userAlias + '\'' + ", email='" + email
				+ '\'' + ", nickName='" + nickName + '\'' + ", realName='"
				+ realName + '\'' + ", lastLoginIp='" + lastLoginIp + '\''
				+ ", lastLoginDtm='" + lastLoginDtm + '\'' + ", portrait='"
				+ portrait + '\'' + ", sex=" + sex + ", birthday='" + birthday
				+ '\'' + ", province='" + province + '\'' + ", city='" + city
				+ '\'' + ", area='" + area + '\'' + ", address='" + address
				+ '\'' + ", strAddress='" + strAddress + '\'' + ", statusCode="
				+ statusCode + ", updateUserId=" + updateUserId + ", userNo='"
				+ userNo + '\'' + ", longitude=" + longitude + ", latitude="
				+ latitude + ", userType=" + userType + ", userSign='"
				+ userSign + '\'' + '}';
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserSign(String nSignature) {
		this.userSign = nSignature;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getAddress() {
		return address;
	}

	public String getStrAddress() {
		return strAddress;
	}

	public String getUserSign() {
		return userSign;
	}
}
