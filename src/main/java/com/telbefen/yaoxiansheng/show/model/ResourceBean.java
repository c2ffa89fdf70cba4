/*
 * Image resource record parsed from JSON. init copies c_id, c_url, t_create_date and t_update_date
 * into id, url, createTime and updateTime as strings, each empty when its key is absent.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

/** 资源对象 */
public class ResourceBean extends BaseEntity {
	private String id;// 主键
	private String url; // 图片资源
	private String createTime; // 创建时间
	private String updateTime; 

	public String getUrl() {
		return url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	protected void init(JSONObject o) {
		setId(o.optString("c_id"));
		setUrl(o.optString("c_url"));
		setUpdateTime(o.optString("t_update_date"));
		setCreateTime(o.optString("t_create_date"));
		
	}
}
