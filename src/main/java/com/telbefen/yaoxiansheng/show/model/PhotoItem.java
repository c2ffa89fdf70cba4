/*
 * Serializable record of one photo, holding its path plus an integer width and height, and carried
 * inside PhotoList.
 */
package com.telbefen.yaoxiansheng.show.model;

import java.io.Serializable;

public class PhotoItem implements Serializable {
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private int width;
	private int height;

}
