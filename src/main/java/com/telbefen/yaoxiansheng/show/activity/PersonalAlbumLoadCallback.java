/*
 * Handles the album page response for PersonalAlbumActivity: it loads the header image, merges the
 * returned posts into the shared items list, advances paging, and swaps a no-data or no-network
 * footer into the list. Page 1 replaces the list and scrolls back to the top, while later pages
 * append to it.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class PersonalAlbumLoadCallback implements RequestCallback {

    final PersonalAlbumActivity activity;

    PersonalAlbumLoadCallback(PersonalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        ResponseBean albums = (ResponseBean) response;

        // The response's info field is a file path, appended to the file server base URL.
        Glide.with(activity)
                .load(Tapplication.fileUrl + albums.getInfo())
                .placeholder(R.mipmap.album_header_placeholder)
                .centerCrop()
                .into(activity.headerBackground);

        final boolean freshLoad = activity.page == 1;
        if (freshLoad) {
            activity.items.clear();
        }

        // requestState keeps the item count from before the append, so the next check can tell
        // whether anything was added.
        activity.requestState = activity.items.size();
        ArrayList<ShowBean> posts = (ArrayList<ShowBean>) albums.getData();
        activity.items.addAll(posts);

        // Paging advances only when posts arrived and a full page of at least 10 came back. For
        // example, 20 items plus 10 new posts moves page 2 to 3, while 7 posts calls pause
        // instead.
        if (activity.requestState != activity.items.size() && posts.size() >= 10) {
            activity.adapter.page++;
            activity.page++;
        } else {
            activity.pullListView.pause();
        }

        activity.pullListView.cancelRefresh();
        activity.adapter.indexByDate();

        if (freshLoad) {
            final ListView listView = (ListView) activity.pullListView.getContentView();
            listView.setSelection(0);
        }

        // A single TitleBarView serves as the empty-state footer. It is created and added when the
        // list is empty, given the icon again if it is already there, and removed once items
        // exist.
        if (activity.items.size() == 0) {
            if (activity.dialog == null) {
                activity.dialog = new TitleBarView(activity);
                activity.dialog.setIconResourceAlt(R.mipmap.icon_no_data);
                ((ListView) activity.pullListView.getContentView()).addFooterView(activity.dialog);
            } else {
                activity.dialog.setIconResourceAlt(R.mipmap.icon_no_data);
            }
        } else if (activity.dialog != null) {
            ((ListView) activity.pullListView.getContentView()).removeFooterView(activity.dialog);
            activity.dialog = null;
        }

        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        activity.pullListView.cancelRefresh();

        // A failure with nothing on screen uses the footer with the no-network icon; otherwise the
        // existing items stay and the message is shown as a toast.
        if (activity.items.size() == 0) {
            if (activity.dialog == null) {
                activity.dialog = new TitleBarView(activity);
                activity.dialog.setIconResourceAlt(R.mipmap.icon_no_network);
                ((ListView) activity.pullListView.getContentView()).addFooterView(activity.dialog);
            } else {
                activity.dialog.setIconResourceAlt(R.mipmap.icon_no_network);
            }
        } else {
            ToastUtils.showLongToast(activity, message);
        }
    }
}
