/*
 * A data holder for one face: a drawable resource id, a name, a path and a group string, where the
 * group decides how FaceAdapter shows it. The path can be set and appears in toString, but it has
 * no getter.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

public class FaceBean {
	
	private int resId;
	private String name;
	private String path;
	private String group;

	public int getResId() {
		return resId;
	}
	
	public void setResId(int resId) {
		this.resId = resId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getGroup() {
		return group;
	}
	
	public void setGroup(String group) {
		this.group = group;
	}

	@Override
	public String toString() {
		return "FaceBean{" + "resId=" + resId + ", name='" + name + '\''
				+ ", path='" + path + '\'' + ", group='" + group + '\'' + '}';
	}
}
