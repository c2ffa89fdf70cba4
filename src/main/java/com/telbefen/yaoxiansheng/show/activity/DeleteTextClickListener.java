/*
 * Acts as a backspace key for the post-details input box, removing the character or the whole
 * emoji tag just before the cursor.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.EmojiMatcher;

class DeleteTextClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    DeleteTextClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int index = activity.inputEdit.getSelectionStart();
        String text = activity.inputEdit.getText().toString();
        // A cursor at 0, or -1 when there is no selection, has nothing before it to delete.
        if (index < 1) {
            return;
        } else {
            // An emoji tag is 11 characters long and is removed as a whole
            if (index >= 11 && EmojiMatcher.isEmojiTag(text.substring(index - 11, index))) {
                // Example: with the cursor at 15 and an emoji tag at 4..15, all 11 characters go
                // in one press.
                activity.inputEdit.getText().delete(index - 11, index);
            } else {
                activity.inputEdit.getText().delete(index - 1, index);
            }
        }
    }
}
