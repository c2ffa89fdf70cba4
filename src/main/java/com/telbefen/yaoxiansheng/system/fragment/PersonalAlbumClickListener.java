/*
 * Opens the current user's PersonalAlbumActivity from FeedFragment when
 * Tapplication.userInfo.isEnabled() is true, and LoginActivity otherwise.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class PersonalAlbumClickListener
  implements View.OnClickListener
{
  final FeedFragment owner;

  PersonalAlbumClickListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    if (Tapplication.userInfo.isEnabled())
    {
      // The user id, turned into a String, and the display name go into a Bundle under keys from
      // string resources. The album starts for a result with request code 9, so the result handler
      // must use the same code.
      Bundle localBundle = new Bundle();
      localBundle.putString(this.owner.getString(R.string.intent_key_id), "" + Tapplication.userInfo.getUserId());
      localBundle.putString(this.owner.getString(R.string.intent_key_username), Tapplication.userInfo.getDisplayName());
      ActivityLauncher.startActivityWithBundleForResult(this.owner.getActivity(), PersonalAlbumActivity.class, localBundle, 9);
    }
    else
    {
      ActivityLauncher.startActivity(this.owner.getActivity(), LoginActivity.class);
    }
  }
}
