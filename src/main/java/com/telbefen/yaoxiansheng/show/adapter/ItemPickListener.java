/*
 * Dialog listener for one comment inside a show post. When a choice is made, it closes the dialog,
 * looks up the comment's id by group and child index, and submits through the adapter with the
 * current user's id.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class ItemPickListener implements DialogActionListener {
    final ShowAdapter adapter;
    final int groupIndex;
    final int childIndex;

    ItemPickListener(ShowAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object pickedItem) {
        dialog.dismiss();
        // The chosen option is not read: which and pickedItem are ignored. The indexes are the
        // ones captured when this listener was built.
        String commentId = ((ShowBean)adapter.items.get(groupIndex)).getListComments().get(childIndex).getCommentId();
        adapter.submitComment(groupIndex,childIndex, Tapplication.userInfo.getUserId(), commentId);
    }
}
