/*
 * Handles the cover-list request. On success it stores the returned covers on the activity, copies
 * each URL into imagePaths and installs a new grid adapter over those paths. On failure it shows
 * the error text in a centred toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.Gravity;

import com.telbefen.yaoxiansheng.show.adapter.ImageListAdapter;
import com.telbefen.yaoxiansheng.show.model.ResourceBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

/**
 * 封面列表
 */
class CoverListCallback implements RequestCallback {
    final SelectCoverActivity activity;

    CoverListCallback(SelectCoverActivity act){
        this.activity = act;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object output) {
        // The unchecked cast expects the request to yield an ArrayList of ResourceBean; any other
        // type fails here.
        activity.covers = (ArrayList<ResourceBean>) output;
        for (ResourceBean coverInfo : activity.covers) {
            Logger.debug("requestCoverList------>"+ coverInfo.getUrl());
            // Paths are added in the order of covers, which keeps a grid position equal to its
            // index in covers for CoverItemClickListener.
            activity.imagePaths.add(coverInfo.getUrl());
        }
        ImageListAdapter adapter = new ImageListAdapter(activity, activity.imagePaths);
        activity.coverGrid.setAdapter(adapter);

    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(activity, error, Gravity.CENTER,
                0, 0);
    }
}
