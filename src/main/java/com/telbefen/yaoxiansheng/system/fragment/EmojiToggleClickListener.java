/*
 * Switches FeedFragment's input between the emoji panel and the soft keyboard, one at a time. The
 * toggle icon always shows the other choice.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EmojiToggleClickListener
  implements View.OnClickListener
{
  final FeedFragment owner;

  EmojiToggleClickListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.owner.faceView.isShown())
    {
      // Setting the panel to GONE and asking for the keyboard on inputEdit switches back to
      // typing.
      this.owner.faceView.setVisibility(8);
      this.owner.faceToggleButton.setImageResource(R.drawable.public_emoji_icon);
      ((InputMethodManager)this.owner.getActivity().getSystemService("input_method")).showSoftInput(this.owner.inputEdit, 0);
    }
    else
    {
      ((InputMethodManager)this.owner.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.owner.inputEdit.getWindowToken(), 0);
      // The keyboard is hidden first and then the panel is made VISIBLE (0). The icon becomes a
      // keyboard to offer the way back.
      this.owner.faceView.setVisibility(0);
      this.owner.faceToggleButton.setImageResource(R.drawable.public_keyboard_icon);
    }
  }
}
