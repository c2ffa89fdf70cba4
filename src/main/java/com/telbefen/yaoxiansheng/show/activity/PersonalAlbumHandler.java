/*
 * Applies results posted to it on the activity's thread to PersonalAlbumActivity's shared items
 * list, choosing the action by msg.what.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.ArrayList;

class PersonalAlbumHandler extends Handler {

    final PersonalAlbumActivity activity;

    PersonalAlbumHandler(PersonalAlbumActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 2 and 3 cast obj to an ArrayList of ShowBean, and codes 1 and 4 cast it to a
        // ResponseBean; any other code is ignored.
        switch (msg.what) {
            case 1:
                activity.onAlbumsLoaded((ResponseBean) msg.obj);
                break;

            case 2:
                // Code 2 replaces the whole list, then refreshes from the server only when a user
                // id is known; code 3 only appends to what is there.
                activity.items.clear();
                activity.needReload = true;
                activity.items.addAll((ArrayList<ShowBean>) msg.obj);
                if (!TextUtils.isEmpty(activity.userId))
                    activity.loadAlbums(activity.userId);
                break;

            case 3:
                activity.needReload = true;
                activity.items.addAll((ArrayList<ShowBean>) msg.obj);
                break;

            case 4:
                activity.addReply(msg.arg1, (ResponseBean) msg.obj);
                break;

            default:
                break;
        }
    }
}
