/*
 * Shows CollectBean entries as swipeable rows, each with a hidden delete button that removes the
 * entry on the server and then from the list. The swipe library calls generateView to inflate a
 * row and fillValues to bind it. fillValues also records each row's SwipeLayout under the entry
 * id, so closeAllSwipes can shut the rows before a detail screen opens. Deletion runs as a chain:
 * DeleteClickListener, the dialog from confirmDelete, DeleteConfirmListener, the request from
 * deleteOrder, and DeleteCallback, which removes the entry by id and redraws.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.CollectBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SwipeOrderAdapter extends BaseSwipeAdapter {

    /**
     * context and orders are package-visible because the listener and callback classes read them
     * directly, and DeleteCallback removes items from orders.
     */
    Context context;
    ArrayList<CollectBean> orders;
    /**
     * Keyed by item id. Holds the SwipeLayout currently showing each id and is used by
     * closeAllSwipes.
     */
    private Map<String, SwipeLayout> swipeLayouts;

    public SwipeOrderAdapter(Context context, ArrayList<CollectBean> orders) {
        this.context = context;
        this.orders = orders;
        swipeLayouts = new HashMap<>();
    }

    /**
     * Tells the swipe library which child of the row is the SwipeLayout; the same id is used for
     * every position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swiprl_collect;
    }

    /**
     * Only inflates the row; all data binding happens in fillValues, which the library calls for
     * new and recycled rows.
     */
    @Override
    public View generateView(final int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_swipe_order, null);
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
        return 0;
    }

    /**
     * Calls close() on each registered layout whose id is still in orders. Ids no longer in the list
     * are skipped but stay in the map.
     */
    public void closeAllSwipes() {
        for (int i=0;i<orders.size();i++) {
            if (swipeLayouts.containsKey(orders.get(i).getId())) {
                swipeLayouts.get(orders.get(i).getId()).close();
            }
        }
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // A new holder is built on every bind instead of being kept in a tag, so each bind repeats
        // the view lookups.
        final SwipeOrderViewHolder holder = new SwipeOrderViewHolder(this);

        holder.container = (LinearLayout) convertView.findViewById(R.id.ll_swipe_container);
        holder.deleteButton = (TextView) convertView.findViewById(R.id.txt_swipe_delete);
        holder.dateView = (TextView) convertView.findViewById(R.id.txt_order_date);
        holder.priceView = (TextView) convertView.findViewById(R.id.txt_order_price);
        holder.titleView = (TextView) convertView.findViewById(R.id.txt_collect_title);
        holder.statusView = (TextView) convertView.findViewById(R.id.txt_order_status);
        holder.thumbView = (ImageView) convertView.findViewById(R.id.img_collect_thumb);
        holder.arrowView = (ImageView) convertView.findViewById(R.id.img_collect_head);
        holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swiprl_collect);

        // priceView gets the date and dateView the real name; what each view shows follows this
        // code, not the field names.
        holder.priceView.setText(orders.get(position).getDate());
        holder.titleView.setText(orders.get(position).getTitle());
        holder.dateView.setText(orders.get(position).getRealName());
        Glide.with(context).load(Tapplication.fileUrl + orders.get(position).getImageUrl())
                .placeholder(R.mipmap.default_fail_full)
                .centerCrop()
                .into(holder.thumbView);
        // The portrait is drawn through a RoundedCornerTransformation with 360 as its argument,
        // with ic_head as the placeholder.
        Glide.with(context).load(Tapplication.fileUrl + orders.get(position).getPortrait())
                .transform(new RoundedCornerTransformation(context, 360))
                .placeholder(R.mipmap.ic_head)
                .into(holder.arrowView);

        // Each layout is kept only under the id it currently shows. A later bind replaces it.
        swipeLayouts.values().remove(holder.swipeLayout);
        swipeLayouts.put(orders.get(position).getId(), holder.swipeLayout);

        // The listener keeps this bind's position and holder; the order id is read only when the
        // button is tapped.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder, position));

        // Type "2" (a coupon) gets the blue badge with string_coupon. Any other value, "1" (a meal)
        // included, gets the white badge with string_order_book.
        if (TextUtils.equals(orders.get(position).getType(), "2")) {
            holder.statusView.setBackgroundResource(R.drawable.btn_blue);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.bg_book_nomal));
            holder.statusView.setText(context.getString(R.string.string_coupon));
        } else {
            holder.statusView.setBackgroundResource(R.drawable.btn_while);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.bg_book));
            holder.statusView.setText(context.getString(R.string.string_order_book));
        }

        // Tapping the row body opens the entry's detail screen through DetailClickListener.
        holder.container.setOnClickListener(new DetailClickListener(this, position));
    }

    /**
     * Shows a dialog through DialogUtils with string_action_notify as title, string_collect_delete
     * as message, and string_cancle and string_action_ok as button labels. DeleteConfirmListener
     * handles the action.
     */
    public void confirmDelete(int position, String orderId) {
        DialogUtils.showAlertDialog(context,
                context.getString(R.string.string_action_notify),
                context.getString(R.string.string_collect_delete),
                context.getString(R.string.string_cancle),
                context.getString(R.string.string_action_ok),
                new DeleteConfirmListener(this, position, orderId));
    }

    /**
     * Sends the delete request for orderId. The entry leaves the list only in DeleteCallback,
     * after success, and is found there by id.
     */
    public void deleteOrder(int position, String orderId) {
        new MineApi().requestDeleteCollection(orderId, new DeleteCallback(this, orderId));
    }
}
