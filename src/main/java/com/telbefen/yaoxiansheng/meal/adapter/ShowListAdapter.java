/*
 * Lists MealBean entries in food-card rows, caching views in a ShowViewHolder kept as each row's
 * tag. Binding fills the title, date, business name, a joined/total count, sponsor name, pay type
 * and sex. It also loads the sponsor portrait with corner radius 1000 and the first listed image.
 * It picks a status icon through setTypeIcon and shows a badge unless userType is 1. Tapping the
 * portrait opens the sponsor's album through a listener rebuilt on every bind.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;

import java.util.ArrayList;

public class ShowListAdapter extends BaseAdapter{

	Context context;
	ArrayList<MealBean> items;
	private Fragment fragment;
	
	public ShowListAdapter(Context context, Fragment f, ArrayList<MealBean> items) {
		super();
		this.context = context;
		this.items = items;
		this.fragment = f;
	}

	/**
	 * 根据状态设置类型图标
	 *
	 * @param type
	 * @param view
	 */
	private void setTypeIcon(int type, ImageView view) {
		// Example: status 5 shows the sponsor icon, 9 the join icon, and any unlisted value such
		// as 7 falls to the join icon.
		switch (type) {
		case 1:
		case 2:
		case 4:
		case 9:
		case 10:
			view.setImageResource(R.mipmap.bg_show_join);
			view.setVisibility(View.VISIBLE);
			break;
		case 3:
		case 5:
		case 6:
			view.setImageResource(R.mipmap.bg_show_sponsor);
			view.setVisibility(View.VISIBLE);
			break;
		case 8:
			// INVISIBLE hides the icon but keeps its space, so the row layout stays the same for
			// status 8.
			view.setVisibility(View.INVISIBLE);
			break;
		default:
			view.setImageResource(R.mipmap.bg_show_join);
			view.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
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
		ShowViewHolder holder;

		if (view == null) {
			holder = new ShowViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.adapter_item_food, null);
			holder.photoView = (ImageView) view.findViewById(R.id.photo_iv);
			holder.titleView = (TextView) view.findViewById(R.id.food_title_tv);
			holder.dateView = (TextView) view.findViewById(R.id.meal_date_tv);
			holder.addressView = (TextView) view.findViewById(R.id.restaurant_name_tv);
			// Holder names do not match contents: priceView shows sex, tagView the pay type,
			// countView the sponsor name and coverView the sponsor portrait.
			holder.priceView = (TextView) view.findViewById(R.id.person_count_tv);
			holder.tagView = (TextView) view.findViewById(R.id.payment_tv);
			holder.countView = (TextView) view.findViewById(R.id.host_name_tv);
			holder.coverView = (ImageView) view.findViewById(R.id.host_photo_iv);
			holder.statusView = (TextView) view.findViewById(R.id.enrolled_tv);
			holder.badgeView = (ImageView) view.findViewById(R.id.business_tag_iv);
			holder.typeView = (ImageView) view.findViewById(R.id.status_iv);
			view.setTag(holder);
		} else {
			holder = (ShowViewHolder) view.getTag();
		}
		MealBean bean = items.get(position);
		holder.titleView.setText(bean.getTheme());
		holder.dateView.setText(bean.getDate());
		holder.addressView.setText(bean.getBusinessName());
		// Shows joinCount over participateCount, e.g. 3 and 6 give "3/6".
		holder.statusView.setText(bean.getJoinCount() + "/"
				+ bean.getParticipateCount());

	    Glide.with(context)
                .load(Tapplication.fileUrl + bean.getSponsorPortrait())
				.transform(new BitmapTransformation[]{new RoundedCornerTransformation(context,1000)})
                .placeholder(R.mipmap.ic_dynamic_typehead)
                .into(holder.coverView);
	    holder.countView.setText(bean.getSponsorName());
		holder.tagView.setText(bean.getPayType());
		holder.priceView.setText(bean.getSex());
		String images = bean.getImages();
		// images holds comma-separated paths and only the first is shown, e.g. "a.jpg,b.jpg" loads
		// "a.jpg".
		Glide.with(context)
				.load(Tapplication.fileUrl + images.split(",")[0])
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.mipmap.ic_logo_bk)
				.centerCrop()
				.into(holder.photoView);
		setTypeIcon(bean.getStatus(), holder.typeView);
		/*是否是商家图标*/
		if(bean.getUserType() == 1){
			holder.badgeView.setVisibility(View.GONE);
		}else{
			holder.badgeView.setVisibility(View.VISIBLE);
		}
		// Rebuilt per bind so recycled rows open the album of the meal they now show.
		holder.coverView.setOnClickListener(new ShowClickListener(this, position));
		return view;
	}
	
}
