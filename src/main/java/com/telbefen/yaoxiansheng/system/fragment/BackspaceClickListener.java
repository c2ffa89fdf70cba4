/*
 * Deletes text before the cursor in FeedFragment's input box, removing a whole emoji tag in one
 * step when the text ends in one.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.EmojiMatcher;

class BackspaceClickListener
  implements View.OnClickListener
{
  final FeedFragment owner;

  BackspaceClickListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    int i = this.owner.inputEdit.getSelectionStart();
    String str = this.owner.inputEdit.getText().toString();
    // At cursor 0 nothing is deleted. Below position 11 no full tag fits before the cursor, so a
    // single character goes.
    if (i >= 1)
    {
      // An emoji tag is 11 characters long and is deleted as a whole
      if ((i >= 11) && (EmojiMatcher.isEmojiTag(str.substring(i - 11, i))))
        this.owner.inputEdit.getText().delete(i - 11, i);
      else
        this.owner.inputEdit.getText().delete(i - 1, i);
    }
  }
}
