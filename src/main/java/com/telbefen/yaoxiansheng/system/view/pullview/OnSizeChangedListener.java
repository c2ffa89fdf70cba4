package com.telbefen.yaoxiansheng.system.view.pullview;

/**
 * Told when a view's size changes.
 */
public interface OnSizeChangedListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
