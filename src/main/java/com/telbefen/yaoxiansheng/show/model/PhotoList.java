/*
 * Serializable wrapper around a list of PhotoItem. setItems stores the given list itself, not a
 * copy.
 */
package com.telbefen.yaoxiansheng.show.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoList implements Serializable {
	private ArrayList<PhotoItem> items;

	public ArrayList<PhotoItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<PhotoItem> items) {
		this.items = items;
	}

}
