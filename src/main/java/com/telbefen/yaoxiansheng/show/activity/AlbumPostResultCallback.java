/*
 * Handles the server reply for one album post. On a successful response with data, display types
 * 1, 3, 4, 5 and 6 open PostsDetailsActivity at index 0 of a one-entry shared cache. Any other
 * type goes to activity.openDetails with position minus one. Unsuccessful replies, null data,
 * onStart and onFailure all do nothing.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AlbumPostResultCallback implements RequestCallback {
    final PersonalAlbumActivity activity;
    final int position;

    AlbumPostResultCallback(PersonalAlbumActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {
        ResponseBean responseBean = (ResponseBean) result;
        if (responseBean.isSuccess()) {
            ShowBean resultBean = (ShowBean) responseBean.getData();
            if (resultBean != null) {

                // getDisplayType is parsed with Integer.valueOf for each comparison, so a
                // non-numeric value throws NumberFormatException here. Example: type "2" matches
                // none of these and takes the else branch.
                if (1 == Integer.valueOf(resultBean.getDisplayType()) ||
                        5 == Integer.valueOf(resultBean.getDisplayType()) ||
                        6 == Integer.valueOf(resultBean.getDisplayType()) ||
                        4 == Integer.valueOf(resultBean.getDisplayType()) ||
                        3 == Integer.valueOf(resultBean.getDisplayType())) {
                    // cachedItems is shared through Tapplication and is cleared so that the
                    // details screen sees only this post.
                    Tapplication.cachedItems.clear();
                    AlbumDetailsBean albumDetailsBean = new AlbumDetailsBean();
                    albumDetailsBean.setBean(resultBean);
                    // The path, date, position and thumbnail are set to empty strings, since only
                    // the bean is known here.
                    albumDetailsBean.setImgPath("");
                    albumDetailsBean.setDate("");
                    albumDetailsBean.setPosition("");
                    albumDetailsBean.setThumPath("");
                    Tapplication.cachedItems.add(albumDetailsBean);
                    Bundle bundle = new Bundle();
                    // Index 0, because the cache now holds just this entry.
                    bundle.putInt(activity.getString(R.string.intent_key_position), 0);
                    ActivityLauncher.startActivityWithBundle(activity, PostsDetailsActivity.class, bundle);
                } else {
                    // Position 3 opens details for index 2.
                    activity.openDetails(position - 1, resultBean);
                }
            }
        }
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}
