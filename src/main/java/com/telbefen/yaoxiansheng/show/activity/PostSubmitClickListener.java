/*
 * Publish button handler: submit runs only when validateInput returns true, so nothing is sent
 * when validation fails.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

/**
 * 发布按钮监听接口
 *
 */
class PostSubmitClickListener implements View.OnClickListener {

    final SendPostActivity activity;

    PostSubmitClickListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.validateInput()) {
                                activity.submit();
        }
    }
}
