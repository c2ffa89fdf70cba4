package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Passes each message's obj, cast to a String, to the activity's onPlayMessage, whatever its what
 * code.
 */
class PostsDetailsToastHandler extends Handler {

    final PostsDetailsActivity activity;

    PostsDetailsToastHandler(PostsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        // An obj that is not a String makes this cast throw a ClassCastException.
        String message = (String) msg.obj;
        activity.onPlayMessage(message);
    }
}
