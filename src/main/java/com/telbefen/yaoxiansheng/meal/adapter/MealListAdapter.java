/*
 * Binds MealBean items to list rows showing theme, date, place, business, join count, sponsor
 * avatar and name, pay type, sex, first image and a status action. Each getView call first resets
 * the status views. It then lets applyStatusStyle set text, color and icon from getStatus(),
 * applyStatusIcon set the state icon from getMealStatus(), and bindJoinClick attach a
 * MealRowClickHandler. The mode given at construction changes two cases: the status 11 text and
 * the status 8 click. Join replies come back through JoinCallback, which reads the shared meals
 * and context fields.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.ArrayList;

public class MealListAdapter extends BaseAdapter {
    /**
     * Package-private so JoinCallback and MealRowClickHandler can read the context and the meals
     * list; the list is the caller's, not a copy.
     */
    Context context;
    ArrayList<MealBean> meals;
    /**
     * Only 1 and 2 are tested: 1 blanks the status-11 text, and 2 lets status 8 rows open the dish
     * list.
     */
    private int mode;

    public MealListAdapter(Context context, ArrayList<MealBean> meals, int mode) {
        this.context = context;
        this.meals = meals;
        this.mode = mode;
    }

    /**
     * Sets coverImage, which getView passes as the statusIcon view, from the meal-state code.
     * Values 1 to 6, 9 and 10 pick the join icon, and 8 and 11 pick the empty icon. Value 7 picks
     * the cancel icon while hiding the status text and the badge, and any other value returns
     * without touching the views.
     */
    public void applyStatusIcon(ImageView coverImage, TextView statusText, ImageView numberBadge, int paramInt) {
        switch (paramInt) {
            default:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
                coverImage.setImageResource(R.drawable.ic_mealstate_join);
                break;
            case 7:
                coverImage.setImageResource(R.drawable.ic_mealstate_cancel);
                statusText.setVisibility(View.GONE);
                numberBadge.setVisibility(View.GONE);
                return;
            case 8:
            case 11:
                coverImage.setImageResource(R.drawable.ic_mealstate_empty);
                break;
        }
    }

    /**
     * Chooses the row action from getStatus(). Status 1 sends a join request. Statuses 2, 4, 5, 6
     * and 11 open the joined-meal screen. Status 8 falls out of the switch and gets the dish list
     * only when mode is 2. All other statuses are left without a listener; a recycled row's old
     * one is cleared first.
     */
    private void bindJoinClick(RelativeLayout paramRelativeLayout, int paramInt) {
        paramRelativeLayout.setOnClickListener(null);
        switch (meals.get(paramInt).getStatus()) {
            default:
                return;
            case 1:
                setRowClickListener(paramRelativeLayout, paramInt, MealType.TYPE_NOT_JOIN);
                return;
            case 2:
            case 4:
            case 5:
            case 6:
            case 11:
                setRowClickListener(paramRelativeLayout, paramInt, MealType.TYPE_IS_JOIN);
                return;
            case 8:
        }

        if (mode == 2) {
            setRowClickListener(paramRelativeLayout, paramInt, MealType.TYPE_SPELL_MEAL);
        }
    }


    /**
     * A new handler is made on every bind, so it always carries the row's current position and
     * action.
     */
    private void setRowClickListener(RelativeLayout paramRelativeLayout, int paramInt, MealType paramMealType) {
        paramRelativeLayout.setOnClickListener(new MealRowClickHandler(this, paramMealType, paramInt));
    }

    /**
     * Sends the join request as the current user. The position is passed rather than the bean, so
     * JoinCallback reads the meal from meals when the reply arrives.
     */
    void requestJoin(String mealId, int position) {
        new MealRequest().fetchJoinMeal(Tapplication.userInfo.getUserId(), mealId, new JoinCallback(this, position));
    }

    private void applyStatusStyle(int paramInt, TextView paramTextView, ImageView paramImageView) {
        // Defaults are set first because a recycled row may still carry the highlighted icon and
        // color; only 3, 9 and 10 replace them. For example, status 3 and status 5 both show
        // meal_status_change, but only 3 is highlighted.
        paramImageView.setImageResource(R.drawable.ic_meal_action);
        paramTextView.setTextColor(context.getResources().getColor(R.color.orange_ff831b));
        switch (paramInt) {
            case 1:
                paramTextView.setText(context.getString(R.string.meal_status_notpay));
                return;
            case 2:
                paramTextView.setText(context.getString(R.string.meal_status_unchange));
                return;
            case 3:
                paramTextView.setText(context.getString(R.string.meal_status_change));
                paramImageView.setImageResource(R.drawable.ic_meal_action_active);
                paramTextView.setTextColor(context.getResources().getColor(R.color.application_main_color));
                return;
            case 4:
                paramTextView.setText(context.getString(R.string.meal_status_select));
                return;
            case 5:
            case 6:
                paramTextView.setText(context.getString(R.string.meal_status_change));
                return;
            case 8:
                paramTextView.setText(context.getString(R.string.meal_status_unsure));
                return;
            case 9:
            case 10:
                paramTextView.setText(context.getString(R.string.meal_status_notpay));
                paramImageView.setImageResource(R.drawable.ic_meal_action_active);
                paramTextView.setTextColor(context.getResources().getColor(R.color.application_main_color));
                return;
            case 11:
                // In mode 1, status 11 shows empty text; other modes show meal_status_unsure, like
                // status 8.
                if (mode == 1) {
                    paramTextView.setText("");
                } else {
                    paramTextView.setText(context.getString(R.string.meal_status_unsure));
                }
                return;
            // Codes with no case, such as 0 or 7, fall back to meal_status_notpay.
            default:
                paramTextView.setText(context.getString(R.string.meal_status_notpay));
                return;
        }
    }

    @Override
    public int getCount() {
        return meals.size();
    }

    @Override
    public Object getItem(int position) {
        return meals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MealViewHolder holder = null;
        // A fresh row looks up all fourteen views once and tags itself with the holder; a recycled
        // row reads the holder back.
        if (convertView == null) {

            holder = new MealViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_list, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.place_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.theme_content);
            holder.priceText = (TextView) convertView.findViewById(R.id.date_content);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.place_content);
            holder.tagText = (TextView) convertView.findViewById(R.id.place_name);
            holder.peopleText = (TextView) convertView.findViewById(R.id.meal_sex);
            holder.timeText = (TextView) convertView.findViewById(R.id.sponsor_name);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.sponsor_content);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.sponsor_avatar);
            holder.countText = (TextView) convertView.findViewById(R.id.number_badge);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.item_join);
            holder.statusText = (TextView) convertView.findViewById(R.id.action_text);
            holder.statusBadge = (ImageView) convertView.findViewById(R.id.action_gesture);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.meal_state);
            convertView.setTag(holder);
        } else {
            holder = (MealViewHolder) convertView.getTag();
        }
        MealBean mealBean = this.meals.get(position);
        holder.nameText.setText(mealBean.getTheme());
        // Field names differ from content here: priceText shows the date, originalPriceText the
        // location and tagText the business name.
        holder.priceText.setText(mealBean.getDate());
        holder.originalPriceText.setText(mealBean.getLocation());
        holder.tagText.setText(mealBean.getBusinessName());
        // Shown as joined over total, e.g. 3 and 8 give "3/8".
        holder.countText.setText(mealBean.getJoinCount() + "/" + mealBean.getParticipateCount());
        //下载发起人的头像
        Glide.with(this.context)
                .load(Tapplication.fileUrl + mealBean.getSponsorPortrait())
                .transform(new RoundedCornerTransformation(context, 1000))
                .placeholder(R.drawable.icon_default)
                .into(holder.coverImage);
        holder.subtitleText.setText(mealBean.getSponsorName());
        // timeText shows the pay type and peopleText the sex value.
        holder.timeText.setText(mealBean.getPayType());
        holder.peopleText.setText(mealBean.getSex());
        String str = mealBean.getImages();
        // When no images are given, nothing is loaded here and the placeholder is shown.
        if (!StringUtils.isNullOrEmpty(str)) {
            // Images come as one comma-separated string and only the first entry is loaded, e.g.
            // "a.jpg,b.jpg" loads fileUrl + "a.jpg".
            Glide.with(this.context).load(Tapplication.fileUrl + str.split(",")[0])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.youhuizhanweitu)
                    .into(holder.thumbnail);
        } else {
            // Clearing cancels any load a recycled row started for an earlier item, so a late
            // result cannot replace the placeholder.
            Glide.clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.youhuizhanweitu);
        }
        // Both views are made visible again because applyStatusIcon hides them for meal state 7,
        // and the row may be reused for a meal in another state.
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusBadge.setVisibility(View.VISIBLE);
        applyStatusStyle(mealBean.getStatus(), holder.statusText, holder.statusBadge);
        applyStatusIcon(holder.statusIcon, holder.statusText, holder.statusBadge, Integer.valueOf(mealBean.getMealStatus()).intValue());
        // Passes the position, not the bean, so the click handler looks the meal up again when
        // tapped.
        bindJoinClick(holder.actionLayout, position);

        return convertView;
    }
}
