/*
 * Renders a list of CouponBean entries as cards. Each card's background, title and price text
 * depend on the entry's type, and a collect state of 1 gives an expired-style background. The
 * constructor loads the four background drawables once, getView picks one by type, and
 * buildStatusText formats the discount with size spans. Only the row at selectedPosition shows its
 * bottom row, and setSelectedPosition takes effect on the next getView.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private Context context;
    private List<CouponBean> orders;
    /**
     * Index 0 serves type 2, index 1 type 1, index 2 type 3, and index 3 entries whose collect
     * state is 1.
     */
    private Drawable[] statusIcons;
    /**
     * -1 matches no position, so every bottom row stays hidden until a position is set.
     */
    private int selectedPosition = -1;

    public OrderListAdapter(Context context, List<CouponBean> orders) {
        super();
        this.orders = orders;
        this.context = context;

        statusIcons = new Drawable[]{
                context.getResources().getDrawable(R.drawable.couponbg_3x),
                context.getResources().getDrawable(R.drawable.couponbg_1x),
                context.getResources().getDrawable(R.drawable.couponbg_2x),
                context.getResources().getDrawable(R.drawable.couponbg_expired_4x)
        };
    }

    /**
     * States 1 and 3 format the value with the unit-price format and give every character after
     * the first the large text size. State 2 uses the price format, with the first character large
     * and the rest medium; for a 5-character result, characters 1 to 4 are medium. Only states 1,
     * 2 and 3 produce text, and the spans assume the formatted string has at least one character.
     */
    private SpannableString buildStatusText(int state, String value) {
        SpannableString statusText = null;
        // A span object marks only one range at a time, because setting it again moves it; state 2
        // therefore creates a second span for its other range.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context
                .getResources().getDimensionPixelSize(R.dimen.text_large));

        switch (state) {
            case 1:
            case 3:
                statusText = new SpannableString(String.format(
                        context.getString(R.string.order_format_unit_price),
                        value));
                statusText.setSpan(sizeSpan, 1, statusText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                statusText = new SpannableString(String.format(
                        context.getString(R.string.order_format_price), value));
                statusText.setSpan(sizeSpan, 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusText.setSpan(
                        new AbsoluteSizeSpan(context.getResources()
                                .getDimensionPixelSize(R.dimen.text_medium)),
                        1, statusText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        return statusText;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.order_list_item, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // Types other than 1, 2 and 3 skip this switch, so the background, title and subtitle keep
        // whatever the reused row last had.
        switch (orders.get(position).getType())
        {
            case 1:
                holder.topRow.setBackgroundDrawable(statusIcons[1]);
                // Types 1 and 2 wrap the conditions in the title_order format, while type 3 shows
                // them unformatted.
                holder.titleView.setText(String.format(context.getString(R.string.title_order), orders.get(position).getConditions()));
                holder.subtitleView.setText(buildStatusText(1, orders.get(position).getCashDiscount()));
                break;
            case 2:
                holder.topRow.setBackgroundDrawable(statusIcons[0]);
                holder.titleView.setText(String.format(context.getString(R.string.title_order), orders.get(position).getConditions()));
                holder.subtitleView.setText(buildStatusText(2, orders.get(position).getCashDiscount()));
                break;
            case 3:
                holder.topRow.setBackgroundDrawable(statusIcons[2]);
                holder.titleView.setText((orders.get(position).getConditions()));
                holder.subtitleView.setText(buildStatusText(3, orders.get(position).getCashDiscount()));
        }

        holder.countView.setText(String.format(
                context.getString(R.string.format_use_time),
                orders.get(position).getUseTime()));

        holder.dateView.setText(orders.get(position).getTimeTo());
        holder.remarkView.setText(orders.get(position).getSurplusTime());
        holder.priceView.setText(orders.get(position).getBusinessName());
        // The scope is shown only when it is non-empty and hidden otherwise, so a recycled row
        // cannot keep a previous entry's scope.
        if (!StringUtils.isNullOrEmpty(orders.get(position).getScope()))
        {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText((orders.get(position).getScope()));

        } else {
            holder.statusView.setVisibility(View.GONE);
        }
        // Checked after the type switch so that this background overrides the one chosen by type.
        if (orders.get(position).getCollectState() == 1)
        {
            holder.topRow.setBackgroundDrawable(statusIcons[3]);
        }
        // Set both ways on every bind, since a recycled row may have been expanded for another
        // position.
        if (selectedPosition == position) {
            holder.bottomRow.setVisibility(View.VISIBLE);
        } else {
            holder.bottomRow.setVisibility(View.GONE);
        }
        return convertView;
    }

}
