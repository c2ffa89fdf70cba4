/*
 * Forwards each face picked in the emoji panel to FeedFragment.insertEmoji with the face's
 * resource id and name. The fragment decides how the face enters the input.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.view.faceView.FaceBean;
import com.telbefen.yaoxiansheng.system.view.faceView.OnFaceClickListener;

class FaceSelectListener
  implements OnFaceClickListener
{
  final FeedFragment owner;

  FaceSelectListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onFaceClick(FaceBean paramFaceBean)
  {
    this.owner.insertEmoji(paramFaceBean.getResId(), paramFaceBean.getName());
  }
}
