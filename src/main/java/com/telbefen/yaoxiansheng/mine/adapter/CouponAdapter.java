/*
 * Binds a list of CouponBean records to item_coupon rows for a ListView. Each coupon's type picks
 * a background, a title format, the price sizing and the expiry colour. getView reuses recycled
 * rows through a CouponViewHolder stored as the view tag, then applies later rules over the type
 * choice: a collect state of 1 or 2 hides the usable-count line and swaps in the icon_book
 * background. At most one row is marked as selected; setSelectedPosition chooses it, and the mark
 * shows on the next redraw.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponBean> coupons;
    private Context context;
    /**
     * Backgrounds indexed by getView: 0 icon_half for type 2, 1 icon_minus for type 1, 2 icon_free
     * for type 3, and 3 icon_book for collect states 1 and 2. They are loaded once here so binding
     * a row needs no resource lookup.
     */
    private Drawable[] statusDrawables;
    /**
     * -1 matches no position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * Expiry text colours, chosen by type: 0 for type 2, 1 for type 1, 2 for type 3.
     */
    private int[] colors;

    public CouponAdapter(Context context, List<CouponBean> coupons) {
        this.coupons = coupons;
        this.context = context;
        statusDrawables = new Drawable[]{
                context.getResources().getDrawable(R.mipmap.icon_half),
                context.getResources().getDrawable(R.mipmap.icon_minus),
                context.getResources().getDrawable(R.mipmap.icon_free),
                context.getResources().getDrawable(R.mipmap.icon_book)
        };
        colors = new int[]{
                context.getResources().getColor(R.color.bg_text_a),
                context.getResources().getColor(R.color.bg_text_c),
                context.getResources().getColor(R.color.bg_text_b)
        };
    }

    /**
     * Returns the formatted price with size spans, or null for a type other than 1, 2 or 3. For
     * types 1 and 3, every character after the first becomes text_huge; a 4-character result, for
     * example, gets the span over indices 1 to 3. Type 2 makes only the first character text_huge
     * and the rest text_large.
     */
    private SpannableString formatPriceSpan(int type, String price) {
        SpannableString s = null;
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_huge));
        switch (type) {
            case 1:
            case 3:
                s = new SpannableString(String.format(context.getString(R.string.string_discount_speical), price));
                s.setSpan(span, 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                s = new SpannableString(String.format(context.getString(R.string.string_discount_int_speical), price));
                s.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_large)), 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return s;
    }

    /**
     * Only stores the index. The mark appears or moves on the next getView, so the list must be
     * redrawn for the change to show. Passing -1 clears it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return coupons.size();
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
        CouponViewHolder holder = null;
        // A fresh row gets a new holder stored as its tag, and a recycled row brings its holder
        // back, so the tag must always hold a CouponViewHolder.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            holder = new CouponViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        // Type 3 shows the conditions text as it is, while types 1 and 2 wrap it in
        // string_discount_conditions.
        switch (coupons.get(position).getType()) {
            case 1:
                holder.containerLayout.setBackgroundDrawable(statusDrawables[1]);
                holder.titleView.setText(String.format(context.getString(R.string.string_discount_conditions), coupons.get(position).getConditions()));
                holder.priceView.setText(formatPriceSpan(1, coupons.get(position).getCashDiscount()));
                holder.expiryView.setTextColor(colors[1]);
                break;
            case 2:
                holder.containerLayout.setBackgroundDrawable(statusDrawables[0]);
                holder.titleView.setText(String.format(context.getString(R.string.string_discount_conditions), coupons.get(position).getConditions()));
                holder.priceView.setText(formatPriceSpan(2, coupons.get(position).getCashDiscount()));
                holder.expiryView.setTextColor(colors[0]);
                break;
            case 3:
                holder.containerLayout.setBackgroundDrawable(statusDrawables[2]);
                holder.titleView.setText(coupons.get(position).getConditions());
                holder.priceView.setText(formatPriceSpan(3, coupons.get(position).getCashDiscount()));
                holder.expiryView.setTextColor(colors[2]);
                break;
        }

        // Collect states 1 and 2 hide the usable count; any other state shows it through
        // string_usable_count.
        if (coupons.get(position).getCollectState() == 1 || coupons.get(position).getCollectState() == 2) {
            holder.expiryView.setVisibility(View.GONE);
        } else {
            holder.expiryView.setVisibility(View.VISIBLE);
            holder.expiryView.setText(String.format(context.getString(R.string.string_usable_count), coupons.get(position).getCount()));
        }
        holder.timeView.setText(String.format(context.getString(R.string.string_discount_use_date), coupons.get(position).getUseTime()));
        holder.businessNameView.setText(coupons.get(position).getBusinessName());

        // The scope view is shown only for non-empty text. It is hidden otherwise so a recycled
        // row does not keep an old scope.
        if (!StringUtils.isNullOrEmpty(coupons.get(position).getScope())) {
            holder.scopeView.setVisibility(View.VISIBLE);
            holder.scopeView.setText(coupons.get(position).getScope());
        } else {
            holder.scopeView.setVisibility(View.GONE);
        }

        // Runs after the type switch so that icon_book replaces the type background for collect
        // states 1 and 2.
        if (coupons.get(position).getCollectState() == 1 || coupons.get(position).getCollectState() == 2) {
            holder.containerLayout.setBackgroundDrawable(statusDrawables[3]);
        }

        // Visibility is set in both branches because the row may be recycled from the previously
        // selected position.
        if (selectedPosition == position) {
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLayout.setVisibility(View.GONE);
        }

        return convertView;
    }
}
