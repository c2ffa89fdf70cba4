/*
 * Handles a request response for AitMessageActivity. When the ResponseBean reports success and
 * carries a ShowBean, it makes that show the single entry of the shared Tapplication.cachedItems
 * list and opens PostsDetailsActivity at index 0. Unsuccessful responses and failures do nothing.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AitMessageCallback implements RequestCallback {

    final AitMessageActivity activity;

    AitMessageCallback(AitMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the request layer to deliver a ResponseBean, and any other type throws
        // ClassCastException.
        ResponseBean bean = (ResponseBean) obj;
        if (bean.isSuccess()) {
            // 跳转详情页面
            ShowBean show = (ShowBean) bean.getData();
            if (show != null) {
                // Clearing first leaves the wrapped show as the only cached item, so the selected
                // index 0 passed below points at it.
                Tapplication.cachedItems.clear();
                AlbumDetailsBean entity = new AlbumDetailsBean();
                entity.setBean(show);
                // The image, date, position and thumbnail fields are set to empty strings rather
                // than left unset.
                entity.setImgPath("");
                entity.setDate("");
                entity.setPosition("");
                entity.setThumPath("");
                Tapplication.cachedItems.add(entity);
                Bundle bundle = new Bundle();
                bundle.putInt(activity.getString(R.string.extra_selected_index), 0);
                ActivityLauncher.startActivityWithBundle(activity, PostsDetailsActivity.class, bundle);
            }
        }
    }

    @Override
    public void onFailure(String error) {

    }
}
