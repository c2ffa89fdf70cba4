/*
 * One points-history entry parsed from JSON: the rule name, the amount and the creation date, all
 * kept as strings.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class PointRecordBean extends BaseEntity {
	private String ruleName;// 类型
	private String pointNum;// 数量
	private String createDate;// 创建时间

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getPointNum() {
		return pointNum;
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Each key falls back to "", so a missing pointNum yields an empty string rather than 0.
	 * Callers that parse it as a number must handle that case.
	 */
	@Override
	protected void init(JSONObject o) {
		setCreateDate(o.optString("createDate", ""));
		setRuleName(o.optString("ruleName", ""));
		setPointNum(o.optString("pointNum", ""));
	}
}
