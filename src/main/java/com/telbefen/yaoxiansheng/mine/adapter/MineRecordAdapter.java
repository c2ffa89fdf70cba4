/*
 * Binds a list of OrderBean records to the rows of an order-record list. Each row shows the order
 * number, express name, phone, address, formatted total and time, a status label derived from a
 * status code, and an inner list of goods. fillDetails rebuilds that inner list on every bind.
 * Views are reused through a RecordViewHolder stored as the row's tag, so a recycled row has every
 * field rewritten.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.OrderBean;
import com.telbefen.yaoxiansheng.mine.bean.OrderGoodsBean;

import java.util.ArrayList;

public class MineRecordAdapter extends BaseAdapter
{

	private Context							context;
	private ArrayList<OrderBean>	records;

	public MineRecordAdapter(Context context,
			ArrayList<OrderBean> records)
	{
		super();
		this.context = context;
		this.records = records;
	}

	/**
	 * Rebuilds the goods sub-list from scratch. Existing children are removed first, or a recycled
	 * row would keep the previous order's goods. Each goods entry shows its title, quantity and
	 * unit price through format strings.
	 */
	private void fillDetails(LinearLayout container, ArrayList<OrderGoodsBean> vehicles)
	{
		container.removeAllViews();
		for (int i = 0; i < vehicles.size(); i++)
		{
			View rowView = View.inflate(context, R.layout.myrecords_detail_item, null);
			((TextView) rowView.findViewById(R.id.goodsname)).setText(vehicles.get(i).getGoodsTitle());
			((TextView) rowView.findViewById(R.id.goodscount)).setText(String.format(
					context.getString(R.string.format_works_count), vehicles.get(i).getQuantity()));
			((TextView) rowView.findViewById(R.id.goodsprice))
					.setText(String.format(context.getString(R.string.order_format_unit_price), vehicles.get(i).getGoodsPrice()));

			container.addView(rowView);

			// Separators go only between rows, so n goods give n rows and n-1 one-pixel lines; for
			// example, three goods get lines after rows 0 and 1, and an empty list leaves the
			// container empty.
			if (i < vehicles.size() - 1)
			{
				View dividerLine = new View(context);
				dividerLine.setBackgroundColor(context.getResources().getColor(R.color.section_separator_line));
				container.addView(dividerLine, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1));
			}
		}
	}

	@Override
	public int getCount()
	{
		return records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position, so ids change when records are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecordViewHolder holder = null;

		if (convertView == null)
		{
			holder = new RecordViewHolder(MineRecordAdapter.this);
			convertView = View.inflate(context, R.layout.myrecords_list_item, null);
			// The holder's names differ from what they show: timeView shows the express name,
			// amountView the phone, countView the address, dateView the order total and remarkView
			// the add time.
			holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
			holder.typeView = (TextView) convertView.findViewById(R.id.order_state);
			holder.timeView = (TextView) convertView.findViewById(R.id.express_name);
			holder.amountView = (TextView) convertView.findViewById(R.id.contact_phone);
			holder.countView = (TextView) convertView.findViewById(R.id.contact_address);
			holder.dateView = (TextView) convertView.findViewById(R.id.order_total);
			holder.remarkView = (TextView) convertView.findViewById(R.id.order_time);
			holder.detailsContainer = (LinearLayout) convertView.findViewById(R.id.goods_list);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RecordViewHolder) convertView.getTag();
		}

		holder.nameView.setText(records.get(position).getOrderNo());
		
		
		
		// The raw status code is set first; the switch below replaces it with a label for codes
		// "1" to "6", and any other code stays shown as it is.
		holder.typeView.setText(records.get(position).getStatus());
		holder.timeView.setText(records.get(position).getExpressName());
		holder.amountView.setText(records.get(position).getMobile());
		holder.countView.setText(records.get(position).getAddress());
		// The order total uses the same unit-price format string as the goods prices in
		// fillDetails.
		holder.dateView.setText(String.format(context.getString(R.string.order_format_unit_price),records.get(position).getOrderAmount()));
		holder.remarkView.setText(records.get(position).getAddTime());
		fillDetails(holder.detailsContainer,records.get(position).getGoodsList());
		
		switch (records.get(position).getStatus())
		{
		case "1":
			holder.typeView.setText(context.getString(R.string.order_state_paid));
			break;
		case "2":
			holder.typeView.setText(context.getString(R.string.order_state_complete));
			break;
		case "3":
			holder.typeView.setText(context.getString(R.string.order_state_unpaid));
			break;
		case "4":
			holder.typeView.setText(context.getString(R.string.order_state_canceled));
			break;
		case "5":
			holder.typeView.setText(context.getString(R.string.order_state_payclose));
			break;
        case "6":
            holder.typeView.setText(context.getString(R.string.order_state_refund));
            break;
		}
		
		return convertView;
	}

}
