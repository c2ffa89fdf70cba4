/*
 * Switches the post details input between the soft keyboard and the face panel; the button's icon
 * shows the mode that the next tap will switch to.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PostsDetailsEmojiToggleListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsEmojiToggleListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isShown is true only if the panel and all of its ancestors are visible; otherwise the
        // tap opens the panel.
        if (activity.faceView.isShown()) {
            // Hide the face panel
            activity.faceView.setVisibility(View.GONE);
            activity.emojiButton.setImageResource(R.drawable.public_emoji_icon);

            // Show inputMethod
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.showSoftInput(activity.inputEdit, 0);
        } else {
            // Hide inputMethod
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            // The keyboard is hidden before the panel is made visible, so the two are not both
            // open.
            manager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);

            // Show the face panel
            activity.faceView.setVisibility(View.VISIBLE);
            activity.emojiButton.setImageResource(R.drawable.public_keyboard_icon);
        }
    }
}
