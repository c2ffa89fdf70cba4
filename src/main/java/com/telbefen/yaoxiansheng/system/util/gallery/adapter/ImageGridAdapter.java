/*
 * Shows up to maxCount image paths in a grid of square cells, where a path equal to "add" becomes
 * an add-image button instead of a loaded picture. Cells are reused through an ImageViewHolder
 * tag, each new cell gets the shared size-by-size layout params, and Glide loads the real images
 * with a placeholder and centre crop.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

import java.util.List;

/**
 * 支持“+”跳转图片选择控制的adapter
 */

public class ImageGridAdapter extends BaseAdapter {

	protected Context context;
	protected List<String> paths;
	public RelativeLayout.LayoutParams layoutParams;
	private int maxCount = 9;
	
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public ImageGridAdapter(Context context, int size, List<String> paths) {
		super();
		this.context = context;
		this.paths = paths;
		layoutParams = new RelativeLayout.LayoutParams(size, size);
	}

	@Override
	public int getCount() {
		// Caps the cell count: with the default of 9, 12 paths give 9 cells and 4 paths give 4; a
		// later setMaxCount only shows once getCount is asked again.
		return paths.size() >= maxCount ? maxCount : paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_item_image, null);
			holder = new ImageViewHolder(this);

			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_grid_image);
			holder.imageView.setLayoutParams(layoutParams);

			convertView.setTag(holder);

		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		//“add”项显示添加图片按钮
		if("add".equals(paths.get(position))) {
			// Cancels any Glide load left on this recycled cell so it cannot later overwrite the
			// add icon.
			Glide.clear(holder.imageView);
			holder.imageView.setImageResource(R.drawable.iv_btn_add_image);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			Logger.debug("image apapter path == " + paths.get(position));
	        Glide
				.with(context)
					.load(paths.get(position))
					.placeholder(R.drawable.unzhanwei)
					.centerCrop()
					.into(holder.imageView);
		}
		
		return convertView;
	}
}
