/*
 * Shared click handler for two buttons on the post detail screen. The edit button asks the
 * activity to confirm deletion. The popup menu button sets the praise entry's icon and text from
 * the post's praise state, then shows the popup window beside the button. Any other view id is
 * ignored.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

class PopupMenuClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PopupMenuClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edite_button:
                activity.showDeleteConfirm();
                break;
            case R.id.popup_menu_button:
                int[] location = new int[2];
                // location receives the button's window x and y. The popup's right edge is placed
                // 5 dp left of the button and its top 14 pixels above the button's top. Example:
                // button at x=600, popup width 400 and 5 dp = 10 px at density 2 give x=190.
                v.getLocationInWindow(location);
                // Status "1" (praised) shows the cancel icon, and any other value, including null,
                // the praise icon, as in the feed's popup.
                if (TextUtils.equals(activity.postDetail.getIsPraise(), "1")) {
                    Drawable img = activity.getResources().getDrawable(
                            R.mipmap.icon_praise_cancel);
                    // setCompoundDrawables uses the drawable's bounds as given, so each icon is
                    // sized to its own minimum dimensions first; with empty bounds it would draw
                    // at zero size.
                    img.setBounds(0, 0, img.getMinimumWidth(),
                            img.getMinimumHeight());
                    activity.popupCountText.setCompoundDrawables(img, null, null,
                            null);
                } else {
                    Drawable img = activity.getResources().getDrawable(
                            R.mipmap.icon_praise);
                    img.setBounds(0, 0, img.getMinimumWidth(),
                            img.getMinimumHeight());
                    activity.popupCountText.setCompoundDrawables(img, null, null,
                            null);
                }
                // The label is the same string in both states, so only the icon shows whether the
                // post is praised.
                activity.popupCountText.setText(R.string.title_up);
                // LEFT|TOP gravity makes the offsets measure from the window's top-left, the same
                // origin getLocationInWindow uses.
                activity.popupWindow.showAtLocation(activity.detailsView,
                        Gravity.LEFT | Gravity.TOP, location[0]
                                - activity.popupWindow.getWidth()
                                - DensityUtil.dip2px(activity, 5.0F),
                        location[1] - 14);
                break;
        }
    }
}
