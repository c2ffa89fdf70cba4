/*
 * Runs when the delete confirmation dialog reports an action. It dismisses the dialog and starts
 * the delete request for the stored order id through the adapter.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DeleteConfirmListener implements DialogActionListener {
    final SwipeOrderAdapter adapter;
    final int position;
    final String orderId;

    DeleteConfirmListener(SwipeOrderAdapter adapter, int position, String orderId) {
        this.adapter = adapter;
        this.position = position;
        this.orderId = orderId;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object tag) {
        dialog.dismiss();
        adapter.deleteOrder(position, orderId);
    }
}
