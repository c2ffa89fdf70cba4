/*
 * Holds one app version record parsed from a server JSON object whose keys are the c_ and n_ names
 * listed under the fields. init copies each value into its field and then asks
 * VersionService.isUpdateAvailable about the version string, storing the answer in enabled.
 */
package com.telbefen.yaoxiansheng.system.bean;

import com.telbefen.yaoxiansheng.system.net.VersionService;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class VersionBean extends BaseEntity{
	private String versionTypeId;
	private boolean sure;
	private String systemName;
	private String version;
	private String versionNum;
	private float size;
	private String serverUrl;
	private String url;
	private String note;
	private boolean enabled;// 该应用是否可用（如果可用则比当前版本的版本号要高）

	// c_versions_typeid
	// c_is_sure
	// c_system_name
	// c_version
	// n_version_num
	// c_size
	// c_server_url
	// c_url
	// c_note

	public void setSize(float size) {
		this.size = size;
	}

	public void setVersionTypeId(String versionTypeId) {
		this.versionTypeId = versionTypeId;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public void setSure(boolean sure) {
		this.sure = sure;
	}

	public boolean isSure() {
		return sure;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public float getSize() {
		return size;
	}

	public void setVersionNum(String versionNum) {
		this.versionNum = versionNum;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@Override
	protected void init(JSONObject jobj) {
		setVersionTypeId(jobj.optString("c_versions_typeid", ""));
		// Only the number 1 marks the record as sure; 0, any other number or a missing key gives
		// false.
		setSure(jobj.optInt("c_is_sure", 0) == 1);
		setSystemName(jobj.optString("c_system_name", ""));
		setVersion(jobj.optString("c_version", ""));
		setVersionNum(jobj.optString("n_version_num", ""));
		// The size arrives as a string and is parsed to float, so "12.5" becomes 12.5f and a
		// missing key becomes 0.
		setSize(Float.valueOf(jobj.optString("c_size", "0")));
		setServerUrl(jobj.optString("c_server_url", ""));
		setUrl(jobj.optString("c_url", ""));
		setNote(jobj.optString("c_note", ""));
		// This step comes last because it reads getVersion(), which is set a few lines above; run
		// earlier, it would pass null.
		final VersionService vs = new VersionService();
		setEnabled(vs.isUpdateAvailable(getVersion()));
		
	}

}
