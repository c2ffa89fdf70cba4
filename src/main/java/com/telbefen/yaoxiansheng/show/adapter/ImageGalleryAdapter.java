/*
 * Pages a list of album images through a ViewPager, with one ZoomImageView per page sized to the
 * width and height given at construction. instantiateItem builds a page, loads its bitmap with
 * Glide into a BitmapTarget and adds it to the pager. destroyItem removes the page again. Tapping
 * a page starts PostsDetailsActivity for that position.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ImageBrowseViewpager;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;

import java.util.ArrayList;

public class ImageGalleryAdapter extends PagerAdapter {

	private ArrayList<AlbumDetailsBean> items;

	Context context;

	private int itemWidth, itemHeight;

	public ImageGalleryAdapter(Context context, ArrayList<AlbumDetailsBean> items, ImageBrowseViewpager listView,
			int width, int height) {
		this.context = context;
		this.items = items;
		this.itemHeight = height;
		this.itemWidth = width;
	}

	/**
	 * 显示当前轮播界面
	 */
	public ZoomImageView createPage(View container, int position) {
		final ZoomImageView imageview = new ZoomImageView(context);
		// Each page gets the fixed item size both as its layout params and for ZoomImageView's own
		// setup. Glide decodes to the same size with fitCenter, so the bitmap fits inside the
		// page.
		imageview.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		imageview.initView(context, itemWidth, itemHeight);
		imageview.setId(position);
		imageview.setOnClickListener(new OpenPostListener(this, position));
		Glide.with(Tapplication.appContext).load(StringUtils.toAbsoluteUrl(StringUtils.toAbsoluteUrl(items.get(position).getImgPath())))
				.asBitmap().override(itemWidth, itemHeight).fitCenter().into(new BitmapTarget(this, imageview));

		((ViewPager) container).addView(imageview);
		return imageview;

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ZoomImageView imageview = (ZoomImageView) object;
		((ViewPager) container).removeView(imageview);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
		// changes to the items list show up.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		// instantiateItem returns the page view itself, so a page matches its key only when both
		// are the same object.
		return container == object;
	}

}
