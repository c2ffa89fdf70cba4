/*
 * Pages through image paths, building a new ZoomImageView for each page that Glide fills through a
 * BitmapTarget, which also sets up zooming. Each view carries its position as id. When a Handler
 * is given, each page gets a long-press menu that posts a delete message to it.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

import java.util.ArrayList;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class PhotoPagerAdapter extends PagerAdapter {

	Context context;
	ArrayList<String> paths;
	private int imageWidth;
	private int imageHeight;
	Handler handler = null;

	public PhotoPagerAdapter(Context context, ArrayList<String> paths, int imageWidth, int imageHeight) {
		this.context = context;
		this.paths = paths;
		this.imageHeight = imageHeight;
		this.imageWidth = imageWidth;
	}
	
	public PhotoPagerAdapter(Context context, ArrayList<String> paths, int imageWidth, int imageHeight, Handler handler) {
		this.context = context;
		this.paths = paths;
		this.imageHeight = imageHeight;
		this.imageWidth = imageWidth;
		this.handler = handler;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((ZoomImageView) object);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ZoomImageView zoomImgView = new ZoomImageView(context);
		zoomImgView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
		zoomImgView.initView(context, imageWidth, imageHeight);
		zoomImgView.setId(position);
		// Loads with the application context so the request is not tied to an Activity's
		// lifecycle, caches on disk, and scales to fit within imageWidth by imageHeight.
		Glide.with(Tapplication.appContext).load(paths.get(position)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(imageWidth, imageHeight).fitCenter().into(new BitmapTarget(this, zoomImgView));
		Logger.debug("instantiateItem===>>" + paths.get(position));
		container.addView(zoomImgView);
		if(handler != null)
			zoomImgView.setOnLongClickListener(new LongClickListener(this, position));
		return zoomImgView;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
		// no page keeps a stale path or id after the list shifts.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
