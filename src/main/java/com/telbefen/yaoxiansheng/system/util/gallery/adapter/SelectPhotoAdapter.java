/*
 * Backs a photo grid for multi-selection whose square cells are sized for three across. Each bind
 * sizes the cell, marks photos whose paths appear in selectedPaths as selected, mirrors the
 * PhotoItem flag on the checkbox and check mark, and attaches a fresh ItemClickListener that does
 * the toggling. Selected positions live in selectedPositions, and the touching and scrolling flags
 * are shared with GridTouchListener.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册图片多选的adapter
 * 
 */
public class SelectPhotoAdapter extends BaseAdapter {

	Context context;
	ArrayList<PhotoItem> photos;
	SelectionListener selectionListener;
	private ArrayList<String> selectedPaths;
	private RelativeLayout.LayoutParams itemLayoutParams;
	private int itemSize;
	private GridView gridView;

	/**
	 * Position-to-position map of selected cells; ItemClickListener adds and removes keys and
	 * checks its size against the selection limit.
	 */
	public HashMap<Integer, Integer> selectedPositions = new HashMap<Integer, Integer>();
	boolean touching = false, scrolling = false;
	View.OnTouchListener touchListener = new GridTouchListener(this);

	public SelectPhotoAdapter(Context context, ArrayList<PhotoItem> photos, GridView gridView,
			SelectionListener selectionListener, ArrayList<String> selectedPaths) {
		this.context = context;
		this.photos = photos;
		this.gridView = gridView;
		this.selectionListener = selectionListener;
		this.selectedPaths = selectedPaths;
		// Square cell side: the screen width minus 6 dp, via DensityUtil.dpToPx, split three ways;
		// a 1080 px width with 18 px for the margin gives 354. The context must be an Activity.
		itemSize = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dpToPx(
				context, 6.0F)) / 3;
		itemLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
		itemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	public void refreshVisibleRange() {
		int first = gridView.getFirstVisiblePosition();
		int last = gridView.getLastVisiblePosition();
		// Clamps the last visible index to the final valid position.
		if (last >= this.getCount()) {
			last = this.getCount() - 1;
		}
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		PhotoItem photo = photos.get(position);
		SelectPhotoViewHolder viewHolder;

		if (view == null) {
			viewHolder = new SelectPhotoViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.grid_item_photo_list, null);

			viewHolder.photo = (ImageView) view.findViewById(R.id.iv_photo);
			viewHolder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
			viewHolder.checkMark = (ImageView) view.findViewById(R.id.iv_check_mark);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);

			view.setTag(viewHolder);
		} else {
			viewHolder = (SelectPhotoViewHolder) view.getTag();
		}

		viewHolder.container.setLayoutParams(itemLayoutParams);
		// A path in selectedPaths is marked selected every time its cell binds, so preselected
		// photos show as selected after scrolling.
		if (selectedPaths.contains(photos.get(position).getPath())) {
			photos.get(position).setSelected(true);
			selectedPositions.put(position, position);
		}
		boolean selected = photos.get(position).isSelected();
		viewHolder.checkBox.setChecked(selected);
		if (selected)
			viewHolder.checkMark.setVisibility(View.VISIBLE);
		else
			viewHolder.checkMark.setVisibility(View.GONE);

		// A new listener per bind captures this position, holder and bound state, so a recycled
		// cell never acts for its old position.
		view.setOnClickListener(new ItemClickListener(this, position, viewHolder, selected));

		// Skips both Glide caches, so every bind loads the path again.
		Glide
			.with(context)
				.load(photo.getPath())
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(viewHolder.photo);
		Logger.debug("getView" + photo.getPath());
		return view;
	}

}
