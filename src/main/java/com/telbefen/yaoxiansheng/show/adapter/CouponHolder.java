/*
 * Feed row holder for coupon posts. Setup loads three background drawables and looks up the coupon
 * views. Bind then picks the background, title and amount label by coupon type, formats the
 * validity dates, shows or hides the scope remark, and sets the action button from the exchange
 * status. It attaches the click listeners and calls super.bind() last. The action button leads
 * through ActionClickListener to the adapter's address request, and the detail area leads to
 * CouponClickListener.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.text.ParseException;

class CouponHolder extends FeedItemHolder {
    private RelativeLayout discountLayout;
    private TextView discountText;

    private LinearLayout detailLayout;
    private TextView titleText;
    private TextView descText;
    private TextView remarkText;
    private TextView dateText;
    private TextView actionButton;

    /**
     * Bind indexes this array as 0 for type 2, 1 for type 1 and 2 for type 3, so the order built
     * in setup must match those indexes.
     */
    private Drawable[] backgrounds;

    public CouponHolder() {
    }

    /**
     * Builds the amount label for a coupon type and enlarges part of it to the section title size.
     * Any type other than 1, 2 or 3 returns null, which leaves the text view empty.
     */
    private SpannableString buildLabel(int couponType, String param) {
        SpannableString label = null;
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_size_section_title));

        switch (couponType) {
            case 1:
            case 3:
                label = new SpannableString(String.format(context.getString(R.string.discount), param));
                // For types 1 and 3 the span runs from the second character to the end, so only
                // the first character keeps the normal size.
                label.setSpan(sizeSpan, 1, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                label = new SpannableString(String.format(context.getString(R.string.reduce), param));
                // For type 2 only the first character is enlarged.
                label.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }

        return label;
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);
        // These drawables are loaded once per setup, and the same instances are reused by every
        // bind of this holder.
        backgrounds = new Drawable[]{
                context.getResources().getDrawable(R.mipmap.b06),
                context.getResources().getDrawable(R.mipmap.b03),
                context.getResources().getDrawable(R.mipmap.b05)
        };

        titleText = (TextView) rootView.findViewById(R.id.coupon_title);
        descText = (TextView) rootView.findViewById(R.id.coupon_desc);
        remarkText = (TextView) rootView.findViewById(R.id.coupon_remark);
        actionButton = (TextView) rootView.findViewById(R.id.coupon_get);
        dateText = (TextView) rootView.findViewById(R.id.coupon_date);
        discountLayout = (RelativeLayout) rootView.findViewById(R.id.show_item_coupon_discount);
        discountText = (TextView) rootView.findViewById(R.id.coupon_discount);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.show_item_coupon_details);
        return rootView;
    }

    @Override
    public void bind() {
        // Type 1 shows a title built from getFull with the cash amount. Type 2 shows the same
        // title with the discount. Type 3 uses the reduce product as title with the reduce amount.
        // Any other type leaves these views as a previous bind set them.
        switch (feedItem.getCouponType()) {
            case 1:
                discountLayout.setBackgroundDrawable(backgrounds[1]);
                titleText.setText(String.format(context.getString(R.string.coupon_title), feedItem.getFull()));
                discountText.setText(buildLabel(1, feedItem.getCash()));
                break;
            case 2:
                discountLayout.setBackgroundDrawable(backgrounds[0]);
                titleText.setText(String.format(context.getString(R.string.coupon_title), feedItem.getFull()));
                discountText.setText(buildLabel(2, feedItem.getDiscount()));
                Logger.debug("showBean.getDiscount()" + feedItem.getDiscount());
                break;
            case 3:
                discountLayout.setBackgroundDrawable(backgrounds[2]);
                titleText.setText(feedItem.getReduceProduct());
                discountText.setText(buildLabel(3, feedItem.getReduce()));
                break;
        }

        try {
            // Both dates must match yyyy-MM-dd HH:mm:ss and are re-formatted as yyyy.MM.dd, which
            // drops the time. If either fails to parse, the date text keeps its previous value.
            long startMillis = TimeUtils.parseToMillis(feedItem.getStartDate(), "yyyy-MM-dd HH:mm:ss");
            long endMillis = TimeUtils.parseToMillis(feedItem.getEndDate(), "yyyy-MM-dd HH:mm:ss");
            String startText = TimeUtils.formatMillis(startMillis, "yyyy.MM.dd");
            String endText = TimeUtils.formatMillis(endMillis, "yyyy.MM.dd");
            dateText.setText(String.format(context.getString(R.string.coupon_date), startText, endText));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        descText.setText(feedItem.getBusinessName());

        if (!StringUtils.isNullOrEmpty(feedItem.getScope())) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(feedItem.getScope());
        } else {
            remarkText.setVisibility(View.GONE);
        }

        // exchange status 1 means the coupon was already taken
        if (Integer.valueOf(feedItem.getExchangeStatus()) == 2) {
            actionButton.setText(context.getString(R.string.action_submit));
            actionButton.setEnabled(true);
            actionButton.setAlpha(1.0f);
        } else if (Integer.valueOf(feedItem.getExchangeStatus()) == 1) {
            actionButton.setText(context.getString(R.string.action_purchase_completed));
            actionButton.setEnabled(false);
            actionButton.setAlpha(0.5f);
        } else {
            actionButton.setText(context.getString(R.string.action_submit));
            actionButton.setEnabled(true);
            actionButton.setAlpha(1.0f);
        }

        // New listeners are made on each bind. They read holder fields such as position and
        // feedItem at click time, so they see the latest bind.
        actionButton.setOnClickListener(new ActionClickListener(this));
        detailLayout.setOnClickListener(new CouponClickListener(this));

        // The post text is hidden when empty. This step runs before super.bind(), which this
        // holder calls last, unlike the audio, image and video holders.
        if (StringUtils.isNullOrEmpty(feedItem.getContentText())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(feedItem.getContentText());
        }

        super.bind();
    }
}
