/*
 * Plain holder for one album entry: a date, a thumbnail path, an image path and a position, all
 * strings, plus the ShowBean the entry refers to.
 */
package com.telbefen.yaoxiansheng.show.model;

public class AlbumDetailsBean {
	private String date;
	private String thumPath;
	private String imgPath;
	private String position;
	private ShowBean bean;
	public String getImgPath(){
		return imgPath;
	}
	public void setBean(ShowBean bean){
		this.bean=bean;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public ShowBean getBean(){
		return bean;
	}
	public void setImgPath(String imgPath){
		this.imgPath=imgPath;
	}
	public void setPosition(String position){
		this.position=position;
	}
	public void setThumPath(String thumPath){
		this.thumPath=thumPath;
	}
	/**
	 * Prints all five fields, and the nested bean appears through its own toString, or as null
	 * when unset.
	 */
	@Override
	public String toString() {
		return "AlbumDetailsBean [date=" + date + ", thumPath=" + thumPath
				+ ", imgPath=" + imgPath + ", position=" + position + ", bean="
				+ bean + "]";
	}
	
	
}
