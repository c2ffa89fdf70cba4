/*
 * Click counterpart of EditorSendActionListener. For the selected FeedFragment post with isSend
 * equal to "2", it trims the input and shows a hint toast if the text is empty. Otherwise it calls
 * publishPost with the post id, user id, text and reply fields, then resets the input.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ReplySendClickListener
  implements View.OnClickListener
{
  final FeedFragment owner;

  ReplySendClickListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // Posts with any other isSend value ignore the click without a toast. A change to these send
    // rules must be made here and in the editor listener alike.
    if (((ShowBean)this.owner.items.get(this.owner.selectedIndex)).getIsSend().equals("2"))
    {
      String str2 = this.owner.inputEdit.getText().toString().trim();
      if (TextUtils.isEmpty(str2))
      {
        ToastUtils.showToast(this.owner.getActivity(), this.owner.getString(R.string.input_content_hint));
      }
      else
      {
        String str1 = ((ShowBean)this.owner.items.get(this.owner.selectedIndex)).getPostsId();
        this.owner.publishPost(this.owner.selectedIndex, "" + Tapplication.userInfo.getUserId(), str1, str2, this.owner.replyId, this.owner.replyName, this.owner.replyTarget);
        this.owner.resetInput();
      }
    }
  }
}
