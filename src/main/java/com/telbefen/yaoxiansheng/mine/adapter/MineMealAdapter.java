/*
 * Binds a list of MealBean to rows of meal details plus a status area whose look and click action
 * depend on the meal status and the list type given at construction. getView reuses rows through
 * MealViewHolder, fills the texts, loads the sponsor avatar and the first cover image with Glide,
 * then calls updateStatus. updateStatus clears the row's old click handler and, for some status
 * and list type pairs, binds a MealItemClickListener that may call requestJoin. The
 * JoinGroupCallback of that request updates meals and refreshes the list. The meals list is shared
 * with the caller.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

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

import java.util.ArrayList;

public class MineMealAdapter extends BaseAdapter {
    ArrayList<MealBean> meals;
    Context context;

    /**
     * Only 1 and 2 change behaviour in updateStatus. Any other value leaves status 1 rows with
     * their previous text and no click handler, and hides the text and arrow on status 3 rows.
     */
    private int listType;

    public MineMealAdapter(Context pContext, ArrayList<MealBean> pMeals, int pListType) {
        this.context = pContext;
        this.meals = pMeals;
        this.listType = pListType;
    }

    /**
     * Each call creates a new listener that holds this row's position and action kind.
     */
    private void bindClickListener(RelativeLayout pLayout, int position, MealItemType pType) {
        pLayout.setOnClickListener(new MealItemClickListener(this, pType, position));
    }

    /**
     * The position is passed on so JoinGroupCallback updates the same row. The user id comes from
     * static application state.
     */
    final void requestJoin(String pMealId, final int position) {
        MealRequest request = new MealRequest();

        String userId = Tapplication.userInfo.getUserId();
        request.fetchJoinMeal(userId, pMealId, new JoinGroupCallback(this, pMealId, position));
    }

    /**
     * Resets the click, the arrow image, the text color and the visibility before the switch, so a
     * recycled row starts from a known state. Status 1 with listType 1 shows the invite text and a
     * join click. With listType 2 it shows the joined text and a click that opens the join screen.
     * Status 2 hides the text and arrow and has no click. Status 3 with listType 1 shows the
     * invite-again text and a click to the dishes list, otherwise it hides both. A status outside
     * 1 to 3 keeps the earlier icon and text and has no click.
     */
    public void updateStatus(ImageView pIcon, TextView pText, ImageView pArrow, RelativeLayout pLayout, int pStatus, int position) {
        // a recycled row must not keep the handler bound for another row
        pLayout.setOnClickListener(null);
        pArrow.setImageResource(R.mipmap.meal_status_arrow);
        pText.setTextColor(context.getResources().getColor(R.color.font_orange_f6));
        pText.setVisibility(View.VISIBLE);
        pArrow.setVisibility(View.VISIBLE);
        switch (pStatus) {
            case 1:
                if (this.listType == 1) {
                    this.bindClickListener(pLayout, position, MealItemType.TYPE_MINE_INVITE);
                    pText.setText(context.getString(R.string.meal_state_invitation_mine));
                } else if (this.listType == 2) {
                    pText.setText(context.getString(R.string.meal_state_is_join));
                    this.bindClickListener(pLayout, position, MealItemType.TYPE_IS_JOIN);
                }
                pIcon.setImageResource(R.mipmap.meal_status_1);
                break;
            case 2:
                pIcon.setImageResource(R.mipmap.meal_status_2);
                pText.setVisibility(View.GONE);
                pArrow.setVisibility(View.GONE);
                break;
            case 3:
                pIcon.setImageResource(R.mipmap.meal_status_3);
                if (this.listType == 1) {
                    pArrow.setVisibility(View.VISIBLE);
                    pText.setVisibility(View.VISIBLE);
                    pText.setText(context.getString(R.string.meal_state_invitation_again));
                    this.bindClickListener(pLayout, position, MealItemType.TYPE_SPELL_MEAL);
                } else {
                    pText.setVisibility(View.GONE);
                    pArrow.setVisibility(View.GONE);
                }
                break;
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
        // The row position serves as the id, so an id follows a place in the list rather than a
        // meal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MealViewHolder holder;

        // Only a new row is inflated and has its views looked up. A recycled row takes its holder
        // back from the tag set here.
        if (convertView == null) {
            holder = new MealViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_meal, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.imageCover);
            holder.title = (TextView) convertView.findViewById(R.id.mealTitle);
            holder.subtitle = (TextView) convertView.findViewById(R.id.mealDate);
            holder.tag = (TextView) convertView.findViewById(R.id.mealAddress);
            holder.price = (TextView) convertView.findViewById(R.id.mealPrice);
            holder.address = (TextView) convertView.findViewById(R.id.userAddress);
            holder.time = (TextView) convertView.findViewById(R.id.orderTime);
            holder.nickname = (TextView) convertView.findViewById(R.id.userNickname);
            holder.avatar = (ImageView) convertView.findViewById(R.id.userAvatar);
            holder.countText = (TextView) convertView.findViewById(R.id.fansCount);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.actionLayout);
            holder.actionText = (TextView) convertView.findViewById(R.id.actionText);
            holder.actionArrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.actionIcon);
            convertView.setTag(holder);
        } else {
            holder = (MealViewHolder) convertView.getTag();
        }

        MealBean bean = meals.get(position);

        holder.title.setText(bean.getTheme());
        holder.subtitle.setText(bean.getDate());
        holder.tag.setText(bean.getLocation());
        // Fields go to views as set here: the price view shows the business name, and further down
        // the time view shows the pay type and the address view shows the sex.
        holder.price.setText(bean.getBusinessName());
        // Joined count over participant count. For example, 3 and 6 give "3/6".
        holder.countText.setText(bean.getJoinCount() + "/" + bean.getParticipateCount());

        // The URL is the static file base followed by the portrait path. The transformation is
        // given 360 as its value.
        Glide.with(context).load(Tapplication.fileUrl + bean.getSponsorPortrait()).placeholder(R.mipmap.avatar_placeholder)
                .transform(new RoundedCornerTransformation(context, 360)).into(holder.avatar);

        holder.nickname.setText(bean.getSponsorName());
        holder.time.setText(bean.getPayType());
        holder.address.setText(bean.getSex());

        // images is split on commas and only the first entry is used as the cover. "a.jpg,b.jpg"
        // gives "a.jpg", and a value with no comma is used whole. A null value throws.
        String images = bean.getImages();
        String cover = images.split(",")[0];
        Glide.with(context).load(Tapplication.fileUrl + cover).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_placeholder).centerCrop().into(holder.cover);

        // getMealStatus must be text that parses as an integer, otherwise Integer.valueOf throws.
        // The result is unboxed to the int parameter.
        this.updateStatus(holder.actionIcon, holder.actionText, holder.actionArrow,
                holder.actionLayout, Integer.valueOf(bean.getMealStatus()), position);

        return convertView;
    }
}
