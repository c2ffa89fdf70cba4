package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

/**
 * ItemClickListener calls this after a photo's selection flag flips.
 */
public interface SelectionListener {
	/**
	 * select照片画廊 选择结果事件感知接口
	 * 
	 * @param position 选择状态改变的位置
	 */
	public void onSelectionChanged(int position);
}
