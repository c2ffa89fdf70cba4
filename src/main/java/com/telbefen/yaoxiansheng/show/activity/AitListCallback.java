/*
 * Receives the result of a paged request for the @ message list and merges it into the activity's
 * list. It advances the activity's page counter, or pauses further loading when a page adds
 * nothing or holds fewer than ten items. It reads and writes the activity's page, offset,
 * messages, adapter and list view fields directly.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import java.util.ArrayList;

/**
 * 请求@消息列表回调
 */
class AitListCallback implements RequestCallback {
    final AitMessageActivity activity;

    AitListCallback(AitMessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object output) {
        ArrayList temps = (ArrayList) output;
        boolean firstPage = activity.page == 1;
        if(activity.page == 1) {
            // Page 1 is a reload, so earlier messages are dropped before the new batch is
            // appended.
            activity.messages.clear();
        }
        // offset keeps the count from before the append, so equal sizes afterwards mean an empty
        // batch. Example: 20 held and 7 arrive gives offset 20 and size 27, and since 7 < 10
        // loading pauses.
        activity.offset = activity.messages.size();
        activity.messages.addAll(temps);
        if(activity.offset == activity.messages.size() ||
                temps.size() < 10){
            //没有更多数据
            activity.listView.pause();
        }else{
            activity.page++;
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.cancelRefresh();
        // Only a first-page load jumps back to the top.
        if(firstPage) {
            ((ListView) activity.listView.getContentView())
                    .setSelection(0);
        }
    }

    @Override
    public void onFailure(String error) {
        activity.listView.cancelRefresh();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
