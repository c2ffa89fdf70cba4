/*
 * Request callback that opens a fetched post. On a successful response carrying a ShowBean,
 * display types 1, 3, 4, 5 and 6 are wrapped in one AlbumDetailsBean, put in the application's
 * shared cached list, and the post details screen is started at index 0. Other types go to the
 * comment adapter's openDetails. Failures and responses without data do nothing.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class PostOpenCallback implements RequestCallback {
    /**
     * This field must be set before a response arrives, since it supplies both the context and
     * openDetails.
     */
    CommentAdapter listener;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        ResponseBean showBeanResponseBean = (ResponseBean) result;
        if (showBeanResponseBean.isSuccess()) {
            ShowBean showBean = (ShowBean) showBeanResponseBean.getData();
            if (showBean != null) {
                // these display types open in the post details screen
                if (1 == Integer.valueOf(showBean.getDisplayType())
                        || 5 == Integer.valueOf(showBean.getDisplayType())
                        || 6 == Integer.valueOf(showBean.getDisplayType())
                        || 4 == Integer.valueOf(showBean.getDisplayType())
                        || 3 == Integer.valueOf(showBean.getDisplayType())) {
                    // The cache is cleared first so the details screen finds exactly this one post
                    // at index 0, matching the index put in the bundle.
                    Tapplication.cachedItems.clear();
                    AlbumDetailsBean item = new AlbumDetailsBean();
                    item.setBean(showBean);
                    // The other fields are set to empty strings instead of being left null.
                    item.setImgPath("");
                    item.setDate("");
                    item.setPosition("");
                    item.setThumPath("");
                    Tapplication.cachedItems.add(item);
                    Bundle bundle = new Bundle();
                    bundle.putInt(listener.context.getString(R.string.intent_data_3), 0);
                    ActivityLauncher.startActivityWithBundle(listener.context, PostsDetailsActivity.class, bundle);
                } else {
                    listener.openDetails(showBean);
                }
            }
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
