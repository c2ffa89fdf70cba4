/*
 * Lists DishBean items with one holder per inflated row: new rows are inflated and their views
 * cached in a DishViewHolder stored as the tag, and recycled rows reuse it. Each bind loads the
 * dish image with full disk caching and corner radius 10, fills the text views, and attaches a
 * fresh click listener for the current position. getCount treats a null list as empty.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;

import java.util.ArrayList;

public class DishListAdapter extends BaseAdapter{

	Context context;
	ArrayList<DishBean> items;
	private LayoutInflater inflater;
	
	public DishListAdapter(Context context, ArrayList<DishBean> items) {
		super();
		this.context = context;
		this.items = items;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		DishViewHolder holder;

		if (view == null) {
			holder = new DishViewHolder(this);
			view = inflater.inflate(R.layout.adapter_item_chat, null);
			holder.imageView = (ImageView) view.findViewById(R.id.dish_photo);
			holder.nameView = (TextView) view.findViewById(R.id.dish_name);
			// Holder names do not match contents: priceView shows the business name, countView the
			// formatted price and tagView the address.
			holder.priceView = (TextView) view.findViewById(R.id.business_name);
			holder.countView = (TextView) view.findViewById(R.id.dish_price);
			holder.tagView = (TextView) view.findViewById(R.id.business_address);
			holder.statusView = (TextView) view.findViewById(R.id.person_count);
			holder.container = (RelativeLayout) view.findViewById(R.id.item_container);

			view.setTag(holder);
		} else {
			holder = (DishViewHolder) view.getTag();
		}

		DishBean bean = items.get(position);

		Glide.with(context)
                .load(Tapplication.fileUrl + bean.getImage())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(new BitmapTransformation[]{new RoundedCornerTransformation(context,10)})
				.placeholder(ContextCompat.getDrawable(context,R.mipmap.ic_logo_bk)) //图像加载完成前显示的占位图
				.into(holder.imageView);
		holder.nameView.setText(bean.getName());
		holder.priceView.setText(bean.getBusinessName());
		// The price is inserted into the detail_dish_price format string, so that resource must
		// take one argument matching getPrice's type.
		holder.countView.setText(String.format(context.getString(R.string.detail_dish_price),bean.getPrice()));
		holder.tagView.setText(bean.getBusinessAddress());
		// A new listener per bind keeps a recycled row from opening the dish it showed before.
		holder.container.setOnClickListener(new DishClickListener(this, position));
		return view;
	}
	
}
