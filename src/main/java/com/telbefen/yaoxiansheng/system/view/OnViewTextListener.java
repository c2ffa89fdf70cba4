/*
 * A callback that passes a view together with a text string.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;

public interface OnViewTextListener {
    public void onViewText(View view, String text);
}
