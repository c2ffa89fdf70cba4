package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.content.Intent;
import android.view.View;

import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

/**
 * Opens CouponInfoActivity for the post's coupon, passing the post's url value under the id key
 * and the integer 0 under the data key.
 */
class PostsDetailsCouponClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsCouponClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(activity.getString(R.string.intent_key_id), activity.postDetail.getUrl());
        intent.putExtra(activity.getString(R.string.intent_key_data), 0);
        // The intent names its target class, so it opens that activity directly without intent
        // resolution.
        intent.setClass(activity, CouponInfoActivity.class);
        activity.startActivity(intent);
    }
}
