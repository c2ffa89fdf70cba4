package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Owner of a ScrollPickerHandler; the handler ignores every message, so the view draws nothing of
 * its own.
 */
public class ScrollPickerView extends View {
    final ScrollPickerHandler handler = new ScrollPickerHandler(this);

    public ScrollPickerView(Context context) {
        super(context);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
