/*
 * Handles a tap on a row's delete button: it closes that row's swipe, then asks the adapter to
 * confirm deleting the order at the bound position.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SwipeOrderAdapter adapter;
    final SwipeOrderViewHolder holder;
    final int position;

    DeleteClickListener(SwipeOrderAdapter adapter, SwipeOrderViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.swipeLayout.close();
        // The id is read at tap time, using the position captured when the row was bound.
        adapter.confirmDelete(position, adapter.orders.get(position).getId());
    }
}
