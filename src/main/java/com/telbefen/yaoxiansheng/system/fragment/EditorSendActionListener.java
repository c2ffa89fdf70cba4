/*
 * Sends a reply from FeedFragment's input box when the keyboard's send action fires for the
 * selected post, with the same rules as ReplySendClickListener. The text is trimmed, and empty
 * text shows a hint toast. Otherwise publishPost gets the selected index, user id, post id, text
 * and the reply id, name and target, and the input is reset.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class EditorSendActionListener
  implements TextView.OnEditorActionListener
{
  final FeedFragment owner;

  EditorSendActionListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    // Action 4 is EditorInfo.IME_ACTION_SEND. The selected post must also have isSend equal to
    // "2", or the event is left unconsumed.
    if ((paramInt == 4) && (((ShowBean)this.owner.items.get(this.owner.selectedIndex)).getIsSend().equals("2")))
    {
      String str2 = this.owner.inputEdit.getText().toString().trim();
      if (TextUtils.isEmpty(str2))
      {
        ToastUtils.showToast(this.owner.getActivity(), this.owner.getString(R.string.input_content_hint));
      }
      else
      {
        // true is returned only after a send. Empty input and other actions return false, which
        // lets the editor do its default handling.
        bool = true;
        String str1 = ((ShowBean)this.owner.items.get(this.owner.selectedIndex)).getPostsId();
        this.owner.publishPost(this.owner.selectedIndex, "" + Tapplication.userInfo.getUserId(), str1, str2, this.owner.replyId, this.owner.replyName, this.owner.replyTarget);
        this.owner.resetInput();
      }
    }
    return bool;
  }
}
