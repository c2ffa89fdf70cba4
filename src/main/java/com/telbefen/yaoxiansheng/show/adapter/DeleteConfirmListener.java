/*
 * Action listener for the delete-post prompt opened by ShowAdapter.confirmDeleteAll. It closes the
 * dialog and passes the row's user id and post id to requestReport, which calls
 * ShowService.deleteShow.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DeleteConfirmListener implements DialogActionListener {
    final ShowAdapter adapter;
    final int position;

    DeleteConfirmListener(ShowAdapter showAdapter, int index) {
        this.adapter = showAdapter;
        this.position = index;
    }

    @Override
    public void onDialogAction(ChoiceDialog choiceDialog, int index, Object data) {
        choiceDialog.dismiss();
        adapter.requestReport(position, adapter.items.get(position).getUserId(), adapter.items.get(position).getPostsId());
    }
}
