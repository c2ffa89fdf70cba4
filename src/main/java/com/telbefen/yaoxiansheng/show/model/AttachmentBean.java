/*
 * Describes one media resource (url, cover url, duration, format, size and name) read from a JSON
 * object. init copies each key into its field through the setters, and callers read the values
 * back through the getters.
 */
package com.telbefen.yaoxiansheng.show.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

/**
 * 
 * 资源对象
 */
public class AttachmentBean extends BaseEntity {
	private String url;
	private String coverUrl;
	private String duration;// 时长
	private String format;
	private String size;
	private String name;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getFormat() {
		return format;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Each key has an empty-string fallback, so an absent key leaves "" in its field rather than
	 * null. Duration and size stay text, because nothing here parses them as numbers.
	 */
	@Override
	protected void init(JSONObject o) {
		setFormat(o.optString("format", ""));
		setName(o.optString("name", ""));
		setSize(o.optString("size", ""));
		setUrl(o.optString("url", ""));
		setCoverUrl(o.optString("coverUrl", ""));
		setDuration(o.optString("duration", ""));
	}
}
