package com.telbefen.yaoxiansheng.show.activity;

import android.text.TextUtils;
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
        // Items of type "5" are looked up by post id. All other types are looked up by user id.
        if (TextUtils.equals(((AitMessage) activity.messages.get(position)).getType(), "5")) {
            activity.searchAit(((AitMessage) activity.messages.get(position)).getPostsId());
        } else {
            activity.searchAit(((AitMessage) activity.messages.get(position)).getUserId());
        }
    }
}
