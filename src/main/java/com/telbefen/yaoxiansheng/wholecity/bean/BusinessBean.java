/*
 * Models one business returned by the coupon service: a name and id, an isMultiple flag, and a
 * list of SubBusinessBean branches. CouponService.getBusinessList fills instances through the
 * setters, while the init override reads the same kind of data from a JSONObject.
 */
package com.telbefen.yaoxiansheng.wholecity.bean;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class BusinessBean extends BaseEntity {

	private String name;
	private String id;
	private String address;
	private String beaconId;
	private boolean isMultiple;
	private ArrayList<SubBusinessBean> subBusinesses;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMultiple(boolean isMultiple) {
		this.isMultiple = isMultiple;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isMultiple() {
		return isMultiple;
	}

	public ArrayList<SubBusinessBean> getSubBusinesses() {
		return subBusinesses;
	}

	public BusinessBean() {
		// The list is created here so getSubBusinesses never returns null, and callers can add
		// branches straight to it, as getBusinessList does.
		subBusinesses = new ArrayList<>();
	}

	public void setBeaconId(String beaconId) {
		this.beaconId = beaconId;
	}

	@Override
	protected void init(JSONObject jsonObject) {
		// Each key falls back to an empty string when absent. isMultiple and subBusinesses are not
		// read here, so they stay false and empty.
		setName(jsonObject.optString("businessName", ""));
		setId(jsonObject.optString("cid", ""));
		setAddress(jsonObject.optString("c_business_address", ""));
		setBeaconId(jsonObject.optString("c_beacon_id", ""));
	}

	@Override
	public String toString() {
		// Prints name, id, isMultiple and the branch list; address and beaconId are left out.
		return "BusinessBean{" + "name='" + name + '\'' + ", id='" + id + '\''
				+ ", isMultiple=" + isMultiple + ", subBeens=" + subBusinesses
				+ '}';
	}
}
