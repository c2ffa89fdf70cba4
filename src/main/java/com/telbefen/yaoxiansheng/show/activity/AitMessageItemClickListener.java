package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.show.model.AitMessage;

class AitMessageItemClickListener implements AdapterView.OnItemClickListener {

    final AitMessageActivity activity;

    AitMessageItemClickListener(AitMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Comments (type "5") and praises both carry the post id; the user id is the sender's.
        activity.searchAit(((AitMessage) activity.messages.get(position)).getPostsId());
    }
}
