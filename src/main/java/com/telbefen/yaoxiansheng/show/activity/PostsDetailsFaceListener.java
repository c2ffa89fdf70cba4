/*
 * Forwards each face tapped in the face panel to the activity's insertEmoji, passing its drawable
 * resource id and its name.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.faceView.FaceBean;
import com.telbefen.yaoxiansheng.system.view.faceView.OnFaceClickListener;

class PostsDetailsFaceListener implements OnFaceClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsFaceListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceClick(FaceBean data) {
        activity.insertEmoji(data.getResId(), data.getName());
    }
}
