/*
 * Holds one branch's name and id under a chain BusinessBean, and keeps a reference to the
 * BusinessBean that owns it.
 */
package com.telbefen.yaoxiansheng.wholecity.bean;

public class SubBusinessBean {

	private String name;
	private String id;
	final BusinessBean parent;

	public SubBusinessBean(BusinessBean parent) {
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
