/*
 * Hides FeedFragment's emoji panel on click if it is shown, and puts the emoji icon back on the
 * toggle button.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.view.View;

class EmojiPanelHideListener
  implements View.OnClickListener
{
  final FeedFragment owner;

  EmojiPanelHideListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.owner.faceView.isShown())
    {
      // 8 is View.GONE, so the panel also gives up its layout space.
      this.owner.faceView.setVisibility(8);
      this.owner.faceToggleButton.setImageResource(R.drawable.public_emoji_icon);
    }
  }
}
