/*
 * Forwards every click on the view it is attached to into titleView.onTitleClick().
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

class TitleViewClickListener implements View.OnClickListener {
    final TitleView titleView;

    TitleViewClickListener(TitleView titleView1) {
        titleView = titleView1;
    }

    @Override
    public void onClick(View v) {
        titleView.onTitleClick();
    }
}
