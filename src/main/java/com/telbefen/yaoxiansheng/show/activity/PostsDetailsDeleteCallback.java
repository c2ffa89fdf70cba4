/*
 * Handles the server's answer to deleting a post. On success it updates the shared cache, returns
 * to the author's personal album and broadcasts the deletion; on a refused request it shows the
 * server's info text as a toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.content.Intent;
import android.os.Bundle;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostsDetailsDeleteCallback implements RequestCallback {

    final PostsDetailsActivity activity;

    PostsDetailsDeleteCallback(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        ResponseBean data = (ResponseBean) response;

        if (data.isSuccess()) {
            //Remove cached data
            Tapplication.cachedItems.remove(activity.selectedIndex);

            //Return to the personal album page
            Bundle extras = new Bundle();
            extras.putString(activity.getString(R.string.intent_key_id), activity.postDetail.getUserId());
            extras.putString(activity.getString(R.string.intent_key_username), activity.postDetail.getNickName());
            extras.putString(activity.getString(R.string.intent_key_portrait), activity.postDetail.getPortrait());
            // The bundle carries the author's id, nickname and portrait, so the album page can
            // show that author.
            ActivityLauncher.startActivityWithBundleClearTopAndFinish(activity, PersonalAlbumActivity.class, extras);

            //Send the broadcast of delete posts
            Intent data2 = new Intent();
            // The broadcast goes out after the navigation call and carries only an action with no
            // extras, so receivers learn that a post was deleted but not which one.
            data2.setAction("com.tentinet.telbefen.im.service.show_delete");
            activity.sendBroadcast(data2);
        } else {
            ToastUtils.showToast(activity, data.getInfo());
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
